/*
 * Binds the view_sale_start_general_info layout, a CardView root holding two TextViews, one for
 * train name with direction and one for schedule. Both inflate overloads route through bind, which
 * looks the two children up by ID and builds the holder only if both are present.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewSaleStartGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView trainNameAndDirection;

  @NonNull
  public final TextView trainSchedule;

  private ViewSaleStartGeneralInfoBinding(@NonNull CardView rootView,
      @NonNull TextView trainNameAndDirection, @NonNull TextView trainSchedule) {
    this.rootView = rootView;
    this.trainNameAndDirection = trainNameAndDirection;
    this.trainSchedule = trainSchedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaleStartGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaleStartGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the card itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_sale_start_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaleStartGeneralInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With only two lookups, a missing train_name_and_direction is reported before train_schedule
    // is ever searched.
    missingId: {
      id = R.id.train_name_and_direction;
      TextView trainNameAndDirection = ViewBindings.findChildViewById(rootView, id);
      if (trainNameAndDirection == null) {
        break missingId;
      }

      id = R.id.train_schedule;
      TextView trainSchedule = ViewBindings.findChildViewById(rootView, id);
      if (trainSchedule == null) {
        break missingId;
      }

      // bind also accepts a view inflated elsewhere, but its root must be a CardView or the cast
      // throws.
      return new ViewSaleStartGeneralInfoBinding((CardView) rootView, trainNameAndDirection,
          trainSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
