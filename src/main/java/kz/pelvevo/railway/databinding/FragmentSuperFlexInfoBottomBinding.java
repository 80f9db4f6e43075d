/*
 * Holds typed references to the views of the fragment_super_flex_info_bottom layout, whose root is
 * a RelativeLayout holding a header view and a content text. Both inflate overloads inflate the
 * layout and pass the root to bind. bind can also be called on its own for a view that is already
 * inflated. The private constructor runs only after every lookup has succeeded, so a holder never
 * carries a null reference.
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

public final class FragmentSuperFlexInfoBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetHeaderView header;

  @NonNull
  public final TextView superflexInfoContent;

  private FragmentSuperFlexInfoBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetHeaderView header, @NonNull TextView superflexInfoContent) {
    this.rootView = rootView;
    this.header = header;
    this.superflexInfoContent = superflexInfoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperFlexInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperFlexInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here, so the call returns the layout root rather than the parent, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_super_flex_info_bottom, parent, false);
    // Passing true with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperFlexInfoBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, a layout without superflex_info_content yields "Missing required view with ID:
    // <package>:id/superflex_info_content".
    missingId: {
      id = R.id.header;
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.superflex_info_content;
      TextView superflexInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (superflexInfoContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentSuperFlexInfoBottomBinding((RelativeLayout) rootView, header,
          superflexInfoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
