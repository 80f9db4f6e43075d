/*
 * Declares the data-binding class for the fragment_car_reviews_bottom_sheet layout and exposes
 * eight of its views as typed fields. Unlike the plain view bindings, it extends ViewDataBinding
 * and is abstract. Every inflate and bind overload therefore goes through the data binding
 * library, which creates the concrete binding for this layout and supplies the views to the
 * constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kz.pelvevo.railway.R;

public abstract class FragmentCarReviewsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reviewsRecycler;

  public FragmentCarReviewsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carTypeText, ImageView close, TextView emptyText,
      ConstraintLayout header, TextView headerTitle, NestedScrollView nestedScrollView,
      ProgressBar progressBar, RecyclerView reviewsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carTypeText = carTypeText;
    this.close = close;
    this.emptyText = emptyText;
    this.header = header;
    this.headerTitle = headerTitle;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.reviewsRecycler = reviewsRecycler;
  }

  @NonNull
  public static FragmentCarReviewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarReviewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes no parent and no attach; inflateInternal inflates the layout and binds it in a single
    // step.
    return ViewDataBinding.<FragmentCarReviewsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_car_reviews_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentCarReviewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarReviewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Attaching is left to inflateInternal, so unlike the view bindings no separate addView call
    // follows.
    return ViewDataBinding.<FragmentCarReviewsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_car_reviews_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarReviewsBottomSheetBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so inflating and binding resolve the same
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarReviewsBottomSheetBinding bind(@NonNull View view, Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id; the cast narrows the
    // returned binding to this class.
    return (FragmentCarReviewsBottomSheetBinding)bind(component, view, R.layout.fragment_car_reviews_bottom_sheet);
  }
}
