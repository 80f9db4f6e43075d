/*
 * Binds the view_route_header layout: the static inflate overloads create the view tree, and bind
 * resolves six named children of the ConstraintLayout root into final public fields. The binding
 * is constructed only when all six exist, so no public field is ever null. The fields never change
 * after construction, so a holder can be kept as long as its root view.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewRouteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTrain;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final LinearLayout generalRouteHeader;

  @NonNull
  public final TextView pricepWagon;

  @NonNull
  public final ConstraintLayout titleHeader;

  @NonNull
  public final TextView trainName;

  private ViewRouteHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutTrain,
      @NonNull TextView directionText, @NonNull LinearLayout generalRouteHeader,
      @NonNull TextView pricepWagon, @NonNull ConstraintLayout titleHeader,
      @NonNull TextView trainName) {
    this.rootView = rootView;
    this.aboutTrain = aboutTrain;
    this.directionText = directionText;
    this.generalRouteHeader = generalRouteHeader;
    this.pricepWagon = pricepWagon;
    this.titleHeader = titleHeader;
    this.trainName = trainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, while a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.view_route_header, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the child just
    // searched for; for example, if pricep_wagon is absent, about_train, directionText and
    // generalRouteHeader were found, train_name is never searched, and the message names
    // pricep_wagon.
    missingId: {
      id = R.id.about_train;
      TextView aboutTrain = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrain == null) {
        break missingId;
      }

      id = R.id.directionText;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.generalRouteHeader;
      LinearLayout generalRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalRouteHeader == null) {
        break missingId;
      }

      id = R.id.pricep_wagon;
      TextView pricepWagon = ViewBindings.findChildViewById(rootView, id);
      if (pricepWagon == null) {
        break missingId;
      }

      id = R.id.title_header;
      ConstraintLayout titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewRouteHeaderBinding((ConstraintLayout) rootView, aboutTrain, directionText,
          generalRouteHeader, pricepWagon, titleHeader, trainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
