/*
 * Declares the typed fields of the item_train_review data-binding layout: an author info text, an
 * expandable review text and a wagon number text. The static inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, and bind goes through ViewDataBinding.bind. Creating the
 * concrete instance and filling these fields is therefore left to the data-binding runtime.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent to the
 * deprecated ones that take it explicitly.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.ExpandableTextView;

/**
 * Abstract data-binding base for item_train_review; ItemTrainReviewBindingImpl is the instance.
 */
public abstract class ItemTrainReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorInfo;

  @NonNull
  public final ExpandableTextView reviewText;

  @NonNull
  public final TextView wagonNumber;

  /**
   * Public so a subclass can pass in the views it resolved; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  public ItemTrainReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorInfo, ExpandableTextView reviewText, TextView wagonNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorInfo = authorInfo;
    this.reviewText = reviewText;
    this.wagonNumber = wagonNumber;
  }

  @NonNull
  public static ItemTrainReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the row is created standalone.
    return ViewDataBinding.<ItemTrainReviewBinding>inflateInternal(inflater, R.layout.item_train_review, null, false, component);
  }

  @NonNull
  public static ItemTrainReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrainReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, the attach flag is handed to the runtime as is rather than
    // handled with addView here.
    return ViewDataBinding.<ItemTrainReviewBinding>inflateInternal(inflater, R.layout.item_train_review, parent, attachToParent, component);
  }

  public static ItemTrainReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast back to this abstract type.
    return (ItemTrainReviewBinding)bind(component, view, R.layout.item_train_review);
  }
}
