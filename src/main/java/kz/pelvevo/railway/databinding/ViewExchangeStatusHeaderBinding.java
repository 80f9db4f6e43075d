/*
 * Binds the exchange status header layout, a LinearLayout root that must contain one child
 * LinearLayout with id pickedTrainLayout. Inflation goes through bind, which performs that single
 * lookup and either wraps both views in the binding or throws, naming the missing id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewExchangeStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickedTrainLayout;

  private ViewExchangeStatusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickedTrainLayout) {
    this.rootView = rootView;
    this.pickedTrainLayout = pickedTrainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExchangeStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExchangeStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_exchange_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExchangeStatusHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports pickedTrainLayout. findChildViewById
      // searches below the root and not the root itself, so this id must sit on a descendant.
      id = R.id.pickedTrainLayout;
      LinearLayout pickedTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickedTrainLayout == null) {
        break missingId;
      }

      // Both fields are LinearLayouts but they are distinct views: getRoot returns the outer one,
      // and the inner one is exposed as pickedTrainLayout.
      return new ViewExchangeStatusHeaderBinding((LinearLayout) rootView, pickedTrainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
