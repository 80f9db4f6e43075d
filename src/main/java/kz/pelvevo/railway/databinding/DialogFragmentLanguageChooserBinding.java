/*
 * Exposes the views of R.layout.dialog_fragment_language_chooser, a CardView root with a TextView,
 * two FrameLayouts each paired with an ImageView, a LinearLayout and a Button. Callers obtain it
 * through an inflate overload or bind and then read the seven public fields; bind checks every
 * child in declaration order before the private constructor assigns them, so no field is ever
 * null.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogFragmentLanguageChooserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chooseLanguageTitle;

  /**
   * kazakh and kazakhCheck, like russian and russianCheck, are separate lookups, so either half of
   * a pair can be reported missing on its own.
   */
  @NonNull
  public final FrameLayout kazakh;

  @NonNull
  public final ImageView kazakhCheck;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final FrameLayout russian;

  @NonNull
  public final ImageView russianCheck;

  /**
   * Private: instances come only from bind, which supplies non-null views.
   */
  private DialogFragmentLanguageChooserBinding(@NonNull CardView rootView,
      @NonNull TextView chooseLanguageTitle, @NonNull FrameLayout kazakh,
      @NonNull ImageView kazakhCheck, @NonNull LinearLayout lang, @NonNull Button proceedButton,
      @NonNull FrameLayout russian, @NonNull ImageView russianCheck) {
    this.rootView = rootView;
    this.chooseLanguageTitle = chooseLanguageTitle;
    this.kazakh = kazakh;
    this.kazakhCheck = kazakhCheck;
    this.lang = lang;
    this.proceedButton = proceedButton;
    this.russian = russian;
    this.russianCheck = russianCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the CardView root receives no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the CardView root itself and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_fragment_language_chooser, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLanguageChooserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.choose_language_title;
      TextView chooseLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageTitle == null) {
        break missingId;
      }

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

      // proceed_button is also the ID looked up by the expired-booking and no-insurance bindings;
      // the search stays within this rootView.
      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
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

      // The CardView cast throws ClassCastException when bind receives a root of any other class.
      return new DialogFragmentLanguageChooserBinding((CardView) rootView, chooseLanguageTitle,
          kazakh, kazakhCheck, lang, proceedButton, russian, russianCheck);
    }
    // id is the last constant assigned before the break; e.g. if only russian_check is absent, six
    // lookups succeed and the message ends in :id/russian_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
