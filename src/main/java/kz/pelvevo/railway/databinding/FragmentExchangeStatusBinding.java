/*
 * Binds the views of the fragment_exchange_status layout, including one included sub-layout, to
 * typed final fields. inflate inflates the layout and passes the root to bind, and bind can also
 * be called on an existing tree. bind checks eleven required ids in turn. For the included layout
 * it wraps the found view in its own LayoutNoBedLinenBinding before moving on. The first id not
 * found ends the search with a NullPointerException that names it; otherwise all references go to
 * the private constructor, and the object holds only those.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.exchange.exchangeStatus.ui.views.ExchangeStatusHeaderView;

public final class FragmentExchangeStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a raw view but the binding of the included layout; its root and children are reached
   * through this object.
   */
  @NonNull
  public final LayoutNoBedLinenBinding bedLinenLayout;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoLayoutSubtitle;

  @NonNull
  public final TextView infoLayoutTitle;

  /**
   * Bound only as a container. The binding adds or removes no children, so any rows inside it come
   * from the layout or from callers.
   */
  @NonNull
  public final LinearLayout passengerList;

  @NonNull
  public final CheckBox publicOfferCheckbox;

  @NonNull
  public final TextView publicOfferLink;

  /**
   * Looked up as R.id.scrollView, the only id in this layout written in camelCase.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ExchangeStatusHeaderView statusHeader;

  private FragmentExchangeStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoBedLinenBinding bedLinenLayout, @NonNull Button bottomButton,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoLayoutSubtitle, @NonNull TextView infoLayoutTitle,
      @NonNull LinearLayout passengerList, @NonNull CheckBox publicOfferCheckbox,
      @NonNull TextView publicOfferLink, @NonNull NestedScrollView scrollView,
      @NonNull ExchangeStatusHeaderView statusHeader) {
    this.rootView = rootView;
    this.bedLinenLayout = bedLinenLayout;
    this.bottomButton = bottomButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.infoLayout = infoLayout;
    this.infoLayoutSubtitle = infoLayoutSubtitle;
    this.infoLayoutTitle = infoLayoutTitle;
    this.passengerList = passengerList;
    this.publicOfferCheckbox = publicOfferCheckbox;
    this.publicOfferLink = publicOfferLink;
    this.scrollView = scrollView;
    this.statusHeader = statusHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent, while
    // bind always sees a detached tree first. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_exchange_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. The order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.bed_linen_layout;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by LayoutNoBedLinenBinding.bind on the next line.
      View bedLinenLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLinenLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind surfaces ahead
      // of a missing id later in the list.
      LayoutNoBedLinenBinding binding_bedLinenLayout = LayoutNoBedLinenBinding.bind(bedLinenLayout);

      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_subtitle;
      TextView infoLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.info_layout_title;
      TextView infoLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutTitle == null) {
        break missingId;
      }

      id = R.id.passenger_list;
      LinearLayout passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.public_offer_checkbox;
      CheckBox publicOfferCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferCheckbox == null) {
        break missingId;
      }

      id = R.id.public_offer_link;
      TextView publicOfferLink = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferLink == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_header;
      ExchangeStatusHeaderView statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a RelativeLayout. The constructor receives
      // the included binding, not the raw view.
      return new FragmentExchangeStatusBinding((RelativeLayout) rootView, binding_bedLinenLayout,
          bottomButton, bottomButtonLayout, infoLayout, infoLayoutSubtitle, infoLayoutTitle,
          passengerList, publicOfferCheckbox, publicOfferLink, scrollView, statusHeader);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
