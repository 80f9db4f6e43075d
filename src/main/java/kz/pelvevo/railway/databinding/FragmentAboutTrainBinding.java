/*
 * Binds the fragment_about_train layout, a RelativeLayout holding a BottomSheetHeaderView header
 * and two text views, one for route and name and one for general info. inflate builds the tree
 * detached and hands its root to bind. bind resolves the three children by id in field order and
 * builds the holder, or throws naming the first id it could not find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.BottomSheetHeaderView;

public final class FragmentAboutTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetHeaderView header;

  @NonNull
  public final TextView trainGeneralInfo;

  @NonNull
  public final TextView trainRouteAndName;

  private FragmentAboutTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetHeaderView header, @NonNull TextView trainGeneralInfo,
      @NonNull TextView trainRouteAndName) {
    this.rootView = rootView;
    this.header = header;
    this.trainGeneralInfo = trainGeneralInfo;
    this.trainRouteAndName = trainRouteAndName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's RelativeLayout root rather
    // than the parent. Attaching follows by hand only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_about_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutTrainBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, a break leaves it naming the missing view. For
    // example, if header is absent, the lookup stops at header and neither text view is searched.
    missingId: {
      id = R.id.header;
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.train_general_info;
      TextView trainGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainGeneralInfo == null) {
        break missingId;
      }

      id = R.id.train_route_and_name;
      TextView trainRouteAndName = ViewBindings.findChildViewById(rootView, id);
      if (trainRouteAndName == null) {
        break missingId;
      }

      // All three children were found. The cast requires the root to be a RelativeLayout, and any
      // other type throws ClassCastException.
      return new FragmentAboutTrainBinding((RelativeLayout) rootView, header, trainGeneralInfo,
          trainRouteAndName);
    }
    // The missing id is reported by its full resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
