/*
 * Binds the exchange processing layout to typed fields. The layout is a RelativeLayout with an
 * action button, a collapse text, three status texts, an icon and an info container. inflate
 * builds the tree from R.layout.fragment_exchange_processing and passes it to bind. bind looks up
 * the seven children in a fixed order and throws, naming the missing id, on the first one it
 * cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentExchangeProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Bound as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView collapseButton;

  @NonNull
  public final TextView exchangeStatusAnnotation;

  @NonNull
  public final TextView exchangeStatusSubtitle;

  @NonNull
  public final TextView exchangeStatusTitle;

  @NonNull
  public final ImageView iconView;

  /**
   * Uses the same id name, info_layout, as the contacts binding; each binding searches only under
   * its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final LinearLayout infoLayout;

  private FragmentExchangeProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull TextView collapseButton,
      @NonNull TextView exchangeStatusAnnotation, @NonNull TextView exchangeStatusSubtitle,
      @NonNull TextView exchangeStatusTitle, @NonNull ImageView iconView,
      @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collapseButton = collapseButton;
    this.exchangeStatusAnnotation = exchangeStatusAnnotation;
    this.exchangeStatusSubtitle = exchangeStatusSubtitle;
    this.exchangeStatusTitle = exchangeStatusTitle;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the check below, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_exchange_processing, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all seven children are present under rootView and rootView is a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentExchangeProcessingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.collapse_button;
      TextView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      // Example: if action_button and collapse_button are found but exchange_status_annotation is
      // missing, the block is left here with id set to R.id.exchange_status_annotation. The
      // subtitle, title, icon and info lookups are then never run.
      id = R.id.exchange_status_annotation;
      TextView exchangeStatusAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (exchangeStatusAnnotation == null) {
        break missingId;
      }

      id = R.id.exchange_status_subtitle;
      TextView exchangeStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.exchange_status_title;
      TextView exchangeStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeStatusTitle == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentExchangeProcessingBinding((RelativeLayout) rootView, actionButton,
          collapseButton, exchangeStatusAnnotation, exchangeStatusSubtitle, exchangeStatusTitle,
          iconView, infoLayout);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource; otherwise
    // it returns the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
