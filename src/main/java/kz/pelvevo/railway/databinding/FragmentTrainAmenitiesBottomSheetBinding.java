/*
 * Maps the fragment_train_amenities_bottom_sheet layout onto final typed fields. These are a
 * RecyclerView list, car and train detail texts, a close button, a dragger image and a placeholder
 * text, all under a LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind checks all six children in a fixed order before it calls the private constructor, so
 * every public field is non-null once a holder exists. The only exit without a holder is a thrown
 * exception naming the first missing ID.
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

public final class FragmentTrainAmenitiesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView reference only; no adapter or layout manager is set by this holder.
   */
  @NonNull
  public final RecyclerView amenitiesList;

  @NonNull
  public final TextView carDetails;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView trainDetails;

  private FragmentTrainAmenitiesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView amenitiesList, @NonNull TextView carDetails,
      @NonNull ImageButton closeButton, @NonNull ImageView draggerImage,
      @NonNull TextView placeholder, @NonNull TextView trainDetails) {
    this.rootView = rootView;
    this.amenitiesList = amenitiesList;
    this.carDetails = carDetails;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.placeholder = placeholder;
    this.trainDetails = trainDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainAmenitiesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Without a parent, the inflater leaves the root's
    // layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainAmenitiesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false keeps the return value as the layout
    // root itself.
    View root = inflater.inflate(R.layout.fragment_train_amenities_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainAmenitiesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The search order is amenities_list, car_details, close_button, dragger_image, placeholder,
    // train_details. For example, if car_details and train_details are both missing, the loop
    // stops at car_details, and only that ID appears in the message.
    missingId: {
      id = R.id.amenities_list;
      // The generic lookup infers RecyclerView; a child with this ID of another type throws
      // ClassCastException here.
      RecyclerView amenitiesList = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesList == null) {
        break missingId;
      }

      id = R.id.car_details;
      TextView carDetails = ViewBindings.findChildViewById(rootView, id);
      if (carDetails == null) {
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

      id = R.id.train_details;
      TextView trainDetails = ViewBindings.findChildViewById(rootView, id);
      if (trainDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentTrainAmenitiesBottomSheetBinding((LinearLayout) rootView, amenitiesList,
          carDetails, closeButton, draggerImage, placeholder, trainDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
