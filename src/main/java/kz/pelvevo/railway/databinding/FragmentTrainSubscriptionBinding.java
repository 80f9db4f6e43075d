/*
 * Gives typed access to the train-subscription form's views. The inflate methods load
 * R.layout.fragment_train_subscription and pass the result to bind. bind looks up each required
 * child by id and builds an immutable holder whose root is a ScrollView. It fails fast with a
 * NullPointerException naming the first id it cannot find, so callers get either a complete
 * binding or none. No listeners, text or state are set here; the fields are final and assigned
 * once in the private constructor.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentTrainSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView anyPlaceLabel;

  @NonNull
  public final Button close;

  @NonNull
  public final CardView container;

  /**
   * The only EditText among the bound views; the others are labels, buttons and containers.
   */
  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView lowerPlaceLabel;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView passengerCountLabel;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView publicOfferLabel;

  @NonNull
  public final TextView sendToEmail;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePlaces;

  @NonNull
  public final TextView titleSendEmail;

  @NonNull
  public final TextView upperPlaceLabel;

  @NonNull
  public final LinearLayout wagonTypeLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentTrainSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull TextView anyPlaceLabel, @NonNull Button close, @NonNull CardView container,
      @NonNull EditText emailField, @NonNull TextView lowerPlaceLabel, @NonNull Button minusButton,
      @NonNull TextView ok, @NonNull TextView passengerCountLabel, @NonNull Button plusButton,
      @NonNull TextView publicOfferLabel, @NonNull TextView sendToEmail,
      @NonNull Button subscribeButton, @NonNull LinearLayout subscribeContainer,
      @NonNull LinearLayout successContainer, @NonNull TextView title,
      @NonNull TextView titlePlaces, @NonNull TextView titleSendEmail,
      @NonNull TextView upperPlaceLabel, @NonNull LinearLayout wagonTypeLayout) {
    this.rootView = rootView;
    this.anyPlaceLabel = anyPlaceLabel;
    this.close = close;
    this.container = container;
    this.emailField = emailField;
    this.lowerPlaceLabel = lowerPlaceLabel;
    this.minusButton = minusButton;
    this.ok = ok;
    this.passengerCountLabel = passengerCountLabel;
    this.plusButton = plusButton;
    this.publicOfferLabel = publicOfferLabel;
    this.sendToEmail = sendToEmail;
    this.subscribeButton = subscribeButton;
    this.subscribeContainer = subscribeContainer;
    this.successContainer = successContainer;
    this.title = title;
    this.titlePlaces = titlePlaces;
    this.titleSendEmail = titleSendEmail;
    this.upperPlaceLabel = upperPlaceLabel;
    this.wagonTypeLayout = wagonTypeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was given to bind, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentTrainSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is what bind expects. When a parent is given, it still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_train_subscription, parent, false);
    // Attaching is done by hand after inflating; passing attachToParent true with a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was missing.
    int id;
    // The labeled block is left by break at the first missing view, and only that path reaches the
    // code after it; a full match returns from inside the block.
    missingId: {
      id = R.id.anyPlaceLabel;
      // findChildViewById searches the descendants of rootView. A view whose id matches but whose
      // class differs fails at this assignment with a ClassCastException, not with a null.
      TextView anyPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (anyPlaceLabel == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so when several views are missing the error names
      // the first one in that order, e.g. close before container.
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.lowerPlaceLabel;
      TextView lowerPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowerPlaceLabel == null) {
        break missingId;
      }

      id = R.id.minusButton;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.passengerCountLabel;
      TextView passengerCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountLabel == null) {
        break missingId;
      }

      id = R.id.plusButton;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.publicOfferLabel;
      TextView publicOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (publicOfferLabel == null) {
        break missingId;
      }

      id = R.id.sendToEmail;
      TextView sendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendToEmail == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribeContainer;
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.successContainer;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePlaces;
      TextView titlePlaces = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaces == null) {
        break missingId;
      }

      id = R.id.titleSendEmail;
      TextView titleSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleSendEmail == null) {
        break missingId;
      }

      id = R.id.upperPlaceLabel;
      TextView upperPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (upperPlaceLabel == null) {
        break missingId;
      }

      id = R.id.wagonTypeLayout;
      LinearLayout wagonTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonTypeLayout == null) {
        break missingId;
      }

      // rootView is cast to ScrollView, so a layout with a different root type throws
      // ClassCastException even when every child was found.
      return new FragmentTrainSubscriptionBinding((ScrollView) rootView, anyPlaceLabel, close,
          container, emailField, lowerPlaceLabel, minusButton, ok, passengerCountLabel, plusButton,
          publicOfferLabel, sendToEmail, subscribeButton, subscribeContainer, successContainer,
          title, titlePlaces, titleSendEmail, upperPlaceLabel, wagonTypeLayout);
    }
    // The message names the full resource, for example "kz.pelvevo.railway:id/emailField".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
