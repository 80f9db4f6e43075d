/*
 * Binds R.layout.dialog_fragment_payment_acquiring, whose RelativeLayout root holds a ProgressBar
 * and a WebView, so callers get both views typed after one bind call that fails fast if either is
 * absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogFragmentPaymentAcquiringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the WebView found under the root; the binding keeps the reference but sets no WebView
   * options itself.
   */
  @NonNull
  public final WebView webView;

  private DialogFragmentPaymentAcquiringBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentAcquiringBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentAcquiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the RelativeLayout root as the returned view; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_fragment_payment_acquiring, parent, false);
    // parent must be non-null for this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentAcquiringBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout.
      return new DialogFragmentPaymentAcquiringBinding((RelativeLayout) rootView, progressBar,
          webView);
    }
    // With progressBar found but webView absent, id is R.id.webView and the message ends in
    // :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
