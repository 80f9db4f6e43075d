/*
 * Binds the fragment_notificatoin_details layout, whose root is a ScrollView, to typed references
 * for its action text, its passenger container and a nested ItemNotificationHeaderBinding for the
 * included header. inflate produces the view tree and hands its root to bind. bind checks the
 * three children in order and throws a NullPointerException naming the first one it cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentNotificatoinDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionBtn;

  /**
   * Built by ItemNotificationHeaderBinding.bind from the view found under R.id.include, so the
   * header's children are reached through this nested binding.
   */
  @NonNull
  public final ItemNotificationHeaderBinding include;

  @NonNull
  public final LinearLayout passengerView;

  private FragmentNotificatoinDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView actionBtn, @NonNull ItemNotificationHeaderBinding include,
      @NonNull LinearLayout passengerView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.include = include;
    this.passengerView = passengerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificatoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificatoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent. Adding
    // it afterwards gives the same attachment but requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notificatoin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificatoinDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ItemNotificationHeaderBinding binding_include = ItemNotificationHeaderBinding.bind(include);

      id = R.id.passengerView;
      LinearLayout passengerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a ScrollView.
      return new FragmentNotificatoinDetailsBinding((ScrollView) rootView, actionBtn,
          binding_include, passengerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
