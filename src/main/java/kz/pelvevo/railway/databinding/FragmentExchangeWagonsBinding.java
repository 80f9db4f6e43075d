/*
 * Wraps the root of the fragment_exchange_wagons layout, a FrameLayout, which is the only view it
 * exposes since the binding declares no child fields. inflate inflates the layout and forwards its
 * root to bind, which checks the root and wraps it without looking up any ids.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.pelvevo.railway.R;

public final class FragmentExchangeWagonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExchangeWagonsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeWagonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeWagonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_exchange_wagons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeWagonsBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only condition bind reports itself. The message
    // names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentExchangeWagonsBinding((FrameLayout) rootView);
  }
}
