/*
 * Binds the view_bottom_sheet_header layout, whose LinearLayout root holds a title text view and
 * two image views, one a close button. inflate builds the tree and passes it to bind, which checks
 * all three children before creating the binding, so callers can use every field without null
 * checks.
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

public final class ViewBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomsheetTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView draggerImage;

  private ViewBottomSheetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomsheetTitle, @NonNull ImageView closeButton,
      @NonNull ImageView draggerImage) {
    this.rootView = rootView;
    this.bottomsheetTitle = bottomsheetTitle;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added to parent
   * afterwards, and parent then must not be null.
   */
  @NonNull
  public static ViewBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run title, close button, then draggerImage; the first one not found is the id named
    // in the exception.
    missingId: {
      id = R.id.bottomsheet_title;
      TextView bottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ViewBottomSheetHeaderBinding((LinearLayout) rootView, bottomsheetTitle,
          closeButton, draggerImage);
    }
    // Resolves the failed id back to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
