/*
 * Binds the discount info bottom sheet layout to typed fields. The layout is a ConstraintLayout
 * holding close and dragger images, a divider, a label, a progress bar and a NestedWebView.
 * inflate builds the tree from R.layout.fragment_discount_info_web_view_bottom_sheet and passes it
 * to bind, which looks up the six children in order and throws on the first absent one.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.base.NestedWebView;

public final class FragmentDiscountInfoWebViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Declared as a plain View, so whatever view type carries R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView offerDetailLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedWebView webView;

  private FragmentDiscountInfoWebViewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull View divider, @NonNull ImageView draggerImage,
      @NonNull TextView offerDetailLabel, @NonNull ProgressBar progressBar,
      @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.draggerImage = draggerImage;
    this.offerDetailLabel = offerDetailLabel;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountInfoWebViewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountInfoWebViewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below, so
    // the returned root is the sheet's own top view and never the parent.
    View root = inflater.inflate(R.layout.fragment_discount_info_web_view_bottom_sheet, parent,
        false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all six ids to be found under rootView, and rootView itself to be a ConstraintLayout
   * for the final cast.
   */
  @NonNull
  public static FragmentDiscountInfoWebViewBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Example: if close_button is missing, the block is left at this first check and the message
      // names close_button, even when later ids are also missing. Only the first gap in this order
      // is ever reported.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.offer_detail_label;
      TextView offerDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentDiscountInfoWebViewBottomSheetBinding((ConstraintLayout) rootView,
          closeButton, divider, draggerImage, offerDetailLabel, progressBar, webView);
    }
    // Produces a name such as package:id/webView for the id that was still assigned when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
