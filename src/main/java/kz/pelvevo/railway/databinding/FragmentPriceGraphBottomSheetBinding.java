/*
 * Binds the price graph bottom sheet layout to seventeen typed child views plus its LinearLayout
 * root. The children include a TravelChart, a horizontally scrolling filters container, several
 * filter labels and date, price and train text views. Both inflate overloads inflate the layout
 * and hand the tree to bind, the single place where fields are resolved. bind looks up each id in
 * the order listed and stops at the first one absent, throwing with that resource name. Any other
 * outcome is a fully populated binding whose final fields never change. Callers then work with the
 * views through these public fields and getRoot.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.chart.chart.TravelChart;

/**
 * Every public field is non-null for any instance, because the private constructor is reached only
 * after all seventeen lookups succeed.
 */
public final class FragmentPriceGraphBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView commonFilter;

  @NonNull
  public final TextView coupeFilter;

  /**
   * Typed as a RelativeLayout, so the view with date_and_price_label_container in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout dateAndPriceLabelContainer;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final ImageView draggerImage;

  /**
   * The filter TextViews are bound as separate fields; this field is the HorizontalScrollView
   * itself and is looked up independently of them.
   */
  @NonNull
  public final HorizontalScrollView filtersLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView luxFilter;

  /**
   * Declared with the project's TravelChart type, so the view with id one_way_chart_travel_view
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TravelChart oneWayChartTravelView;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView platzkartFilter;

  @NonNull
  public final TextView priceStatusLabel;

  @NonNull
  public final TextView sittingFilter;

  @NonNull
  public final TextView softFilter;

  @NonNull
  public final TextView trainInfo;

  /**
   * Parameter order must match the argument order at the constructor call in bind. Many parameters
   * share the TextView type, so swapping two of them would still compile and silently mix the
   * views up.
   */
  private FragmentPriceGraphBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull ImageButton closeButton,
      @NonNull TextView commonFilter, @NonNull TextView coupeFilter,
      @NonNull RelativeLayout dateAndPriceLabelContainer, @NonNull TextView dateTitle,
      @NonNull ImageView draggerImage, @NonNull HorizontalScrollView filtersLayout,
      @NonNull TextView hintText, @NonNull TextView luxFilter,
      @NonNull TravelChart oneWayChartTravelView, @NonNull TextView passengerName,
      @NonNull TextView platzkartFilter, @NonNull TextView priceStatusLabel,
      @NonNull TextView sittingFilter, @NonNull TextView softFilter, @NonNull TextView trainInfo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.commonFilter = commonFilter;
    this.coupeFilter = coupeFilter;
    this.dateAndPriceLabelContainer = dateAndPriceLabelContainer;
    this.dateTitle = dateTitle;
    this.draggerImage = draggerImage;
    this.filtersLayout = filtersLayout;
    this.hintText = hintText;
    this.luxFilter = luxFilter;
    this.oneWayChartTravelView = oneWayChartTravelView;
    this.passengerName = passengerName;
    this.platzkartFilter = platzkartFilter;
    this.priceStatusLabel = priceStatusLabel;
    this.sittingFilter = sittingFilter;
    this.softFilter = softFilter;
    this.trainInfo = trainInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceGraphBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout params; the caller must place getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceGraphBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own top view. Attaching happens
    // separately with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price_graph_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceGraphBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById casts its match to the declared type of the local, so a view of the
      // wrong class at this id throws ClassCastException here rather than returning null.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.common_filter;
      TextView commonFilter = ViewBindings.findChildViewById(rootView, id);
      if (commonFilter == null) {
        break missingId;
      }

      id = R.id.coupe_filter;
      TextView coupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (coupeFilter == null) {
        break missingId;
      }

      id = R.id.date_and_price_label_container;
      RelativeLayout dateAndPriceLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateAndPriceLabelContainer == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      // This lookup uses the id draggerImage, not dragger_image as in the other bottom sheet
      // bindings, so the layout must declare exactly this name.
      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      HorizontalScrollView filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.lux_filter;
      TextView luxFilter = ViewBindings.findChildViewById(rootView, id);
      if (luxFilter == null) {
        break missingId;
      }

      id = R.id.one_way_chart_travel_view;
      TravelChart oneWayChartTravelView = ViewBindings.findChildViewById(rootView, id);
      if (oneWayChartTravelView == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.platzkart_filter;
      TextView platzkartFilter = ViewBindings.findChildViewById(rootView, id);
      if (platzkartFilter == null) {
        break missingId;
      }

      id = R.id.price_status_label;
      TextView priceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceStatusLabel == null) {
        break missingId;
      }

      id = R.id.sitting_filter;
      TextView sittingFilter = ViewBindings.findChildViewById(rootView, id);
      if (sittingFilter == null) {
        break missingId;
      }

      id = R.id.soft_filter;
      TextView softFilter = ViewBindings.findChildViewById(rootView, id);
      if (softFilter == null) {
        break missingId;
      }

      id = R.id.train_info;
      TextView trainInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentPriceGraphBottomSheetBinding((LinearLayout) rootView, actionButton,
          closeButton, commonFilter, coupeFilter, dateAndPriceLabelContainer, dateTitle,
          draggerImage, filtersLayout, hintText, luxFilter, oneWayChartTravelView, passengerName,
          platzkartFilter, priceStatusLabel, sittingFilter, softFilter, trainInfo);
    }
    // Because the checks run in a fixed order, the message names the earliest missing id. For
    // example, with hint_text and train_info both absent, only hint_text is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
