/*
 * Binds the fragment_citizenship_bottom_sheet layout, rooted at a LinearLayout, to a RecyclerView,
 * an ImageButton, an ImageView and a TextView. Inflation goes through the two inflate overloads
 * into bind. bind resolves the four children in a fixed order and builds the binding only when
 * none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentCitizenshipBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView citizenshipRecycler;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView placeholder;

  /**
   * Private constructor; bind is the only caller, and it passes only views it has already checked
   * for null.
   */
  private FragmentCitizenshipBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView citizenshipRecycler, @NonNull ImageButton closeButton,
      @NonNull ImageView draggerImage, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.citizenshipRecycler = citizenshipRecycler;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitizenshipBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitizenshipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated LinearLayout itself and not parent; attaching
    // happens just below, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_citizenship_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitizenshipBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // citizenship_recycler is checked first, so it is the id reported when it and any later view
      // are both missing.
      id = R.id.citizenship_recycler;
      RecyclerView citizenshipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipRecycler == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Requires a LinearLayout root element; any other type fails the cast with a
      // ClassCastException.
      return new FragmentCitizenshipBottomSheetBinding((LinearLayout) rootView, citizenshipRecycler,
          closeButton, draggerImage, placeholder);
    }
    // id keeps the value of the lookup that broke out; for example, if close_button is missing,
    // the message names close_button and the two remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
