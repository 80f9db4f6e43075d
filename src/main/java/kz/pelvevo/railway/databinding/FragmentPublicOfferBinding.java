/*
 * Binds the public offer layout, a RelativeLayout root holding a bottom sheet header, a content
 * TextView, a ProgressBar and a NestedScrollView. inflate creates the tree and passes it straight
 * to bind. bind looks up the four children by id in a fixed order and returns a binding only when
 * all exist. When one is missing, it throws a NullPointerException that names the first id not
 * found. Every field is final and set once in the private constructor.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.BottomSheetHeaderView;

public final class FragmentPublicOfferBinding implements ViewBinding {
  /**
   * Unlike most of the other bindings, the root here is a RelativeLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetHeaderView bottomSheetHeader;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentPublicOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetHeaderView bottomSheetHeader, @NonNull TextView content,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.content = content;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view unattached; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps root as the inflated layout's own top view. Manual
    // attachment follows only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_public_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_header;
      // The match is cast to the project's BottomSheetHeaderView, so a different view class at
      // bottom_sheet_header throws ClassCastException on assignment.
      BottomSheetHeaderView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // NestedScrollView comes from androidx.core.widget, so the layout must use that class, not
      // the framework ScrollView, at scroll_view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root class throws ClassCastException.
      return new FragmentPublicOfferBinding((RelativeLayout) rootView, bottomSheetHeader, content,
          progressBar, scrollView);
    }
    // getResourceName turns the integer id back into its package, type and entry name for the
    // message, e.g. the one for progress_bar when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
