/*
 * Inflates the jasyl juma info layout and binds its LinearLayout root with a single dragger
 * ImageView; inflate feeds bind, which throws if that image is absent.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.pelvevo.railway.R;

public final class FragmentJasylJumaInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draggerImage;

  private FragmentJasylJumaInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView draggerImage) {
    this.rootView = rootView;
    this.draggerImage = draggerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJasylJumaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJasylJumaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_jasyl_juma_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJasylJumaInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is the only lookup; a break leaves id equal to R.id.dragger_image for the error
    // message.
    missingId: {
      id = R.id.dragger_image;
      ImageView draggerImage = ViewBindings.findChildViewById(rootView, id);
      if (draggerImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentJasylJumaInfoBinding((LinearLayout) rootView, draggerImage);
    }
    // getResourceName turns the ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
