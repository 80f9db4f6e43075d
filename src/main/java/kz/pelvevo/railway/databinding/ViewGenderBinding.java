/*
 * Binds a gender choice layout with female and male labels under a LinearLayout root, and exposes
 * the root twice, as rootView and as genderLayout. Inflation routes through bind, which looks up
 * female and then male, and throws naming whichever is absent first.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView female;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView male;

  private ViewGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView female,
      @NonNull LinearLayout genderLayout, @NonNull TextView male) {
    this.rootView = rootView;
    this.female = female;
    this.genderLayout = genderLayout;
    this.male = male;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // genderLayout is not searched for: the root itself is cast and stored, so genderLayout and
      // getRoot() return the same view. This step leaves id at R.id.female, which does no harm
      // because only a failed lookup reads id.
      LinearLayout genderLayout = (LinearLayout) rootView;

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      return new ViewGenderBinding((LinearLayout) rootView, female, genderLayout, male);
    }
    // For example, if female is found and male is not, id was last set to R.id.male, so the
    // message carries the full resource name for male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
