/*
 * Binds the view_prepayment_banner layout, a FrameLayout root holding one required TextView. Both
 * inflate overloads inflate without attaching, add the root to the parent when requested, and call
 * bind. bind returns a binding if the text view is found and otherwise throws a
 * NullPointerException naming its id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewPrepaymentBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView getMoreInfo;

  private ViewPrepaymentBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView getMoreInfo) {
    this.rootView = rootView;
    this.getMoreInfo = getMoreInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrepaymentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrepaymentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only provides layout parameters, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_prepayment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrepaymentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child, a break here always means get_more_info is the missing id.
      id = R.id.get_more_info;
      TextView getMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (getMoreInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ViewPrepaymentBannerBinding((FrameLayout) rootView, getMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
