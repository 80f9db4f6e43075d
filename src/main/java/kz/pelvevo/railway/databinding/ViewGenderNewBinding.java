/*
 * Binds a gender choice layout that adds two disabled views and a helper text to the female and
 * male labels, all under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * disabled_view, disabled_view_second, female, helperText and male in that order. In place of a
 * lookup, bind reuses the root as genderLayout. The first id that returns null ends the sequence
 * and is reported in the thrown exception; if all five are found, rootView and genderLayout point
 * at one view.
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

public final class ViewGenderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disabledView;

  @NonNull
  public final TextView disabledViewSecond;

  @NonNull
  public final TextView female;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView male;

  /**
   * Only bind calls this private constructor, so each field comes from a view that bind has
   * already checked for null or taken from the root.
   */
  private ViewGenderNewBinding(@NonNull LinearLayout rootView, @NonNull TextView disabledView,
      @NonNull TextView disabledViewSecond, @NonNull TextView female,
      @NonNull LinearLayout genderLayout, @NonNull TextView helperText, @NonNull TextView male) {
    this.rootView = rootView;
    this.disabledView = disabledView;
    this.disabledViewSecond = disabledViewSecond;
    this.female = female;
    this.genderLayout = genderLayout;
    this.helperText = helperText;
    this.male = male;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gender_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disabled_view;
      TextView disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.disabled_view_second;
      TextView disabledViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (disabledViewSecond == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // The root is cast here and again at the return. Both casts see the same object, so they
      // pass or fail together, and a non-LinearLayout root fails here before helperText is looked
      // up.
      LinearLayout genderLayout = (LinearLayout) rootView;

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: genderLayout falls between
      // female and helperText and is the same object as the first argument.
      return new ViewGenderNewBinding((LinearLayout) rootView, disabledView, disabledViewSecond,
          female, genderLayout, helperText, male);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
