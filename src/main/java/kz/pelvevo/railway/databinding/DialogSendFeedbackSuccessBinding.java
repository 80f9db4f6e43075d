/*
 * Holds typed references to the views of the dialog_send_feedback_success layout. These are a
 * ConstraintLayout root, a description container, a description text, an icon, a title and a
 * button. inflate builds the view tree and hands its root to bind. bind resolves the five children
 * by id in field order and constructs the holder only if every one is present. getRoot returns
 * that root so callers can place the tree.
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

public final class DialogSendFeedbackSuccessBinding implements ViewBinding {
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

  private DialogSendFeedbackSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSendFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout parameters and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root instead of the parent. The
    // parent still lends its layout parameters, and when attaching is requested, addView does it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFeedbackSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id always
    // holds the most recent id tried, it identifies the first missing child. For example, with
    // everything present except success_icon, the search stops there and title and to_results are
    // not looked up.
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

      // Only runs once all five lookups have succeeded. The root must be a ConstraintLayout for
      // the cast to pass.
      return new DialogSendFeedbackSuccessBinding((ConstraintLayout) rootView, descriptionContainer,
          firstAttemptDescriptionList, successIcon, title, toResults);
    }
    // A missing view is reported as a NullPointerException, and the message carries the full
    // resource name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
