/*
 * Holds typed references to the views of the view_preloader layout: four images and a text label
 * under a RelativeLayout root. Both inflate overloads inflate without attaching, add the root to
 * the parent when asked, and delegate to bind. bind finds each child by id in turn and throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPreloaderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMountains;

  @NonNull
  public final ImageView imageRailway;

  @NonNull
  public final ImageView imageTrain;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textLabel;

  private ViewPreloaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageMountains,
      @NonNull ImageView imageRailway, @NonNull ImageView imageTrain, @NonNull ImageView logo,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.imageMountains = imageMountains;
    this.imageRailway = imageRailway;
    this.imageTrain = imageTrain;
    this.logo = logo;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_preloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreloaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the first child that was
    // not found. For example, if only logo is absent, the three image lookups before it succeed
    // and id is R.id.logo when the block is left.
    missingId: {
      id = R.id.image_mountains;
      ImageView imageMountains = ViewBindings.findChildViewById(rootView, id);
      if (imageMountains == null) {
        break missingId;
      }

      id = R.id.image_railway;
      ImageView imageRailway = ViewBindings.findChildViewById(rootView, id);
      if (imageRailway == null) {
        break missingId;
      }

      id = R.id.image_train;
      ImageView imageTrain = ViewBindings.findChildViewById(rootView, id);
      if (imageTrain == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ViewPreloaderBinding((RelativeLayout) rootView, imageMountains, imageRailway,
          imageTrain, logo, textLabel);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
