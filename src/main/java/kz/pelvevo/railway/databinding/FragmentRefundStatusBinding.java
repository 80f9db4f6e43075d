/*
 * Binds the refund status layout, a RelativeLayout holding a finish button, a progress bar, an
 * image and two text views. inflate builds R.layout.fragment_refund_status and passes the root to
 * bind, which fetches the five children by id in a fixed order and stops at the first absent one.
 * Otherwise it returns a holder whose final fields point at the inflated views. Beyond these
 * references the holder keeps no state.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentRefundStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTitle;

  private FragmentRefundStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button finishButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView progressImage, @NonNull TextView progressText,
      @NonNull TextView progressTitle) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.progressBar = progressBar;
    this.progressImage = progressImage;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach, so the returned root has no layout
    // params from a container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so that after a break the shared exception code
      // below names the view that was missing.
      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all five children are found, so a missing
      // child is reported before any ClassCastException for a root of another type.
      return new FragmentRefundStatusBinding((RelativeLayout) rootView, finishButton, progressBar,
          progressImage, progressText, progressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
