/*
 * Binds the ask_permission_dialog_view layout, a ConstraintLayout holding two TextViews and a
 * Button, to typed fields. Both inflate overloads end in bind, which checks that all three
 * children exist before constructing the binding. Because of that check, a built instance never
 * has a null field.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class AskPermissionDialogViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alertContent;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final Button proceedButton;

    private AskPermissionDialogViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alertContent, @NonNull TextView alertTitle,
            @NonNull Button proceedButton) {
        this.rootView = rootView;
        this.alertContent = alertContent;
        this.alertTitle = alertTitle;
        this.proceedButton = proceedButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AskPermissionDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The returned root has no parent,
        // so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AskPermissionDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated layout root rather than
        // the parent, which is the view bind must search. The optional addView then attaches it,
        // and this needs a non-null parent.
        View root = inflater.inflate(R.layout.ask_permission_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AskPermissionDialogViewBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in the order alertContent, alertTitle, proceedButton. If several children
        // are missing, only the first one in that order is reported.
        missingId: {
            id = R.id.alertContent;
            TextView alertContent = ViewBindings.findChildViewById(rootView, id);
            if (alertContent == null) {
                break missingId;
            }

            id = R.id.alertTitle;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.proceedButton;
            Button proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A different root type gives
            // a ClassCastException instead of the missing-view error.
            return new AskPermissionDialogViewBinding((ConstraintLayout) rootView, alertContent,
                    alertTitle, proceedButton);
        }
        // Runs only when a lookup broke out of the block, with id still holding the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
