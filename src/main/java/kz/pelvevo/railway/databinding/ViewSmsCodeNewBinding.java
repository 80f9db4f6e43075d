/*
 * Binds the view_sms_code_new layout: a ConstraintLayout root with a status text, a header
 * placeholder, an image, a PinEntryEditText, a resend text and a sent-info text. inflate creates
 * the tree and bind resolves the six children by ID in order, returning a holder whose public
 * fields are all non-null, or throwing as soon as one ID cannot be found. Every field is final and
 * set once in the private constructor, so the holder keeps the views found when bind ran.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.auth.ui.view.PinEntryEditText;

public final class ViewSmsCodeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeStatus;

  @NonNull
  public final TextView headerPlaceHolder;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final PinEntryEditText pinEditText;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView smsSentTextInfo;

  private ViewSmsCodeNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeStatus,
      @NonNull TextView headerPlaceHolder, @NonNull ImageView imgAuth,
      @NonNull PinEntryEditText pinEditText, @NonNull TextView resendButton,
      @NonNull TextView smsSentTextInfo) {
    this.rootView = rootView;
    this.codeStatus = codeStatus;
    this.headerPlaceHolder = headerPlaceHolder;
    this.imgAuth = imgAuth;
    this.pinEditText = pinEditText;
    this.resendButton = resendButton;
    this.smsSentTextInfo = smsSentTextInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmsCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmsCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the ConstraintLayout itself, with layout
    // params taken from parent when one is given; attaching is then done by hand.
    View root = inflater.inflate(R.layout.view_sms_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmsCodeNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Search order is codeStatus, headerPlaceHolder, img_auth, pinEditText, resendButton,
    // smsSentTextInfo; if pinEditText is missing, three lookups succeed, the fourth breaks out
    // with id set to pinEditText, and the last two are skipped.
    missingId: {
      id = R.id.codeStatus;
      TextView codeStatus = ViewBindings.findChildViewById(rootView, id);
      if (codeStatus == null) {
        break missingId;
      }

      id = R.id.headerPlaceHolder;
      TextView headerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      // The view with this ID must be a PinEntryEditText or subclass, or this assignment throws
      // ClassCastException.
      PinEntryEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.smsSentTextInfo;
      TextView smsSentTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (smsSentTextInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout.
      return new ViewSmsCodeNewBinding((ConstraintLayout) rootView, codeStatus, headerPlaceHolder,
          imgAuth, pinEditText, resendButton, smsSentTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
