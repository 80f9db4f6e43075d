/*
 * Binds the views of the fragment_alternative_search layout to typed fields, so callers need no
 * findViewById calls of their own. Both inflate overloads build the layout and pass its root to
 * bind. bind resolves the four child views one after another and constructs the binding only once
 * all of them are found. A missing child stops the lookups at that view and raises a
 * NullPointerException naming its resource id. Once built, the binding holds nothing but these
 * final view references.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentAlternativeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alternativeTrains;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView placeholder;

  private FragmentAlternativeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alternativeTrains, @NonNull ImageView closeButton,
      @NonNull ImageView draggerImage, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.alternativeTrains = alternativeTrains;
    this.closeButton = closeButton;
    this.draggerImage = draggerImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternativeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and it is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternativeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout parameters. If it
    // were true, inflate would return the parent instead of the layout's own root, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_alternative_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternativeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alternative_trains;
      RecyclerView alternativeTrains = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTrains == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This lookup uses the camel-case id draggerImage rather than a snake_case name, so the
      // layout must declare exactly that id.
      id = R.id.draggerImage;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentAlternativeSearchBinding((LinearLayout) rootView, alternativeTrains,
          closeButton, draggerImage, placeholder);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // if close_button is absent, the message names it and draggerImage and placeholder are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
