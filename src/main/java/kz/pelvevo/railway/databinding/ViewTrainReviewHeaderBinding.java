/*
 * Declares the data binding holder for view_train_review_header, a layout with a rating number, a
 * star rating view, a based-on text and two LinearLayouts. The class is abstract. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding's own bind;
 * the result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller supply it.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aids61517.easyratingview.EasyRatingView;

import kz.pelvevo.railway.R;

public abstract class ViewTrainReviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseOnText;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final EasyRatingView ratingStarView;

  /**
   * Subclasses pass the binding component, the root view and their count of observed local fields
   * to ViewDataBinding, then the resolved child views. These are stored here without any null
   * check.
   */
  public ViewTrainReviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseOnText, LinearLayout categoriesContainer, LinearLayout linearLayout,
      TextView ratingNumber, EasyRatingView ratingStarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseOnText = baseOnText;
    this.categoriesContainer = categoriesContainer;
    this.linearLayout = linearLayout;
    this.ratingNumber = ratingNumber;
    this.ratingStarView = ratingStarView;
  }

  @NonNull
  public static ViewTrainReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrainReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attachToParent goes straight to the library,
    // so no separate addView step happens here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_train_review_header, parent, attachToParent, component);
  }

  @NonNull
  public static ViewTrainReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrainReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTrainReviewHeaderBinding>inflateInternal(inflater, R.layout.view_train_review_header, null, false, component);
  }

  public static ViewTrainReviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTrainReviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type; the layout ID passed in tells the library
    // which binding to build for the view.
    return (ViewTrainReviewHeaderBinding)bind(component, view, R.layout.view_train_review_header);
  }
}
