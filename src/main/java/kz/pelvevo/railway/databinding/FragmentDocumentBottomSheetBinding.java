/*
 * Binds the document bottom sheet layout to typed fields. The layout is a LinearLayout with a
 * close button, a RecyclerView of documents, a dragger image and a placeholder text. inflate
 * creates the tree from R.layout.fragment_document_bottom_sheet and passes it to bind, which
 * requires all four children and fails on the first missing one.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentDocumentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it, so
   * the caller must supply both.
   */
  @NonNull
  public final RecyclerView documentsRecycler;

  @NonNull
  public final ImageView draggerImage;

  @NonNull
  public final TextView placeholder;

  private FragmentDocumentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView documentsRecycler,
      @NonNull ImageView draggerImage, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.documentsRecycler = documentsRecycler;
    this.draggerImage = draggerImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the check below, so bind
    // always receives the sheet's own root.
    View root = inflater.inflate(R.layout.fragment_document_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first id not found under rootView, checking in the
   * order close_button, documents_recycler, dragger_image, placeholder.
   */
  @NonNull
  public static FragmentDocumentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.documents_recycler;
      RecyclerView documentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecycler == null) {
        break missingId;
      }

      // This layout uses R.id.dragger_image, a different id from the R.id.draggerImage looked up
      // by the discount sheet binding.
      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentDocumentBottomSheetBinding((LinearLayout) rootView, closeButton,
          documentsRecycler, draggerImage, placeholder);
    }
    // Turns the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
