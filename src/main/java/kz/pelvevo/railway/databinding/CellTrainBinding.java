/*
 * Holds typed references to the root CardView and twenty-two child views of the train cell layout,
 * so callers can reach them without repeated id lookups. The constructor is private, so instances
 * come only from inflate or bind. inflate creates the view tree and hands it to bind. bind
 * resolves each child by id in a fixed order and either returns the filled binding or throws when
 * a child is absent. Once bind succeeds, every field is final and non-null, and the root must be a
 * CardView for the final cast to pass.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

/**
 * A view binding class for the layout file "cell_train.xml".
 * <p>
 * Includes:
 * * root
 * * abTestContainer
 * * arrivalDate
 * * arrivalTime
 * * departureDate
 * * departureTime
 * * divider
 * * divider2
 * * duration
 * * labelContainer
 * * mainLayout
 * * route
 * * selectButton
 * * subscriptionTitle
 * * trainData
 * * trainLabelTxt
 * * trainName
 * * trainNameA
 * * trainRoute
 * * trainRouteA
 * * typeLayout
 * * wagonTypeLayout
 * * womanWagonLabel
 */
public final class CellTrainBinding implements ViewBinding {
    /**
     * The inflated CardView that getRoot returns. When inflate was called without attaching,
     * callers add this view to their hierarchy themselves.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Typed as ConstraintLayout. The result of the generic lookup is cast when bind assigns it, so
     * a view of another class under this id throws ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout abTestContainer;

    @NonNull
    public final TextView arrivalDate;

    @NonNull
    public final TextView arrivalTime;

    @NonNull
    public final TextView departureDate;

    @NonNull
    public final TextView departureTime;

    /**
     * Both dividers are typed as plain View, so any view class under those ids is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView duration;

    @NonNull
    public final RelativeLayout labelContainer;

    @NonNull
    public final RelativeLayout mainLayout;

    /**
     * route is an ImageButton and selectButton is a Button. The binding attaches no listeners, so
     * callers must set their own.
     */
    @NonNull
    public final ImageButton route;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final TextView subscriptionTitle;

    @NonNull
    public final LinearLayout trainData;

    @NonNull
    public final TextView trainLabelTxt;

    @NonNull
    public final TextView trainName;

    /**
     * trainNameA and trainRouteA are views separate from trainName and trainRoute, each resolved
     * through its own id.
     */
    @NonNull
    public final TextView trainNameA;

    @NonNull
    public final TextView trainRoute;

    @NonNull
    public final TextView trainRouteA;

    /**
     * bind finds typeLayout and wagonTypeLayout independently by searching below the root. Their
     * nesting in the layout does not affect the lookup.
     */
    @NonNull
    public final HorizontalScrollView typeLayout;

    @NonNull
    public final LinearLayout wagonTypeLayout;

    @NonNull
    public final TextView womanWagonLabel;

    /**
     * Private, so the only source of arguments is bind, which has already checked each of them for
     * null.
     */
    private CellTrainBinding(@NonNull CardView rootView, @NonNull ConstraintLayout abTestContainer,
            @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
            @NonNull TextView departureDate, @NonNull TextView departureTime, @NonNull View divider,
            @NonNull View divider2, @NonNull TextView duration,
            @NonNull RelativeLayout labelContainer, @NonNull RelativeLayout mainLayout,
            @NonNull ImageButton route, @NonNull Button selectButton,
            @NonNull TextView subscriptionTitle, @NonNull LinearLayout trainData,
            @NonNull TextView trainLabelTxt, @NonNull TextView trainName,
            @NonNull TextView trainNameA, @NonNull TextView trainRoute,
            @NonNull TextView trainRouteA, @NonNull HorizontalScrollView typeLayout,
            @NonNull LinearLayout wagonTypeLayout, @NonNull TextView womanWagonLabel) {
        this.rootView = rootView;
        this.abTestContainer = abTestContainer;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.divider = divider;
        this.divider2 = divider2;
        this.duration = duration;
        this.labelContainer = labelContainer;
        this.mainLayout = mainLayout;
        this.route = route;
        this.selectButton = selectButton;
        this.subscriptionTitle = subscriptionTitle;
        this.trainData = trainData;
        this.trainLabelTxt = trainLabelTxt;
        this.trainName = trainName;
        this.trainNameA = trainNameA;
        this.trainRoute = trainRoute;
        this.trainRouteA = trainRouteA;
        this.typeLayout = typeLayout;
        this.wagonTypeLayout = wagonTypeLayout;
        this.womanWagonLabel = womanWagonLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CellTrainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout parameters of the XML root are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellTrainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root take layout parameters
        // from parent without being added yet. It also makes inflate return the card itself rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.cell_train, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTrainBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Leaving the labelled block on any failed lookup jumps to the shared error path. Because
        // id holds the id of the last lookup made, the message names the view that failed. Lookups
        // run in field order, so if both arrivalDate and duration are missing, arrivalDate is the
        // one named.
        missingId: {
            ConstraintLayout abTestContainer = ViewBindings.findChildViewById(rootView, id = R.id.abTestContainer);
            if (abTestContainer == null) {
                break missingId;
            }

            TextView arrivalDate = ViewBindings.findChildViewById(rootView, id = R.id.arrivalDate);
            if (arrivalDate == null) {
                break missingId;
            }

            TextView arrivalTime = ViewBindings.findChildViewById(rootView, id = R.id.arrivalTime);
            if (arrivalTime == null) {
                break missingId;
            }

            TextView departureDate = ViewBindings.findChildViewById(rootView, id = R.id.departureDate);
            if (departureDate == null) {
                break missingId;
            }

            TextView departureTime = ViewBindings.findChildViewById(rootView, id = R.id.departureTime);
            if (departureTime == null) {
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
            if (divider == null) {
                break missingId;
            }

            View divider2 = ViewBindings.findChildViewById(rootView, id = R.id.divider2);
            if (divider2 == null) {
                break missingId;
            }

            TextView duration = ViewBindings.findChildViewById(rootView, id = R.id.duration);
            if (duration == null) {
                break missingId;
            }

            RelativeLayout labelContainer = ViewBindings.findChildViewById(rootView, id = R.id.labelContainer);
            if (labelContainer == null) {
                break missingId;
            }

            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id = R.id.mainLayout);
            if (mainLayout == null) {
                break missingId;
            }

            ImageButton route = ViewBindings.findChildViewById(rootView, id = R.id.route);
            if (route == null) {
                break missingId;
            }

            Button selectButton = ViewBindings.findChildViewById(rootView, id = R.id.selectButton);
            if (selectButton == null) {
                break missingId;
            }

            TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id = R.id.subscriptionTitle);
            if (subscriptionTitle == null) {
                break missingId;
            }

            LinearLayout trainData = ViewBindings.findChildViewById(rootView, id = R.id.trainData);
            if (trainData == null) {
                break missingId;
            }

            TextView trainLabelTxt = ViewBindings.findChildViewById(rootView, id = R.id.trainLabelTxt);
            if (trainLabelTxt == null) {
                break missingId;
            }

            TextView trainName = ViewBindings.findChildViewById(rootView, id = R.id.trainName);
            if (trainName == null) {
                break missingId;
            }

            TextView trainNameA = ViewBindings.findChildViewById(rootView, id = R.id.trainNameA);
            if (trainNameA == null) {
                break missingId;
            }

            TextView trainRoute = ViewBindings.findChildViewById(rootView, id = R.id.trainRoute);
            if (trainRoute == null) {
                break missingId;
            }

            TextView trainRouteA = ViewBindings.findChildViewById(rootView, id = R.id.trainRouteA);
            if (trainRouteA == null) {
                break missingId;
            }

            HorizontalScrollView typeLayout = ViewBindings.findChildViewById(rootView, id = R.id.typeLayout);
            if (typeLayout == null) {
                break missingId;
            }

            LinearLayout wagonTypeLayout = ViewBindings.findChildViewById(rootView, id = R.id.wagonTypeLayout);
            if (wagonTypeLayout == null) {
                break missingId;
            }

            TextView womanWagonLabel = ViewBindings.findChildViewById(rootView, id = R.id.womanWagonLabel);
            if (womanWagonLabel == null) {
                break missingId;
            }

            // The root is cast only after all children have been found, so a root that is not a
            // CardView fails here with ClassCastException instead of the missing-view error.
            return new CellTrainBinding((CardView) rootView, abTestContainer, arrivalDate,
                    arrivalTime, departureDate, departureTime, divider, divider2, duration,
                    labelContainer, mainLayout, route, selectButton, subscriptionTitle, trainData,
                    trainLabelTxt, trainName, trainNameA, trainRoute, trainRouteA, typeLayout,
                    wagonTypeLayout, womanWagonLabel);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
