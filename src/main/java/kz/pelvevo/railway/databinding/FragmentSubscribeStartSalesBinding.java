/*
 * Wraps the fragment_subscribe_start_sales layout, rooted in a ScrollView, and exposes nineteen
 * child views. These include labels and titles, an email field, minus and plus buttons beside a
 * passenger-count label, subscribe and close buttons, and the containers container,
 * subscribeContainer, successContainer and wagonTypeLayout. Every inflation goes through bind,
 * which looks the children up by ID in constructor-parameter order and stops at the first absent
 * one. An instance therefore exists only when all nineteen are found, so callers can use each
 * public field without a null check.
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

public final class FragmentSubscribeStartSalesBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ScrollView so callers get the concrete root without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView anyPlaceLabel;

  /**
   * close, minusButton, plusButton and subscribeButton are typed as Button, while ok and
   * sendToEmail are typed as TextView. Without a cast, only TextView methods are available on
   * those two.
   */
  @NonNull
  public final Button close;

  @NonNull
  public final CardView container;

  /**
   * Typed as EditText, so its text can be read and edited through that API without a cast.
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

  /**
   * subscribeContainer and successContainer are separate LinearLayouts under the same root, so
   * code can show or hide each one independently.
   */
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
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * stored as given, with no checks of their own.
   */
  private FragmentSubscribeStartSalesBinding(@NonNull ScrollView rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeStartSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeStartSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning the ScrollView root itself rather than the
    // parent. Attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_subscribe_start_sales, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeStartSalesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each step assigns id before calling findChildViewById, so the value left after a break is
      // the ID that failed.
      id = R.id.anyPlaceLabel;
      TextView anyPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (anyPlaceLabel == null) {
        break missingId;
      }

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

      // Worked case: if emailField is absent, the lookups for anyPlaceLabel, close and container
      // succeed and this one breaks out. id still holds R.id.emailField, and the remaining fifteen
      // IDs are never checked.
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

      // The ScrollView cast throws ClassCastException if bind is given a root of another type. The
      // argument order must match the private constructor's parameter order, since several
      // parameters share a type.
      return new FragmentSubscribeStartSalesBinding((ScrollView) rootView, anyPlaceLabel, close,
          container, emailField, lowerPlaceLabel, minusButton, ok, passengerCountLabel, plusButton,
          publicOfferLabel, sendToEmail, subscribeButton, subscribeContainer, successContainer,
          title, titlePlaces, titleSendEmail, upperPlaceLabel, wagonTypeLayout);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // id/emailField. The failure surfaces as a NullPointerException, so callers handling a missing
    // view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
