/*
 * Typed view holder for the dialog_subscribtion_success layout. It holds a ConstraintLayout root
 * with a description container, a description text, an icon, a title and a button. The inflate
 * overloads create the tree without attaching it during inflation and then delegate to bind. bind
 * resolves the five children in a fixed order and fails on the first one absent. The resulting
 * fields are final, so one holder always refers to the same views.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class DialogSubscribtionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView firstAttemptDescriptionList;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button toResults;

  private DialogSubscribtionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionContainer,
      @NonNull TextView firstAttemptDescriptionList, @NonNull ImageView successIcon,
      @NonNull TextView title, @NonNull Button toResults) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.firstAttemptDescriptionList = firstAttemptDescriptionList;
    this.successIcon = successIcon;
    this.title = title;
    this.toResults = toResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribtionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout parameters come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribtionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is supplied;
    // the parent is used only for layout parameters. attachToParent then adds the root explicitly,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_subscribtion_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribtionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one records its id first, so a break carries the id
    // of the first child not found. For example, if description_container is missing, nothing
    // after it is searched and the error names description_container.
    missingId: {
      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.first_attempt_description_list;
      TextView firstAttemptDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (firstAttemptDescriptionList == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_results;
      Button toResults = ViewBindings.findChildViewById(rootView, id);
      if (toResults == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast holds only if the layout root really is a
      // ConstraintLayout.
      return new DialogSubscribtionSuccessBinding((ConstraintLayout) rootView, descriptionContainer,
          firstAttemptDescriptionList, successIcon, title, toResults);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
