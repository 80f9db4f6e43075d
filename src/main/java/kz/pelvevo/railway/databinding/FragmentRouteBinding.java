/*
 * Binds the route layout, whose RelativeLayout root holds a bottom sheet header, a header
 * container, a progress bar, a NestedScrollView and two RouteHeaderView and RecyclerView pairs
 * named general and additional. inflate builds R.layout.fragment_route and hands the root to bind.
 * bind resolves all eight children by id and only then constructs the binding, so a returned
 * instance has every field set. Callers drive the screen through these public final fields and
 * getRoot.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.trains.ui.views.RouteHeaderView;
import kz.pelvevo.railway.views.BottomSheetHeaderView;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final RouteHeaderView additionalRouteHeader;

  @NonNull
  public final RecyclerView generalRecyclerView;

  @NonNull
  public final RouteHeaderView generalRouteHeader;

  @NonNull
  public final BottomSheetHeaderView header;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView additionalRecyclerView,
      @NonNull RouteHeaderView additionalRouteHeader,
      @NonNull RecyclerView generalRecyclerView, @NonNull RouteHeaderView generalRouteHeader,
      @NonNull BottomSheetHeaderView header, @NonNull LinearLayout headerContainer,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.additionalRecyclerView = additionalRecyclerView;
    this.additionalRouteHeader = additionalRouteHeader;
    this.generalRecyclerView = generalRecyclerView;
    this.generalRouteHeader = generalRouteHeader;
    this.header = header;
    this.headerContainer = headerContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so pass a parent whenever
    // attaching. Inflating with false first keeps root equal to the layout's own top view, which
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Views are checked in the order of the constructor parameters; if several are missing, only
      // the first in this order appears in the exception.
      id = R.id.additionalRecyclerView;
      RecyclerView additionalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.additionalRouteHeader;
      RouteHeaderView additionalRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalRouteHeader == null) {
        break missingId;
      }

      id = R.id.generalRecyclerView;
      RecyclerView generalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (generalRecyclerView == null) {
        break missingId;
      }

      id = R.id.generalRouteHeader;
      RouteHeaderView generalRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalRouteHeader == null) {
        break missingId;
      }

      id = R.id.header;
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id is header_container even though the field is headerContainer, so renaming either
      // side must keep this lookup matching the layout; header is a separate view with its own id.
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what lets every
      // field be @NonNull.
      return new FragmentRouteBinding((RelativeLayout) rootView, additionalRecyclerView,
          additionalRouteHeader, generalRecyclerView, generalRouteHeader, header, headerContainer,
          progressBar, scrollView);
    }
    // Example: with progressBar absent, the block exits at that check, id equals R.id.progressBar,
    // and the message reads Missing required view with ID: package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
