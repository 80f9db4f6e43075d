/*
 * Wraps one inflated train-result card, a CardView, and gives typed access to its labels, buttons,
 * dividers and wagon-type strip. Callers either inflate the card layout through an inflate
 * overload or pass an existing root to bind. Both routes end in bind, which resolves every
 * required child by ID and only then calls the private constructor. Because that constructor runs
 * only after all lookups succeed, every public field is set once and is never null afterwards.
 * getRoot returns the same CardView that bind received.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class CellTrainNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout abTestContainer;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageButton route;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final LinearLayout trainData;

  @NonNull
  public final TextView trainLabelTxt;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainRoute;

  @NonNull
  public final HorizontalScrollView typeLayout;

  @NonNull
  public final LinearLayout wagonTypeLayout;

  @NonNull
  public final TextView womanWagonLabel;

  /**
   * Kept private and exposed through getRoot, so callers get the root typed as a CardView rather
   * than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Only bind calls this, and only after all nineteen child lookups have succeeded, so no argument
   * is null here.
   */
  private CellTrainNewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout abTestContainer,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
      @NonNull TextView departureDate, @NonNull TextView departureTime, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView duration, @NonNull RelativeLayout mainLayout,
      @NonNull ImageButton route, @NonNull Button selectButton, @NonNull TextView subscriptionTitle,
      @NonNull LinearLayout trainData, @NonNull TextView trainLabelTxt,
      @NonNull TextView trainName, @NonNull TextView trainRoute,
      @NonNull HorizontalScrollView typeLayout, @NonNull LinearLayout wagonTypeLayout,
      @NonNull TextView womanWagonLabel) {
    this.rootView = rootView;
    this.abTestContainer = abTestContainer;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.divider = divider;
    this.divider2 = divider2;
    this.duration = duration;
    this.mainLayout = mainLayout;
    this.route = route;
    this.selectButton = selectButton;
    this.subscriptionTitle = subscriptionTitle;
    this.trainData = trainData;
    this.trainLabelTxt = trainLabelTxt;
    this.trainName = trainName;
    this.trainRoute = trainRoute;
    this.typeLayout = typeLayout;
    this.wagonTypeLayout = wagonTypeLayout;
    this.womanWagonLabel = womanWagonLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTrainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. Use the
    // three-argument overload when the card goes into a list or another ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTrainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below, so bind still receives the card root and not the parent.
    View root = inflater.inflate(R.layout.cell_train_new, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTrainNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after any break the code below the block knows
    // which view was missing.
    int id;
    // The labeled block gives a single exit: the first null lookup breaks out, skips the
    // constructor and falls through to the error path. Lookups run in the order written, so if
    // several views are missing only the first is reported, e.g. abTestContainer before
    // arrivalDate.
    missingId: {
      id = R.id.abTestContainer;
      // findChildViewById searches below rootView. If a view of another type carries this ID, the
      // assignment fails with a ClassCastException instead of breaking out.
      ConstraintLayout abTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (abTestContainer == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.route;
      ImageButton route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.trainData;
      LinearLayout trainData = ViewBindings.findChildViewById(rootView, id);
      if (trainData == null) {
        break missingId;
      }

      id = R.id.trainLabelTxt;
      TextView trainLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (trainLabelTxt == null) {
        break missingId;
      }

      id = R.id.trainName;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.trainRoute;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      HorizontalScrollView typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.wagonTypeLayout;
      LinearLayout wagonTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypeLayout == null) {
        break missingId;
      }

      id = R.id.womanWagonLabel;
      TextView womanWagonLabel = ViewBindings.findChildViewById(rootView, id);
      if (womanWagonLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws a ClassCastException when handed a view
      // that is not a CardView.
      return new CellTrainNewBinding((CardView) rootView, abTestContainer, arrivalDate, arrivalTime,
          departureDate, departureTime, divider, divider2, duration, mainLayout, route,
          selectButton, subscriptionTitle, trainData, trainLabelTxt, trainName, trainRoute,
          typeLayout, wagonTypeLayout, womanWagonLabel);
    }
    // Turns the numeric ID left in id into its resource name. For example, a missing trainName
    // gives "Missing required view with ID: kz.pelvevo.railway:id/trainName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
