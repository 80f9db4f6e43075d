/*
 * Binds view_jasyl_juma_additional_product, a RelativeLayout holding a banner text, a discount
 * text, a SwitchCompat and a times-left text. inflate creates the layout and passes its root to
 * bind. bind resolves the four children by id in order and throws on the first absent one, and the
 * final fields are set once in the private constructor.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class ViewJasylJumaAdditionalProductBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBanner;

  @NonNull
  public final TextView discount;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView timesLeftTextview;

  private ViewJasylJumaAdditionalProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addBanner, @NonNull TextView discount, @NonNull SwitchCompat switchButton,
      @NonNull TextView timesLeftTextview) {
    this.rootView = rootView;
    this.addBanner = addBanner;
    this.discount = discount;
    this.switchButton = switchButton;
    this.timesLeftTextview = timesLeftTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasylJumaAdditionalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasylJumaAdditionalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, so the value
    // returned is the layout root itself.
    View root = inflater.inflate(R.layout.view_jasyl_juma_additional_product, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasylJumaAdditionalProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // For example, if add_banner and discount resolve but switch_button does not, id equals
    // R.id.switch_button at the break and times_left_textview is never looked up.
    missingId: {
      id = R.id.add_banner;
      TextView addBanner = ViewBindings.findChildViewById(rootView, id);
      if (addBanner == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.times_left_textview;
      TextView timesLeftTextview = ViewBindings.findChildViewById(rootView, id);
      if (timesLeftTextview == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views. The cast throws ClassCastException if
      // the root is some other view class.
      return new ViewJasylJumaAdditionalProductBinding((RelativeLayout) rootView, addBanner,
          discount, switchButton, timesLeftTextview);
    }
    // The resource name in "package:type/entry" form is appended to the fixed message and thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
