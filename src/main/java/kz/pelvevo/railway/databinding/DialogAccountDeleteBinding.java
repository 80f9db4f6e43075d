/*
 * Gives typed access to the views of R.layout.dialog_account_delete: two buttons, a LinearLayout
 * and four TextViews under a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * resolves every child first and only then calls the private constructor, so an instance exists
 * only when all seven were found and its fields never change.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogAccountDeleteBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as ConstraintLayout, so callers need no cast when adding it to
   * a dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelDelete;

  @NonNull
  public final Button delete;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView firstAttemptDescription;

  @NonNull
  public final TextView firstAttemptDescriptionList;

  @NonNull
  public final TextView secondAttemptDescription;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private DialogAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelDelete, @NonNull Button delete,
      @NonNull LinearLayout descriptionContainer,
      @NonNull TextView firstAttemptDescription,
      @NonNull TextView firstAttemptDescriptionList,
      @NonNull TextView secondAttemptDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelDelete = cancelDelete;
    this.delete = delete;
    this.descriptionContainer = descriptionContainer;
    this.firstAttemptDescription = firstAttemptDescription;
    this.firstAttemptDescriptionList = firstAttemptDescriptionList;
    this.secondAttemptDescription = secondAttemptDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, while a non-null
    // parent still lets LayoutInflater build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.dialog_account_delete, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancel_delete;
      Button cancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (cancelDelete == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.first_attempt_description;
      TextView firstAttemptDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstAttemptDescription == null) {
        break missingId;
      }

      id = R.id.first_attempt_description_list;
      TextView firstAttemptDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (firstAttemptDescriptionList == null) {
        break missingId;
      }

      id = R.id.second_attempt_description;
      TextView secondAttemptDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondAttemptDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example a root from
      // another layout.
      return new DialogAccountDeleteBinding((ConstraintLayout) rootView, cancelDelete, delete,
          descriptionContainer, firstAttemptDescription, firstAttemptDescriptionList,
          secondAttemptDescription, title);
    }
    // id still holds the failed lookup's constant, so the message names it in package:id/entry
    // form, such as kz.pelvevo.railway:id/delete; since checks follow field order, when delete and
    // title are both absent only delete is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
