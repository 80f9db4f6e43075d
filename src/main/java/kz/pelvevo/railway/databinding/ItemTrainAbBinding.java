/*
 * Binds the item_train_ab card layout by holding one final reference per required child view, from
 * station and time labels to price chart and wagon type containers, plus the root CardView.
 * inflate turns the layout resource into views and hands them to bind. bind also serves callers
 * that inflated the view themselves: it looks up each child, and the private constructor only
 * stores what bind found. After that the object is read-only, so each field points at the same
 * view for the binding's lifetime.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ItemTrainAbBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as CardView rather than View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is non-null once construction succeeds, because bind throws before reaching
   * the constructor if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout abTestContainer;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final FrameLayout bottomButtonsLayout;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout labelContainer;

  @NonNull
  public final TextView lowerPriceInfo;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView priceChartButton;

  @NonNull
  public final LinearLayout priceChartContainer;

  @NonNull
  public final LinearLayout ratesContainer;

  @NonNull
  public final TextView seatsLeft;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView stationFrom;

  @NonNull
  public final TextView stationTo;

  @NonNull
  public final LinearLayout trainData;

  @NonNull
  public final ImageButton trainInfoButton;

  @NonNull
  public final TextView trainLabelTxt;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainRate;

  @NonNull
  public final TextView trainRoute;

  @NonNull
  public final HorizontalScrollView typeLayout;

  @NonNull
  public final LinearLayout wagonTypeLayout;

  @NonNull
  public final TextView womanWagonLabel;

  /**
   * Stores the root and 28 children exactly as bind passes them without any checks; bind is the
   * only caller, so it alone upholds the non-null contract.
   */
  private ItemTrainAbBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout abTestContainer, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalTime, @NonNull FrameLayout bottomButtonsLayout,
      @NonNull TextView departureDate, @NonNull TextView departureTime, @NonNull ImageView divider2,
      @NonNull TextView duration, @NonNull TextView hintText,
      @NonNull RelativeLayout labelContainer, @NonNull TextView lowerPriceInfo,
      @NonNull RelativeLayout mainLayout, @NonNull TextView priceChartButton,
      @NonNull LinearLayout priceChartContainer, @NonNull LinearLayout ratesContainer,
      @NonNull TextView seatsLeft, @NonNull Button selectButton, @NonNull TextView stationFrom,
      @NonNull TextView stationTo, @NonNull LinearLayout trainData,
      @NonNull ImageButton trainInfoButton, @NonNull TextView trainLabelTxt,
      @NonNull TextView trainName, @NonNull TextView trainRate, @NonNull TextView trainRoute,
      @NonNull HorizontalScrollView typeLayout, @NonNull LinearLayout wagonTypeLayout,
      @NonNull TextView womanWagonLabel) {
    this.rootView = rootView;
    this.abTestContainer = abTestContainer;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.divider2 = divider2;
    this.duration = duration;
    this.hintText = hintText;
    this.labelContainer = labelContainer;
    this.lowerPriceInfo = lowerPriceInfo;
    this.mainLayout = mainLayout;
    this.priceChartButton = priceChartButton;
    this.priceChartContainer = priceChartContainer;
    this.ratesContainer = ratesContainer;
    this.seatsLeft = seatsLeft;
    this.selectButton = selectButton;
    this.stationFrom = stationFrom;
    this.stationTo = stationTo;
    this.trainData = trainData;
    this.trainInfoButton = trainInfoButton;
    this.trainLabelTxt = trainLabelTxt;
    this.trainName = trainName;
    this.trainRate = trainRate;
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
  public static ItemTrainAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root is returned without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_train_ab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind searches only under root, so attaching it first does not change which views it finds.
    return bind(root);
  }

  @NonNull
  public static ItemTrainAbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block ends in a return, so the code after it is reached only through a break
    // from a failed lookup.
    missingId: {
      // Lookups run in alphabetical order of the id names; if both hint_text and seats_left were
      // absent, the error would name hint_text because it is checked first.
      id = R.id.ab_test_container;
      // The result takes the type of the variable it is assigned to, so a view with this id but an
      // incompatible class raises ClassCastException here rather than the missing-view error.
      ConstraintLayout abTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (abTestContainer == null) {
        break missingId;
      }

      id = R.id.arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_layout;
      FrameLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.divider2;
      // divider2 is required like every other child here, so a layout without it makes every bind
      // of this card throw.
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      RelativeLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.lower_price_info;
      TextView lowerPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (lowerPriceInfo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // priceChartButton is declared as a TextView, so the view with this id may be any TextView
      // subclass, a Button included.
      id = R.id.price_chart_button;
      TextView priceChartButton = ViewBindings.findChildViewById(rootView, id);
      if (priceChartButton == null) {
        break missingId;
      }

      id = R.id.price_chart_container;
      LinearLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
        break missingId;
      }

      id = R.id.rates_container;
      LinearLayout ratesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesContainer == null) {
        break missingId;
      }

      id = R.id.seats_left;
      TextView seatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (seatsLeft == null) {
        break missingId;
      }

      id = R.id.select_button;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.station_from;
      TextView stationFrom = ViewBindings.findChildViewById(rootView, id);
      if (stationFrom == null) {
        break missingId;
      }

      id = R.id.station_to;
      TextView stationTo = ViewBindings.findChildViewById(rootView, id);
      if (stationTo == null) {
        break missingId;
      }

      id = R.id.train_data;
      LinearLayout trainData = ViewBindings.findChildViewById(rootView, id);
      if (trainData == null) {
        break missingId;
      }

      id = R.id.train_info_button;
      ImageButton trainInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (trainInfoButton == null) {
        break missingId;
      }

      id = R.id.train_label_txt;
      TextView trainLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (trainLabelTxt == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_rate;
      TextView trainRate = ViewBindings.findChildViewById(rootView, id);
      if (trainRate == null) {
        break missingId;
      }

      id = R.id.train_route;
      TextView trainRoute = ViewBindings.findChildViewById(rootView, id);
      if (trainRoute == null) {
        break missingId;
      }

      id = R.id.type_layout;
      HorizontalScrollView typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // wagonTypeLayout is a LinearLayout distinct from typeLayout, the HorizontalScrollView
      // looked up just before it; both ids must exist.
      id = R.id.wagonTypeLayout;
      LinearLayout wagonTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypeLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 28 children were found.
      id = R.id.woman_wagon_label;
      TextView womanWagonLabel = ViewBindings.findChildViewById(rootView, id);
      if (womanWagonLabel == null) {
        break missingId;
      }

      // The root cast assumes the top-level view of item_train_ab is a CardView; any other root
      // class fails here with ClassCastException, after all children were found.
      return new ItemTrainAbBinding((CardView) rootView, abTestContainer, arrivalDate, arrivalTime,
          bottomButtonsLayout, departureDate, departureTime, divider2, duration, hintText,
          labelContainer, lowerPriceInfo, mainLayout, priceChartButton, priceChartContainer,
          ratesContainer, seatsLeft, selectButton, stationFrom, stationTo, trainData,
          trainInfoButton, trainLabelTxt, trainName, trainRate, trainRoute, typeLayout,
          wagonTypeLayout, womanWagonLabel);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing
    // woman_wagon_label would be reported by a name ending in id/woman_wagon_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
