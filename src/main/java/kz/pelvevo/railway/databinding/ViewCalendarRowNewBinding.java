/*
 * Binds the alternate calendar row layout. It has the same seven-weekday structure as the other
 * calendar row, but each day's container is a LinearLayout instead of a FrameLayout. The static
 * inflate overloads inflate the row and delegate to bind. bind finds the 21 children by id and
 * returns a holder whose fields never change, or throws NullPointerException naming the first id
 * it could not find. A layout that uses another view class for a container id fails the typed
 * assignment in bind with ClassCastException.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewCalendarRowNewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * For each weekday there is a day TextView, a bottom label TextView and a LinearLayout
   * container. The seven trios are listed by field name, Friday first.
   */
  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView fridayBottomLabel;

  @NonNull
  public final LinearLayout fridayContainer;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView mondayBottomLabel;

  @NonNull
  public final LinearLayout mondayContainer;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView saturdayBottomLabel;

  @NonNull
  public final LinearLayout saturdayContainer;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView sundayBottomLabel;

  @NonNull
  public final LinearLayout sundayContainer;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView thursdayBottomLabel;

  @NonNull
  public final LinearLayout thursdayContainer;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView tuesdayBottomLabel;

  @NonNull
  public final LinearLayout tuesdayContainer;

  @NonNull
  public final TextView wednesday;

  @NonNull
  public final TextView wednesdayBottomLabel;

  @NonNull
  public final LinearLayout wednesdayContainer;

  /**
   * Private so that instances exist only after bind has checked every child. The long positional
   * list must line up with the call in bind, where many neighbouring arguments share a type.
   */
  private ViewCalendarRowNewBinding(@NonNull LinearLayout rootView, @NonNull TextView friday,
      @NonNull TextView fridayBottomLabel, @NonNull LinearLayout fridayContainer,
      @NonNull TextView monday, @NonNull TextView mondayBottomLabel,
      @NonNull LinearLayout mondayContainer, @NonNull TextView saturday,
      @NonNull TextView saturdayBottomLabel, @NonNull LinearLayout saturdayContainer,
      @NonNull TextView sunday, @NonNull TextView sundayBottomLabel,
      @NonNull LinearLayout sundayContainer, @NonNull TextView thursday,
      @NonNull TextView thursdayBottomLabel, @NonNull LinearLayout thursdayContainer,
      @NonNull TextView tuesday, @NonNull TextView tuesdayBottomLabel,
      @NonNull LinearLayout tuesdayContainer, @NonNull TextView wednesday,
      @NonNull TextView wednesdayBottomLabel, @NonNull LinearLayout wednesdayContainer) {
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
  public static ViewCalendarRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The row's layout params are then left for
    // whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, so the return value is the row root. A
    // non-null parent only shapes the LayoutParams of that root.
    View root = inflater.inflate(R.layout.view_calendar_row_new, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarRowNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup stores its id before searching, so a break from any step leaves id on the
    // missing view. The search order is alphabetical by id: with fridayContainer and tuesday both
    // absent, fridayContainer is reported.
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
      LinearLayout fridayContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout mondayContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout saturdayContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout sundayContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout thursdayContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout tuesdayContainer = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout wednesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayContainer == null) {
        break missingId;
      }

      // Only reached once all 21 children are non-null. The cast makes a root that is not a
      // LinearLayout fail with ClassCastException.
      return new ViewCalendarRowNewBinding((LinearLayout) rootView, friday, fridayBottomLabel,
          fridayContainer, monday, mondayBottomLabel, mondayContainer, saturday,
          saturdayBottomLabel, saturdayContainer, sunday, sundayBottomLabel, sundayContainer,
          thursday, thursdayBottomLabel, thursdayContainer, tuesday, tuesdayBottomLabel,
          tuesdayContainer, wednesday, wednesdayBottomLabel, wednesdayContainer);
    }
    // Converts the failing id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
