/*
 * Binds view_language_chooser, whose root is a CardView, to five typed children: FrameLayouts
 * named kazakh and russian, an ImageView check for each, and a LinearLayout named lang. inflate
 * builds the layout and passes its root to bind. bind looks the children up in a fixed order and
 * throws on the first one it cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewLanguageChooserBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout kazakh;

  @NonNull
  public final ImageView kazakhCheck;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final FrameLayout russian;

  @NonNull
  public final ImageView russianCheck;

  private ViewLanguageChooserBinding(@NonNull CardView rootView, @NonNull FrameLayout kazakh,
      @NonNull ImageView kazakhCheck, @NonNull LinearLayout lang, @NonNull FrameLayout russian,
      @NonNull ImageView russianCheck) {
    this.rootView = rootView;
    this.kazakh = kazakh;
    this.kazakhCheck = kazakhCheck;
    this.lang = lang;
    this.russian = russian;
    this.russianCheck = russianCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CardView root, and parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.view_language_chooser, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageChooserBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The order is kazakh, kazakh_check, lang, russian, russian_check. For example, a missing
    // russian leaves id at R.id.russian, and russian_check is not checked.
    missingId: {
      id = R.id.kazakh;
      FrameLayout kazakh = ViewBindings.findChildViewById(rootView, id);
      if (kazakh == null) {
        break missingId;
      }

      id = R.id.kazakh_check;
      ImageView kazakhCheck = ViewBindings.findChildViewById(rootView, id);
      if (kazakhCheck == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.russian;
      FrameLayout russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.russian_check;
      ImageView russianCheck = ViewBindings.findChildViewById(rootView, id);
      if (russianCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ViewLanguageChooserBinding((CardView) rootView, kazakh, kazakhCheck, lang, russian,
          russianCheck);
    }
    // Turns the numeric id into its "package:id/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
