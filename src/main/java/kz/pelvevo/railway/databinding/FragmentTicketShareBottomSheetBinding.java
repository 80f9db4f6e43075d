/*
 * Wraps the fragment_ticket_share_bottom_sheet layout in a holder of final typed fields: two image
 * views (close and dragger) and three text views (placeholder and two share options) under a
 * LinearLayout root. Either inflate overload inflates the layout and then calls bind. bind
 * resolves the children one by one and throws on the first that is missing, so callers either get
 * a full holder or an exception. The holder owns no views of its own; it only references ones that
 * already exist in the hierarchy.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentTicketShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView here, so the layout's close_button must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView shareAsPdf;

  @NonNull
  public final TextView shareByPhoneNumber;

  private FragmentTicketShareBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView draggerImage,
      @NonNull TextView placeholder, @NonNull TextView shareAsPdf,
      @NonNull TextView shareByPhoneNumber) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.placeholder = placeholder;
    this.shareAsPdf = shareAsPdf;
    this.shareByPhoneNumber = shareByPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Attaching, when asked for,
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_ticket_share_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketShareBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after the block names the first missing
    // child. For example, without share_as_pdf, placeholder passes and id then holds share_as_pdf
    // when the break fires.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This child is looked up by the ID draggerImage, which is written as it stands in the
      // layout resources.
      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.share_as_pdf;
      TextView shareAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (shareAsPdf == null) {
        break missingId;
      }

      id = R.id.share_by_phone_number;
      TextView shareByPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareByPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentTicketShareBottomSheetBinding((LinearLayout) rootView, closeButton,
          draggerImage, placeholder, shareAsPdf, shareByPhoneNumber);
    }
    // getResourceName turns the int ID into a readable "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
