/*
 * Binds the four TextViews of the passenger rights layout, canAsk, canAskTitle, cannot and
 * cannotTitle, to final fields under a ScrollView root. inflate builds
 * R.layout.fragment_passenger_rights, attaches it only on request, and calls bind on the root.
 * bind looks the views up in that order and throws NullPointerException carrying the resource name
 * of the first id it cannot find, so it never returns a partly filled binding.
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

public final class FragmentPassengerRightsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView canAsk;

  @NonNull
  public final TextView canAskTitle;

  @NonNull
  public final TextView cannot;

  @NonNull
  public final TextView cannotTitle;

  private FragmentPassengerRightsBinding(@NonNull ScrollView rootView, @NonNull TextView canAsk,
      @NonNull TextView canAskTitle, @NonNull TextView cannot, @NonNull TextView cannotTitle) {
    this.rootView = rootView;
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
  public static FragmentPassengerRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make fitting layout params. Attaching is done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passenger_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerRightsBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with its id for the error below.
    int id;
    missingId: {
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

      // All four children share the type TextView, so swapping two of these arguments would still
      // compile but would bind the wrong views to the fields.
      return new FragmentPassengerRightsBinding((ScrollView) rootView, canAsk, canAskTitle, cannot,
          cannotTitle);
    }
    // Reached only through break missingId, so id holds the failed lookup. For example, if canAsk
    // is found but canAskTitle is not, the message names canAskTitle, and cannot and cannotTitle
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
