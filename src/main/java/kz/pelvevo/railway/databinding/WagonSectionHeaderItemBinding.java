/*
 * Binds the wagon_section_header_item layout, a FrameLayout root holding one
 * WagonSectionHeaderView with id wagon_header, through ViewBinding. inflate inflates the layout
 * detached, adds the root to the parent when asked, and passes it to bind, which throws
 * NullPointerException naming the id if the header is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.trip.wagons.views.WagonSectionHeaderView;

public final class WagonSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WagonSectionHeaderView wagonHeader;

  private WagonSectionHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull WagonSectionHeaderView wagonHeader) {
    this.rootView = rootView;
    this.wagonHeader = wagonHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WagonSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.wagon_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonSectionHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block if the required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.wagon_header;
      WagonSectionHeaderView wagonHeader = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new WagonSectionHeaderItemBinding((FrameLayout) rootView, wagonHeader);
    }
    // Reached only when wagon_header was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
