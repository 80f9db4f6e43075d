/*
 * Binds the fragment_train_reviews_bottom_sheet_ab layout, whose ConstraintLayout root holds
 * sixteen required children, to final typed fields. Fifteen are views, including text filters, a
 * RecyclerView, two scroll containers, a ShimmerFrameLayout and custom review views. The
 * sixteenth, wagon_header_layout, is wrapped in a nested ItemReviewHeaderShimmerBinding instead of
 * being stored as a view. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the children alphabetically by field name, building the nested binding in passing, and
 * calls the private constructor only after every lookup succeeds. On the first missing ID it
 * throws, so a holder never has a null field.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.reviews.TrainReviewHeaderView;
import kz.pelvevo.railway.reviews.views.ViewFeedbackAllPhotos;

public final class FragmentTrainReviewsBottomSheetAbBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to ConstraintLayout. The header field below is a
   * separate ConstraintLayout found among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFeedbackAllPhotos allPhotosContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout filtersContainer;

  /**
   * findChildViewById does not match the root itself, so this is always a descendant, distinct
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TrainReviewHeaderView headerTrainReview;

  @NonNull
  public final TextView negative;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newFeeds;

  @NonNull
  public final TextView positive;

  @NonNull
  public final RecyclerView reviewsRecycler;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Holds a binding object, not a view. Views inside the included wagon_header_layout are reached
   * through this field rather than directly on this class.
   */
  @NonNull
  public final ItemReviewHeaderShimmerBinding wagonHeaderLayout;

  @NonNull
  public final TextView withPhoto;

  private FragmentTrainReviewsBottomSheetAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFeedbackAllPhotos allPhotosContainer, @NonNull ImageView close,
      @NonNull TextView emptyText, @NonNull LinearLayout filtersContainer,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitle,
      @NonNull TrainReviewHeaderView headerTrainReview, @NonNull TextView negative,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView newFeeds,
      @NonNull TextView positive, @NonNull RecyclerView reviewsRecycler,
      @NonNull HorizontalScrollView scrollView, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull ItemReviewHeaderShimmerBinding wagonHeaderLayout, @NonNull TextView withPhoto) {
    this.rootView = rootView;
    this.allPhotosContainer = allPhotosContainer;
    this.close = close;
    this.emptyText = emptyText;
    this.filtersContainer = filtersContainer;
    this.header = header;
    this.headerTitle = headerTitle;
    this.headerTrainReview = headerTrainReview;
    this.negative = negative;
    this.nestedScrollView = nestedScrollView;
    this.newFeeds = newFeeds;
    this.positive = positive;
    this.reviewsRecycler = reviewsRecycler;
    this.scrollView = scrollView;
    this.shimmerContainer = shimmerContainer;
    this.wagonHeaderLayout = wagonHeaderLayout;
    this.withPhoto = withPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainReviewsBottomSheetAbBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainReviewsBottomSheetAbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the ConstraintLayout root needed by
    // bind. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_train_reviews_bottom_sheet_ab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainReviewsBottomSheetAbBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so any break leaves it on the first missing child. For
    // example, if negative is absent, the first six lookups pass, id holds R.id.negative, and the
    // message ends with "id/negative". Later children are never checked in that case.
    missingId: {
      id = R.id.all_photos_container;
      // findChildViewById is generic, so the custom type is inferred. A view with this ID of
      // another class fails with ClassCastException at the assignment.
      ViewFeedbackAllPhotos allPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (allPhotosContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filters_container;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_train_review;
      TrainReviewHeaderView headerTrainReview = ViewBindings.findChildViewById(rootView, id);
      if (headerTrainReview == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.new_feeds;
      TextView newFeeds = ViewBindings.findChildViewById(rootView, id);
      if (newFeeds == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.reviews_recycler;
      RecyclerView reviewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      // ShimmerFrameLayout comes from the shimmer library; this holder only keeps the reference
      // and does not start or stop it.
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.wagon_header_layout;
      // Taken as a plain View because it is handed whole to the nested binding, not stored
      // directly.
      View wagonHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (wagonHeaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before with_photo is checked. If with_photo then turns out missing,
      // the nested binding is discarded and the thrown message names with_photo.
      ItemReviewHeaderShimmerBinding binding_wagonHeaderLayout = ItemReviewHeaderShimmerBinding.bind(wagonHeaderLayout);

      id = R.id.with_photo;
      TextView withPhoto = ViewBindings.findChildViewById(rootView, id);
      if (withPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments
      // follow the constructor's order, with the nested binding in the wagonHeaderLayout slot.
      return new FragmentTrainReviewsBottomSheetAbBinding((ConstraintLayout) rootView,
          allPhotosContainer, close, emptyText, filtersContainer, header, headerTitle,
          headerTrainReview, negative, nestedScrollView, newFeeds, positive, reviewsRecycler,
          scrollView, shimmerContainer, binding_wagonHeaderLayout, withPhoto);
    }
    // getResourceName turns the stored int into "package:id/name" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
