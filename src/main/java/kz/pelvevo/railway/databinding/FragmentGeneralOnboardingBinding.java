/*
 * Inflates the general onboarding layout and binds its FrameLayout root plus five children: a dots
 * LinearLayout, next and search-tickets buttons, a TextView used as the skip control, and a
 * ViewPager2. Each inflate delegates to bind, which resolves the children in that order. It throws
 * NullPointerException naming the first ID it cannot find.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kz.pelvevo.railway.R;

public final class FragmentGeneralOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button searchTicketsButton;

  /**
   * Declared as TextView, not Button, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGeneralOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dotsLayout, @NonNull Button nextButton,
      @NonNull Button searchTicketsButton, @NonNull TextView skipButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.nextButton = nextButton;
    this.searchTicketsButton = searchTicketsButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root proper layout params without
    // attaching it; addView then attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_general_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the ID just searched,
    // which the code after the block reports.
    missingId: {
      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.search_tickets_button;
      Button searchTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchTicketsButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout; another type throws
      // ClassCastException.
      return new FragmentGeneralOnboardingBinding((FrameLayout) rootView, dotsLayout, nextButton,
          searchTicketsButton, skipButton, viewPager);
    }
    // getResourceName yields the full resource name for the missing ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
