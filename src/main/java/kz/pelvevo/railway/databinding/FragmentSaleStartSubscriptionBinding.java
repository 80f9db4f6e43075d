/*
 * Binds the sale start subscription layout, a FrameLayout root with a single RecyclerView,
 * content_list. inflate builds R.layout.fragment_sale_start_subscription and passes it to bind,
 * which returns the holder or throws if the list is missing.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentSaleStartSubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  private FragmentSaleStartSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleStartSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleStartSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sale_start_subscription, parent, false);
    // With attachToParent true the parent must be non-null; the view is added only after
    // inflating, so root stays the layout's FrameLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleStartSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The only required child; if it is absent the block breaks with id still set to
      // R.id.content_list and the message names it.
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      return new FragmentSaleStartSubscriptionBinding((FrameLayout) rootView, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
