/*
 * Binds the fragment_support_phones_bottom layout, whose LinearLayout root holds a close button, a
 * dragger image, two phone texts and a placeholder text, to final typed fields. The inflate
 * overloads inflate the layout and forward the root to bind. bind checks all five children in a
 * fixed order, and builds the holder only if every one is found. A holder therefore never contains
 * a null view, and getRoot hands back the same LinearLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSupportPhonesBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView phoneOne;

  @NonNull
  public final TextView phoneTwo;

  @NonNull
  public final TextView placeholder;

  private FragmentSupportPhonesBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView draggerImage,
      @NonNull TextView phoneOne, @NonNull TextView phoneTwo, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.phoneOne = phoneOne;
    this.phoneTwo = phoneTwo;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportPhonesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportPhonesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The inflater uses the parent only to derive layout params, and
    // it returns the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_support_phones_bottom, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportPhonesBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_button, dragger_image, phone_one, phone_two, placeholder. Only the first
    // absent one is reported, because id is overwritten just before each search. If phone_one and
    // placeholder are both missing, the message names phone_one.
    missingId: {
      id = R.id.close_button;
      // findChildViewById is generic, so a child with this ID but another view type fails with
      // ClassCastException at the assignment.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.phone_one;
      TextView phoneOne = ViewBindings.findChildViewById(rootView, id);
      if (phoneOne == null) {
        break missingId;
      }

      id = R.id.phone_two;
      TextView phoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (phoneTwo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a LinearLayout.
      return new FragmentSupportPhonesBottomBinding((LinearLayout) rootView, closeButton,
          draggerImage, phoneOne, phoneTwo, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
