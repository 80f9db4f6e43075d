/*
 * Binds the conductor info screen, whose root is a ScrollView holding three title and text pairs.
 * inflate builds the view, adds it to a parent only when attachToParent is true, and passes it to
 * bind. bind searches the root's children for the six text views in a fixed order and stops at the
 * first missing one, throwing NullPointerException with that view's resource name.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class LayoutConductorInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView beforeText;

  @NonNull
  public final TextView beforeTitle;

  @NonNull
  public final TextView canAsk;

  @NonNull
  public final TextView canAskTitle;

  @NonNull
  public final TextView cannot;

  @NonNull
  public final TextView cannotTitle;

  private LayoutConductorInfoBinding(@NonNull ScrollView rootView, @NonNull TextView beforeText,
      @NonNull TextView beforeTitle, @NonNull TextView canAsk, @NonNull TextView canAskTitle,
      @NonNull TextView cannot, @NonNull TextView cannotTitle) {
    this.rootView = rootView;
    this.beforeText = beforeText;
    this.beforeTitle = beforeTitle;
    this.canAsk = canAsk;
    this.canAskTitle = canAskTitle;
    this.cannot = cannot;
    this.cannotTitle = cannotTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConductorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConductorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conductor_info, parent, false);
    // A null parent with attachToParent true makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConductorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below, with id still
    // holding the failed lookup's id. If beforeTitle and cannot are both missing, only beforeTitle
    // is reported, since it is looked up first.
    missingId: {
      id = R.id.beforeText;
      TextView beforeText = ViewBindings.findChildViewById(rootView, id);
      if (beforeText == null) {
        break missingId;
      }

      id = R.id.beforeTitle;
      TextView beforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforeTitle == null) {
        break missingId;
      }

      id = R.id.canAsk;
      TextView canAsk = ViewBindings.findChildViewById(rootView, id);
      if (canAsk == null) {
        break missingId;
      }

      id = R.id.canAskTitle;
      TextView canAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (canAskTitle == null) {
        break missingId;
      }

      id = R.id.cannot;
      TextView cannot = ViewBindings.findChildViewById(rootView, id);
      if (cannot == null) {
        break missingId;
      }

      id = R.id.cannotTitle;
      TextView cannotTitle = ViewBindings.findChildViewById(rootView, id);
      if (cannotTitle == null) {
        break missingId;
      }

      // The cast makes a root that is not a ScrollView fail with ClassCastException even when
      // every child was found.
      return new LayoutConductorInfoBinding((ScrollView) rootView, beforeText, beforeTitle, canAsk,
          canAskTitle, cannot, cannotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
