/*
 * Turns the root view of an inflated layout into its binding object. getDataBinder maps the
 * R.layout id to a small internal code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the string expected for that layout, and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to the R.layout id, and convertBrIdToString
 * names the BR variables. The two lookup tables and the tag strings in the switch must list the
 * same layouts; a layout present in only some of them fails to bind or to resolve.
 */
package kz.pelvevo.railway;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance of this class is registered through addMapper by the mapper in androidx.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes for the bound layouts. Each must be distinct and above 0, because a layout id
   * missing from the lookup reads as 0, and getDataBinder treats only positive codes as its own.
   */
  private static final int LAYOUT_CELLORDER = 1;

  private static final int LAYOUT_DIALOGPROMOCODE = 2;

  private static final int LAYOUT_FRAGMENTGENDEREXPLANATIONBOTTOMSHEET = 3;

  private static final int LAYOUT_FRAGMENTOTP = 4;

  /**
   * Codes need only be distinct and positive, not consecutive or in declaration order. This one is
   * 40, and code 18 is declared last.
   */
  private static final int LAYOUT_FRAGMENTNEWFILTER = 40;

  private static final int LAYOUT_FRAGMENTPAYMENT = 5;

  private static final int LAYOUT_FRAGMENTTRANSFERPLACES = 6;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 7;

  private static final int LAYOUT_ITEMORDERDETAILSHEADER = 8;

  private static final int LAYOUT_ITEMTIME = 9;

  private static final int LAYOUT_ITEMTRAINREVIEW = 10;

  private static final int LAYOUT_LAYOUTNOBEDLINEN = 11;

  private static final int LAYOUT_LAYOUTORDERDETAILCONTAINER = 12;

  private static final int LAYOUT_LAYOUTSHOWUSERGENDER = 13;

  private static final int LAYOUT_LAYOUTWARNING = 14;

  private static final int LAYOUT_VIEWPLACE = 15;

  private static final int LAYOUT_VIEWRATECATEGORY = 16;

  private static final int LAYOUT_VIEWTRANSFERTRAINS = 17;

  private static final int LAYOUT_FRAGMENTCARREVIEWSBOTTOMSHEET = 19;

  private static final int LAYOUT_LAYOUTWAGONHEADER = 20;
  private static final int LAYOUT_FRAGMENTORDERLIST = 21;

  private static final int LAYOUT_REFUNDTICKETVIEW = 22;

  private static final int LAYOUT_VIEWTRANSFERSCONTAINER = 18;

  /**
   * 17 is only the initial capacity; put grows the array to hold the 23 entries of the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are the app's R.layout resource ids and values are the internal codes. A layout id not
    // put here reads as 0 in getDataBinder, which then returns null. Example:
    // R.layout.fragment_new_filter maps to 40.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.cell_order, LAYOUT_CELLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.dialog_promo_code, LAYOUT_DIALOGPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_gender_explanation_bottom_sheet, LAYOUT_FRAGMENTGENDEREXPLANATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_new_filter, LAYOUT_FRAGMENTNEWFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_transfer_places, LAYOUT_FRAGMENTTRANSFERPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.item_order_details_header, LAYOUT_ITEMORDERDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.item_time, LAYOUT_ITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.item_train_review, LAYOUT_ITEMTRAINREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.layout_no_bed_linen, LAYOUT_LAYOUTNOBEDLINEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.layout_order_detail_container, LAYOUT_LAYOUTORDERDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.layout_show_user_gender, LAYOUT_LAYOUTSHOWUSERGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.layout_warning, LAYOUT_LAYOUTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.view_place, LAYOUT_VIEWPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.view_rate_category, LAYOUT_VIEWRATECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.view_transfer_trains, LAYOUT_VIEWTRANSFERTRAINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_car_reviews_bottom_sheet, LAYOUT_FRAGMENTCARREVIEWSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.layout_wagon_header, LAYOUT_LAYOUTWAGONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.refund_ticket_view, LAYOUT_REFUNDTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kz.pelvevo.railway.R.layout.view_transfers_container, LAYOUT_VIEWTRANSFERSCONTAINER);
  }

  /**
   * Called with the root view of one inflated layout. Returns null for a layout this mapper does
   * not know, and throws when the view's tag is missing or does not fit the layout. Otherwise it
   * constructs that layout's binding from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no code may be 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared below with a fixed string for each layout, such as
      // "layout/fragment_otp_0". A known layout whose root has no tag fails here instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 23 codes has a case, so a positive code either returns a binding or throws.
      // The tag is checked with equals against the expected string. Example: R.layout.fragment_otp
      // gives code 4 and tag "layout/fragment_otp_0", and the result is a new
      // FragmentOtpBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPROMOCODE: {
          if ("layout/dialog_promo_code_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.DialogPromoCodeBindingImpl(component, view);
          }
          // The message names the layout and the tag actually found, for example when a view
          // tagged "layout/item_time_0" comes with R.layout.dialog_promo_code.
          throw new IllegalArgumentException("The tag for dialog_promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENDEREXPLANATIONBOTTOMSHEET: {
          if ("layout/fragment_gender_explanation_bottom_sheet_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentGenderExplanationBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gender_explanation_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        // Code 40 from the lookup lands here, because case labels match constants by value.
        case  LAYOUT_FRAGMENTNEWFILTER: {
          if ("layout/fragment_new_filter_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentNewFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOBEDLINEN: {
          if ("layout/layout_no_bed_linen_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.LayoutNoBedLinenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_bed_linen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAILCONTAINER: {
          if ("layout/layout_order_detail_container_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.LayoutOrderDetailContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_detail_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOWUSERGENDER: {
          if ("layout/layout_show_user_gender_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.LayoutShowUserGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_show_user_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWARNING: {
          if ("layout/layout_warning_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.LayoutWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLACE: {
          if ("layout/view_place_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ViewPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_place is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERPLACES: {
          if ("layout/fragment_transfer_places_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentTransferPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_places is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINREVIEW: {
          if ("layout/item_train_review_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ItemTrainReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARREVIEWSBOTTOMSHEET: {
          if ("layout/fragment_car_reviews_bottom_sheet_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentCarReviewsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_reviews_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWAGONHEADER: {
          if ("layout/layout_wagon_header_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.LayoutWagonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wagon_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATECATEGORY: {
          if ("layout/view_rate_category_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ViewRateCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rate_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLORDER: {
          if ("layout/cell_order_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.CellOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONHEADER: {
          if ("layout/item_notification_header_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ItemNotificationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILSHEADER: {
          if ("layout/item_order_details_header_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ItemOrderDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDTICKETVIEW: {
          if ("layout/refund_ticket_view_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.RefundTicketViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_ticket_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSFERTRAINS: {
          if ("layout/view_transfer_trains_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ViewTransferTrainsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_transfer_trains is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSFERSCONTAINER: {
          if ("layout/view_transfers_container_0".equals(tag)) {
            return new kz.pelvevo.railway.databinding.ViewTransfersContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_transfers_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id absent from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Always returns null, whatever the views or the layout id, so none of these layouts binds
   * through this array form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id, using the same strings that getDataBinder
   * checks. A null or unknown tag gives 0. Example: "layout/item_time_0" gives R.layout.item_time.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed result is null for an unknown tag, and it is unboxed only after that check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its name through InnerBrLookup, and an id not in the table gives null.
   * Example: 3 gives "order" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new empty list on each call, so this mapper reports no further mappers to consult.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * The JVM initialises this holder class on first use, so the name table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds the five BR ids 0 to 4; SparseArray.get returns null for any other key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Each name is spelled as its BR field, so a new BR field needs a matching put here to get a
      // name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.booking, "booking");
      sKeys.put(BR.leftTime, "leftTime");
      sKeys.put(BR.order, "order");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call. It is the inverse of the tag checks in getDataBinder:
   * each of its 23 tag strings is the one the switch expects for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 17 is only the initial capacity; the HashMap resizes as the 23 puts below exceed it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must match, character for character, the tag compared in getDataBinder for the
      // same layout, or the two methods disagree about that layout.
      sKeys.put("layout/cell_order_0", kz.pelvevo.railway.R.layout.cell_order);
      sKeys.put("layout/dialog_promo_code_0", kz.pelvevo.railway.R.layout.dialog_promo_code);
      sKeys.put("layout/fragment_gender_explanation_bottom_sheet_0", kz.pelvevo.railway.R.layout.fragment_gender_explanation_bottom_sheet);
      sKeys.put("layout/fragment_otp_0", kz.pelvevo.railway.R.layout.fragment_otp);
      sKeys.put("layout/fragment_new_filter_0", kz.pelvevo.railway.R.layout.fragment_new_filter);
      sKeys.put("layout/fragment_payment_0", kz.pelvevo.railway.R.layout.fragment_payment);
      sKeys.put("layout/fragment_transfer_places_0", kz.pelvevo.railway.R.layout.fragment_transfer_places);
      sKeys.put("layout/item_notification_header_0", kz.pelvevo.railway.R.layout.item_notification_header);
      sKeys.put("layout/item_order_details_header_0", kz.pelvevo.railway.R.layout.item_order_details_header);
      sKeys.put("layout/item_time_0", kz.pelvevo.railway.R.layout.item_time);
      sKeys.put("layout/item_train_review_0", kz.pelvevo.railway.R.layout.item_train_review);
      sKeys.put("layout/layout_no_bed_linen_0", kz.pelvevo.railway.R.layout.layout_no_bed_linen);
      sKeys.put("layout/layout_order_detail_container_0", kz.pelvevo.railway.R.layout.layout_order_detail_container);
      sKeys.put("layout/layout_show_user_gender_0", kz.pelvevo.railway.R.layout.layout_show_user_gender);
      sKeys.put("layout/layout_warning_0", kz.pelvevo.railway.R.layout.layout_warning);
      sKeys.put("layout/view_place_0", kz.pelvevo.railway.R.layout.view_place);
      sKeys.put("layout/view_rate_category_0", kz.pelvevo.railway.R.layout.view_rate_category);
      sKeys.put("layout/view_transfer_trains_0", kz.pelvevo.railway.R.layout.view_transfer_trains);
      sKeys.put("layout/fragment_car_reviews_bottom_sheet_0", kz.pelvevo.railway.R.layout.fragment_car_reviews_bottom_sheet);
      sKeys.put("layout/layout_wagon_header_0", kz.pelvevo.railway.R.layout.layout_wagon_header);
      sKeys.put("layout/fragment_order_list_0", kz.pelvevo.railway.R.layout.fragment_order_list);
      sKeys.put("layout/refund_ticket_view_0", kz.pelvevo.railway.R.layout.refund_ticket_view);
      sKeys.put("layout/view_transfers_container_0", kz.pelvevo.railway.R.layout.view_transfers_container);
    }
  }
}
