/*
 * Binds the home screen layout: a ConstraintLayout root holding a divider, a card, three images, a
 * scroll view, five included sub-layouts, two loader layouts, three lists, two shimmer views, a
 * swipe refresh container, five texts and two linear layouts. Each included sub-layout is found as
 * a plain view and then wrapped by its own binding class's bind, so the result nests
 * ListWithHeaderBinding and CardItemBinding3 objects. Lookups run one after another, and the first
 * absent view aborts with a NullPointerException. A failure inside a nested bind comes out of that
 * class unchanged. A returned binding therefore has all twenty-six fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;
import android.widget.LinearLayout;

public final class HomeFragmentBinding {
  /**
   * Private and returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind applies no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView card;

  /**
   * An image.
   */
  @NonNull
  public final ImageView imageFirst;

  /**
   * An image.
   */
  @NonNull
  public final ImageView imageSecond;

  /**
   * An image.
   */
  @NonNull
  public final ImageView imageThird;

  /**
   * A nested scroll component.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds a binding of the included layout rather than the view itself; the view found in bind is
   * passed to ListWithHeaderBinding.bind and only the returned object is kept.
   */
  @NonNull
  public final ListWithHeaderBinding includeFirst;

  @NonNull
  public final ListWithHeaderBinding includeSecond;

  /**
   * Unlike the other four includes, this one is wrapped with CardItemBinding3, so the included
   * layout must pass that class's bind.
   */
  @NonNull
  public final CardItemBinding3 includeThird;

  @NonNull
  public final ListWithHeaderBinding includeFourth;

  @NonNull
  public final ListWithHeaderBinding includeFifth;

  /**
   * A loading component.
   */
  @NonNull
  public final LoaderLayout loaderFirst;

  /**
   * A loading component.
   */
  @NonNull
  public final LoaderLayout loaderSecond;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final RecyclerView listThird;

  /**
   * shimmer and loadingPlaceholder are both ShimmerFrameLayout fields, each found under its own
   * id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * A refresh component.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * contentLayout, loadingPlaceholder and profileView are found through R.id constants instead of
   * literal ids, but they go through the same missing-id check.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout loadingPlaceholder;

  @NonNull
  public final LinearLayout profileView;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialCardView card, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull NestedScrollView scrollView,
      @NonNull ListWithHeaderBinding includeFirst, @NonNull ListWithHeaderBinding includeSecond,
      @NonNull CardItemBinding3 includeThird, @NonNull ListWithHeaderBinding includeFourth,
      @NonNull ListWithHeaderBinding includeFifth, @NonNull LoaderLayout loaderFirst,
      @NonNull LoaderLayout loaderSecond, @NonNull RecyclerView listFirst,
      @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView captionText, @NonNull TextView footerText, @NonNull LinearLayout contentLayout, @NonNull ShimmerFrameLayout loadingPlaceholder, @NonNull LinearLayout profileView) {
    this.rootView = rootView;
    this.divider = divider;
    this.card = card;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.scrollView = scrollView;
    this.includeFirst = includeFirst;
    this.includeSecond = includeSecond;
    this.includeThird = includeThird;
    this.includeFourth = includeFourth;
    this.includeFifth = includeFifth;
    this.loaderFirst = loaderFirst;
    this.loaderSecond = loaderSecond;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.shimmer = shimmer;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.loadingPlaceholder = loadingPlaceholder;
    this.profileView = profileView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558507, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these steps only decides which id is reported when several are missing; the
      // earliest in the sequence wins.
      id = 2131361950;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362044;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362439;
      // FlowHeaderBinding binds this same id value as a ShapeableImageView; here any ImageView
      // passes the cast.
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362444;
      ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362496;
      ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131362606;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362616;
      // Included roots are fetched untyped because their contents are checked by the nested bind,
      // not here.
      View includeFirst = ViewBindings.findChildViewById(rootView, id);
      if (includeFirst == null) {
        break missingId;
      }
      // If ListWithHeaderBinding.bind throws, its exception leaves this method directly and the
      // outer missing-id message is never built.
      ListWithHeaderBinding binding_includeFirst = ListWithHeaderBinding.bind(includeFirst);

      id = 2131362688;
      View includeSecond = ViewBindings.findChildViewById(rootView, id);
      if (includeSecond == null) {
        break missingId;
      }
      ListWithHeaderBinding binding_includeSecond = ListWithHeaderBinding.bind(includeSecond);

      id = 2131362711;
      View includeThird = ViewBindings.findChildViewById(rootView, id);
      if (includeThird == null) {
        break missingId;
      }
      // CardItemBinding3.bind receives the included view, and any failure in it likewise
      // propagates unchanged.
      CardItemBinding3 binding_includeThird = CardItemBinding3.bind(includeThird);

      id = 2131362723;
      View includeFourth = ViewBindings.findChildViewById(rootView, id);
      if (includeFourth == null) {
        break missingId;
      }
      ListWithHeaderBinding binding_includeFourth = ListWithHeaderBinding.bind(includeFourth);

      id = 2131362784;
      View includeFifth = ViewBindings.findChildViewById(rootView, id);
      if (includeFifth == null) {
        break missingId;
      }
      ListWithHeaderBinding binding_includeFifth = ListWithHeaderBinding.bind(includeFifth);

      id = 2131362895;
      LoaderLayout loaderFirst = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderFirst == null) {
        break missingId;
      }

      id = 2131362897;
      LoaderLayout loaderSecond = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderSecond == null) {
        break missingId;
      }

      id = 2131363217;
      RecyclerView listFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = 2131363242;
      RecyclerView listSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = 2131363251;
      RecyclerView listThird = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listThird == null) {
        break missingId;
      }

      id = 2131363418;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = 2131363457;
      // Like every lookup here, this one only checks that the id exists somewhere below the root;
      // how refreshLayout is nested relative to scrollView or the lists is not checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363744;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363901;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364021;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364084;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131364085;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The generic findChildViewById takes its type from the assignment, so a view of the wrong
      // type shows up as a ClassCastException at this line with no explicit cast written.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading_placeholder;
      ShimmerFrameLayout loadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholder == null) {
        break missingId;
      }

      id = R.id.profile_view;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after every child and nested binding has been
      // built.
      return new HomeFragmentBinding((ConstraintLayout) rootView, divider, card, imageFirst,
          imageSecond, imageThird, scrollView, binding_includeFirst, binding_includeSecond,
          binding_includeThird, binding_includeFourth, binding_includeFifth, loaderFirst,
          loaderSecond, listFirst, listSecond, listThird, shimmer, refreshLayout, titleText,
          subtitleText, detailText, captionText, footerText, contentLayout, loadingPlaceholder, profileView);
    }
    // If only the R.id.profile_view lookup fails, id holds that value and the message names its
    // resource entry. Ids inside the nested includes never reach this point, because their
    // failures throw from inside their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
