/*
 * Binds a seven-day calendar row. The root is a LinearLayout, and each weekday has three child
 * views: a day TextView, a bottom label TextView and a FrameLayout container. The constructor is
 * private, so instances come only from the static inflate overloads or from bind. inflate builds
 * the view tree and passes it to bind, which either returns a holder with all 21 children filled
 * or throws. Every field is final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCalendarRowBinding implements ViewBinding {
  /**
   * Root of the row. It is private and exposed only through getRoot, whose return type is narrowed
   * from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in trios per weekday: day text, bottom label and FrameLayout container. The
   * pattern repeats for all seven days, sorted by name rather than by week order.
   */
  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView fridayBottomLabel;

  @NonNull
  public final FrameLayout fridayContainer;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView mondayBottomLabel;

  @NonNull
  public final FrameLayout mondayContainer;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView saturdayBottomLabel;

  @NonNull
  public final FrameLayout saturdayContainer;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView sundayBottomLabel;

  @NonNull
  public final FrameLayout sundayContainer;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView thursdayBottomLabel;

  @NonNull
  public final FrameLayout thursdayContainer;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView tuesdayBottomLabel;

  @NonNull
  public final FrameLayout tuesdayContainer;

  @NonNull
  public final TextView wednesday;

  @NonNull
  public final TextView wednesdayBottomLabel;

  @NonNull
  public final FrameLayout wednesdayContainer;

  private ViewCalendarRowBinding(@NonNull LinearLayout rootView, @NonNull TextView friday,
      @NonNull TextView fridayBottomLabel, @NonNull FrameLayout fridayContainer,
      @NonNull TextView monday, @NonNull TextView mondayBottomLabel,
      @NonNull FrameLayout mondayContainer, @NonNull TextView saturday,
      @NonNull TextView saturdayBottomLabel, @NonNull FrameLayout saturdayContainer,
      @NonNull TextView sunday, @NonNull TextView sundayBottomLabel,
      @NonNull FrameLayout sundayContainer, @NonNull TextView thursday,
      @NonNull TextView thursdayBottomLabel, @NonNull FrameLayout thursdayContainer,
      @NonNull TextView tuesday, @NonNull TextView tuesdayBottomLabel,
      @NonNull FrameLayout tuesdayContainer, @NonNull TextView wednesday,
      @NonNull TextView wednesdayBottomLabel, @NonNull FrameLayout wednesdayContainer) {
    this.rootView = rootView;
    this.friday = friday;
    this.fridayBottomLabel = fridayBottomLabel;
    this.fridayContainer = fridayContainer;
    this.monday = monday;
    this.mondayBottomLabel = mondayBottomLabel;
    this.mondayContainer = mondayContainer;
    this.saturday = saturday;
    this.saturdayBottomLabel = saturdayBottomLabel;
    this.saturdayContainer = saturdayContainer;
    this.sunday = sunday;
    this.sundayBottomLabel = sundayBottomLabel;
    this.sundayContainer = sundayContainer;
    this.thursday = thursday;
    this.thursdayBottomLabel = thursdayBottomLabel;
    this.thursdayContainer = thursdayContainer;
    this.tuesday = tuesday;
    this.tuesdayBottomLabel = tuesdayBottomLabel;
    this.tuesdayContainer = tuesdayContainer;
    this.wednesday = wednesday;
    this.wednesdayBottomLabel = wednesdayBottomLabel;
    this.wednesdayContainer = wednesdayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent. The row therefore gets no layout params
    // from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the row itself rather than the
    // parent. When parent is non-null it still supplies the LayoutParams type for the row.
    View root = inflater.inflate(R.layout.view_calendar_row, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation. Passing attachToParent as true requires a
      // non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below while id
    // still holds the failing resource id. Lookups run alphabetically by id name, so if both
    // monday and sunday are absent, monday's id is the one reported.
    missingId: {
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.fridayBottomLabel;
      TextView fridayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (fridayBottomLabel == null) {
        break missingId;
      }

      id = R.id.fridayContainer;
      FrameLayout fridayContainer = ViewBindings.findChildViewById(rootView, id);
      if (fridayContainer == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.mondayBottomLabel;
      TextView mondayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (mondayBottomLabel == null) {
        break missingId;
      }

      id = R.id.mondayContainer;
      FrameLayout mondayContainer = ViewBindings.findChildViewById(rootView, id);
      if (mondayContainer == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.saturdayBottomLabel;
      TextView saturdayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (saturdayBottomLabel == null) {
        break missingId;
      }

      id = R.id.saturdayContainer;
      FrameLayout saturdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (saturdayContainer == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.sundayBottomLabel;
      TextView sundayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (sundayBottomLabel == null) {
        break missingId;
      }

      id = R.id.sundayContainer;
      FrameLayout sundayContainer = ViewBindings.findChildViewById(rootView, id);
      if (sundayContainer == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.thursdayBottomLabel;
      TextView thursdayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (thursdayBottomLabel == null) {
        break missingId;
      }

      id = R.id.thursdayContainer;
      FrameLayout thursdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (thursdayContainer == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tuesdayBottomLabel;
      TextView tuesdayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayBottomLabel == null) {
        break missingId;
      }

      id = R.id.tuesdayContainer;
      FrameLayout tuesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayContainer == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.wednesdayBottomLabel;
      TextView wednesdayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayBottomLabel == null) {
        break missingId;
      }

      id = R.id.wednesdayContainer;
      FrameLayout wednesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayContainer == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast requires the bound root to be a
      // LinearLayout and throws ClassCastException for any other view type.
      return new ViewCalendarRowBinding((LinearLayout) rootView, friday, fridayBottomLabel,
          fridayContainer, monday, mondayBottomLabel, mondayContainer, saturday,
          saturdayBottomLabel, saturdayContainer, sunday, sundayBottomLabel, sundayContainer,
          thursday, thursdayBottomLabel, thursdayContainer, tuesday, tuesdayBottomLabel,
          tuesdayContainer, wednesday, wednesdayBottomLabel, wednesdayContainer);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
