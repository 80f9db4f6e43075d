/*
 * Wraps a card layout and exposes four of its children as final fields: three TextViews and a
 * Button. Both inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * four children by ID in a fixed order and then either builds the binding or throws. The
 * constructor is private, so bind is the only way to get an instance, and each field is non-null
 * once one exists.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewStartSaleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allowedSaleDay;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscribeContent;

  @NonNull
  public final TextView title;

  private ViewStartSaleBinding(@NonNull CardView rootView, @NonNull TextView allowedSaleDay,
      @NonNull Button subscribeButton, @NonNull TextView subscribeContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allowedSaleDay = allowedSaleDay;
    this.subscribeButton = subscribeButton;
    this.subscribeContent = subscribeContent;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_start_sale, parent, false);
    // Attaching happens only after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allowed_sale_day;
      TextView allowedSaleDay = ViewBindings.findChildViewById(rootView, id);
      if (allowedSaleDay == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_content;
      TextView subscribeContent = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The checks run in the order allowedSaleDay, subscribeButton, subscribeContent, title, so
      // reaching this line means all four were found. The cast then requires the layout root to be
      // a CardView.
      return new ViewStartSaleBinding((CardView) rootView, allowedSaleDay, subscribeButton,
          subscribeContent, title);
    }
    // If both subscribe_button and title are missing, the block is left at subscribe_button, so
    // only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
