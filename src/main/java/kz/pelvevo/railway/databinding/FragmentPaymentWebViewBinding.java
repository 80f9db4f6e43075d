/*
 * Binds the fragment_payment_web_view layout: a RelativeLayout root holding a ProgressBar and a
 * WebView. Inflating and binding follow the same path as the other bindings: inflate, attach if
 * requested, then look up both ids and throw on the first one missing.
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

public final class FragmentPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentPaymentWebViewBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    // progressBar is checked before webView, so when both are absent only progressBar is named.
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

      // Reached only when both views exist; the root must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentPaymentWebViewBinding((RelativeLayout) rootView, progressBar, webView);
    }
    // Resolves the id that caused the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
