/*
 * Binds the shimmer_screen layout, whose root is a MotionLayout, to thirty-seven typed references.
 * bind finds each required descendant by id in a fixed order and stores it in a final field. Two
 * entries are included sub-layouts: for empty_state and header it first finds the container view,
 * then hands it to ShimmerListBinding.bind or HeaderBinding.bind and keeps the nested binding
 * instead of the view. inflate builds the tree from the layout and feeds its root to bind. The
 * first lookup that finds nothing ends bind with a NullPointerException naming that id's resource,
 * so no partial binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ShimmerScreenBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Typed as the app's own LoaderLayout, so the view under the screen_loader id must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoaderLayout loader;

  /**
   * Holds the binding returned by ShimmerListBinding.bind for the empty_state container, not the
   * container view itself, so callers reach that sub-layout's views through this nested binding.
   */
  @NonNull
  public final ShimmerListBinding emptyState;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * One of two separate ShimmerFrameLayout views; this is shimmer_layout and menuShimmer is
   * menu_shimmer. This class starts or stops neither, so each must be driven on its own by the
   * caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cartBarLayout;

  @NonNull
  public final MaterialButton cartItemsButton;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final TextView checkoutText;

  /**
   * emptyView is a LinearLayout found under empty_view and is distinct from emptyState, which
   * wraps the empty_state sub-layout through a nested binding.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView favoriteButton;

  /**
   * Nested binding produced by HeaderBinding.bind on the header container; like emptyState, it
   * wraps an included layout rather than a single view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final ShimmerFrameLayout menuShimmer;

  @NonNull
  public final ImageView scrollTopButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Private; bind is its only caller and calls it only after all thirty-seven lookups succeeded
   * and both nested bindings were built, so every argument is non-null.
   */
  private ShimmerScreenBinding(@NonNull MotionLayout rootView, @NonNull TextView headerText,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView avatarImage, @NonNull ImageView coverImage, @NonNull ImageView badgeImage,
      @NonNull ImageView iconImage, @NonNull ImageView thumbImage, @NonNull RecyclerView itemList,
      @NonNull ConstraintLayout cardLayout, @NonNull LinearLayout rowLayout,
      @NonNull RelativeLayout bannerLayout, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull LoaderLayout loader,
      @NonNull ShimmerListBinding emptyState, @NonNull RelativeLayout contentContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView footnoteText, @NonNull ImageView backButton, @NonNull LinearLayout cartBarLayout, @NonNull MaterialButton cartItemsButton, @NonNull MaterialButton checkoutButton, @NonNull TextView checkoutText, @NonNull LinearLayout emptyView, @NonNull ImageView favoriteButton, @NonNull HeaderBinding header, @NonNull TextView itemCountText, @NonNull ImageView menuButton, @NonNull RecyclerView menuRecycler, @NonNull ShimmerFrameLayout menuShimmer, @NonNull ImageView scrollTopButton, @NonNull ImageView searchButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.overlayFrame = overlayFrame;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.itemList = itemList;
    this.cardLayout = cardLayout;
    this.rowLayout = rowLayout;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.mainLayout = mainLayout;
    this.loader = loader;
    this.emptyState = emptyState;
    this.contentContainer = contentContainer;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.backButton = backButton;
    this.cartBarLayout = cartBarLayout;
    this.cartItemsButton = cartItemsButton;
    this.checkoutButton = checkoutButton;
    this.checkoutText = checkoutText;
    this.emptyView = emptyView;
    this.favoriteButton = favoriteButton;
    this.header = header;
    this.itemCountText = itemCountText;
    this.menuButton = menuButton;
    this.menuRecycler = menuRecycler;
    this.menuShimmer = menuShimmer;
    this.scrollTopButton = scrollTopButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
  }

  /**
   * Returns the MotionLayout root that bind received. When inflate ran with attachToParent false,
   * this view has no parent yet and the caller must place it.
   */
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the shimmer_screen root rather than parent;
    // bind needs that root to search under and to cast to MotionLayout.
    View root = inflater.inflate(R.layout.shimmer_screen, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so a break leaves id naming the view that returned
   * null. The return inside the block is reached only when all thirty-seven were found, and the
   * MotionLayout cast there throws ClassCastException for any other root type.
   */
  @NonNull
  public static ShimmerScreenBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Several ids carry a screen_ prefix the field names lack: screen_action_button,
      // screen_avatar_image, screen_item_list, screen_footer_layout, screen_loader and
      // screen_subtitle_text. Failure messages use the prefixed ids.
      id = R.id.screen_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.screen_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.screen_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.screen_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.screen_loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Found as a plain View because only the container is needed here; the nested binding is
      // built from it next.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs only after the null check above, so ShimmerListBinding.bind always receives the found
      // container; the nested binding, not the raw view, is what the constructor receives.
      ShimmerListBinding binding_emptyState = ShimmerListBinding.bind(emptyState);

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The detail_text id is stored in titleText, so a failure here names detail_text, not a name
      // matching the field.
      id = R.id.detail_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.screen_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart_bar_layout;
      LinearLayout cartBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartBarLayout == null) {
        break missingId;
      }

      id = R.id.cart_items_button;
      MaterialButton cartItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsButton == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkout_text;
      TextView checkoutText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.header;
      // Same two-step pattern as empty_state: the container must be found before
      // HeaderBinding.bind runs on it, and the nested binding, not headerView, goes into the
      // header field.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderBinding header = HeaderBinding.bind(headerView);

      id = R.id.item_count_text;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.menu_shimmer;
      // menu_shimmer is looked up separately from shimmer_layout; both must exist, and the order
      // decides which one is reported when both are absent, shimmer_layout first.
      ShimmerFrameLayout menuShimmer = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer == null) {
        break missingId;
      }

      id = R.id.scroll_top_button;
      ImageView scrollTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several parameters share
      // a type, such as the ImageView and TextView runs, so a swap would still compile while
      // wiring fields to the wrong views.
      return new ShimmerScreenBinding((MotionLayout) rootView, headerText, actionButton,
          overlayFrame, avatarImage, coverImage, badgeImage, iconImage, thumbImage, itemList,
          cardLayout, rowLayout, bannerLayout, footerLayout, mainLayout, loader, binding_emptyState,
          contentContainer, shimmerLayout, titleText, subtitleText, captionText, footnoteText, backButton, cartBarLayout, cartItemsButton, checkoutButton, checkoutText, emptyView, favoriteButton, header, itemCountText, menuButton, menuRecycler, menuShimmer, scrollTopButton, searchButton, shareButton);
    }
    // getResourceName gives the full package:type/entry form. For example, if only share_button is
    // absent, all thirty-six earlier lookups run and the message ends in id/share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
