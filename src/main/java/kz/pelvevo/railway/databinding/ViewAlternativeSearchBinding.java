/*
 * Wraps a card layout holding a background image and three text views under a CardView root.
 * inflate creates the tree from the layout resource and always finishes in bind. bind resolves the
 * four children by id in field order and returns a complete binding, or throws naming the first
 * absent id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewAlternativeSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alternativeTrip;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView noSuchTrip;

  @NonNull
  public final TextView searchHeader;

  private ViewAlternativeSearchBinding(@NonNull CardView rootView,
      @NonNull TextView alternativeTrip, @NonNull ImageView bgImage,
      @NonNull TextView noSuchTrip, @NonNull TextView searchHeader) {
    this.rootView = rootView;
    this.alternativeTrip = alternativeTrip;
    this.bgImage = bgImage;
    this.noSuchTrip = noSuchTrip;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlternativeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlternativeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card parent-derived layout parameters;
    // it joins parent only via addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_alternative_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlternativeSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor to the error path, so no binding exists with a missing
    // view.
    missingId: {
      id = R.id.alternative_trip;
      TextView alternativeTrip = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTrip == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.no_such_trip;
      TextView noSuchTrip = ViewBindings.findChildViewById(rootView, id);
      if (noSuchTrip == null) {
        break missingId;
      }

      id = R.id.search_header;
      TextView searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ViewAlternativeSearchBinding((CardView) rootView, alternativeTrip, bgImage,
          noSuchTrip, searchHeader);
    }
    // Example: alternative_trip, bg_image and no_such_trip are found but search_header is missing,
    // so id equals the search_header id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
