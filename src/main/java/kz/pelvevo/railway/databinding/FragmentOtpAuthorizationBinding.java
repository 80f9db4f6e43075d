/*
 * Finds the views of the OTP authorization layout once and keeps them in final fields, so callers
 * reach the progress bar, SMSCodeView and toolbar without repeated id searches. inflate builds the
 * tree from R.layout.fragment_otp_authorization and hands its root to bind. bind either builds the
 * binding or throws an error naming the first id it cannot find. The root itself also serves as
 * smsCodeContainer.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.auth.ui.view.SMSCodeView;

public final class FragmentOtpAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout smsCodeContainer;

  @NonNull
  public final SMSCodeView smsCodeView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOtpAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout smsCodeContainer,
      @NonNull SMSCodeView smsCodeView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeView = smsCodeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root stays detached and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can create layout params that fit it, while attaching
    // waits for the explicit addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_otp_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpAuthorizationBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // smsCodeContainer is the root itself, not a searched child, so it cannot raise the
      // missing-id error. A root that is not a ConstraintLayout fails here with ClassCastException
      // instead.
      ConstraintLayout smsCodeContainer = (ConstraintLayout) rootView;

      id = R.id.smsCodeView;
      SMSCodeView smsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOtpAuthorizationBinding((ConstraintLayout) rootView, progressBar,
          smsCodeContainer, smsCodeView, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
