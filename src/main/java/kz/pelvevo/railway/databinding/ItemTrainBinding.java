/*
 * Gives typed field access to the views of the item_train layout, whose root is a CardView holding
 * twenty-four more required views. Both inflate overloads inflate the layout without attaching it,
 * attach it to the parent only on request, and then delegate to bind. bind resolves each child id
 * in a fixed order and stops at the first one it cannot find, so a successful instance always has
 * every field filled. Otherwise bind throws with that id's resource name.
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

public final class ItemTrainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View object passed to bind, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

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

  /**
   * divider and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView eTicketLabel;

  @NonNull
  public final RelativeLayout labelContainer;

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
  public final TextView trainNameA;

  @NonNull
  public final TextView trainRate;

  @NonNull
  public final TextView trainRoute;

  @NonNull
  public final TextView trainRouteA;

  @NonNull
  public final HorizontalScrollView typeLayout;

  @NonNull
  public final LinearLayout wagonTypeLayout;

  @NonNull
  public final TextView womanWagonLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemTrainBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout abTestContainer, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalTime, @NonNull TextView departureDate,
      @NonNull TextView departureTime, @NonNull View divider, @NonNull View divider2,
      @NonNull TextView duration, @NonNull TextView eTicketLabel,
      @NonNull RelativeLayout labelContainer, @NonNull RelativeLayout mainLayout,
      @NonNull ImageButton route, @NonNull Button selectButton,
      @NonNull TextView subscriptionTitle, @NonNull LinearLayout trainData,
      @NonNull TextView trainLabelTxt, @NonNull TextView trainName, @NonNull TextView trainNameA,
      @NonNull TextView trainRate, @NonNull TextView trainRoute, @NonNull TextView trainRouteA,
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
    this.eTicketLabel = eTicketLabel;
    this.labelContainer = labelContainer;
    this.mainLayout = mainLayout;
    this.route = route;
    this.selectButton = selectButton;
    this.subscriptionTitle = subscriptionTitle;
    this.trainData = trainData;
    this.trainLabelTxt = trainLabelTxt;
    this.trainName = trainName;
    this.trainNameA = trainNameA;
    this.trainRate = trainRate;
    this.trainRoute = trainRoute;
    this.trainRouteA = trainRouteA;
    this.typeLayout = typeLayout;
    this.wagonTypeLayout = wagonTypeLayout;
    this.womanWagonLabel = womanWagonLabel;
  }

  /**
   * Returns the CardView that bind received. This is the view to attach to or hand to a container,
   * since the child fields all sit beneath it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout parameters are
   * not derived from any container.
   */
  @NonNull
  public static ItemTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attaching, the inflater returns the parent instead of the
    // inflated root, so attaching separately below keeps bind's input the item's own root.
    View root = inflater.inflate(R.layout.item_train, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated and resolves each required child beneath it. The root
   * must be a CardView, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemTrainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Ids are checked in declaration order, so only the first missing one is reported. If both
      // arrivalDate and duration are absent, the message names arrivalDate.
      id = R.id.abTestContainer;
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

      id = R.id.eTicketLabel;
      TextView eTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (eTicketLabel == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      RelativeLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.route;
      // The lookup is generic, so if the view carrying this id is not an ImageButton, the
      // assignment throws ClassCastException. The same holds for selectButton as a Button just
      // below.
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

      id = R.id.trainNameA;
      TextView trainNameA = ViewBindings.findChildViewById(rootView, id);
      if (trainNameA == null) {
        break missingId;
      }

      id = R.id.trainRate;
      TextView trainRate = ViewBindings.findChildViewById(rootView, id);
      if (trainRate == null) {
        break missingId;
      }

      id = R.id.trainRoute;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      id = R.id.trainRouteA;
      TextView trainRouteA = ViewBindings.findChildViewById(rootView, id);
      if (trainRouteA == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      // The scroll view and the LinearLayout resolved next are each found by id anywhere under the
      // root, not by their nesting, so moving them in the layout does not affect this lookup.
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

      // Reached only when all twenty-four lookups returned views. The root cast happens here,
      // after the lookups, so a wrong root type surfaces only once every child has been found.
      return new ItemTrainBinding((CardView) rootView, abTestContainer, arrivalDate, arrivalTime,
          departureDate, departureTime, divider, divider2, duration, eTicketLabel, labelContainer,
          mainLayout, route, selectButton, subscriptionTitle, trainData, trainLabelTxt, trainName,
          trainNameA, trainRate, trainRoute, trainRouteA, typeLayout, wagonTypeLayout,
          womanWagonLabel);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name makes a missing view show up at bind time instead of
    // later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
