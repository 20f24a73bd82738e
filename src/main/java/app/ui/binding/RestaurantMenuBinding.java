/*
 * Binds the restaurant menu screen, a RelativeLayout root, to its top bar buttons, a nested header
 * binding, a loader, the menu list with its shimmer and empty-filter view, and the cart bar
 * controls. inflate builds the tree from restaurant_menu and passes the root to bind. bind
 * performs sixteen lookups in a fixed order. The header is found first and wrapped at once by
 * RestaurantMenuHeaderBinding.bind, and the remaining views follow. The first null result stops
 * the sequence and throws with that id's resource name. Otherwise every lookup feeds the private
 * constructor, so each public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

/**
 * The restaurant menu screen: top bar buttons, the header, the menu list with its shimmer and
 * empty-filter view, and the cart bar with view-cart and checkout buttons.
 */
public final class RestaurantMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View; the header's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final RestaurantMenuHeaderBinding header;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final ShimmerFrameLayout menuShimmer;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final LinearLayout emptyFilterView;

  @NonNull
  public final MaterialButton categoriesButton;

  @NonNull
  public final ImageView scrollTopButton;

  @NonNull
  public final LinearLayout cartBar;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView minOrderText;

  @NonNull
  public final MaterialButton viewCartButton;

  @NonNull
  public final MaterialButton checkoutButton;

  private RestaurantMenuBinding(@NonNull RelativeLayout rootView, @NonNull RestaurantMenuHeaderBinding header, @NonNull ImageView backButton, @NonNull ImageView favoriteButton, @NonNull ImageView shareButton, @NonNull ImageView searchButton, @NonNull LoaderLayout loader, @NonNull ShimmerFrameLayout menuShimmer, @NonNull RecyclerView menuRecycler, @NonNull LinearLayout emptyFilterView, @NonNull MaterialButton categoriesButton, @NonNull ImageView scrollTopButton, @NonNull LinearLayout cartBar, @NonNull TextView itemCountText, @NonNull TextView minOrderText, @NonNull MaterialButton viewCartButton, @NonNull MaterialButton checkoutButton) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
    this.searchButton = searchButton;
    this.loader = loader;
    this.menuShimmer = menuShimmer;
    this.menuRecycler = menuRecycler;
    this.emptyFilterView = emptyFilterView;
    this.categoriesButton = categoriesButton;
    this.scrollTopButton = scrollTopButton;
    this.cartBar = cartBar;
    this.itemCountText = itemCountText;
    this.minOrderText = minOrderText;
    this.viewCartButton = viewCartButton;
    this.checkoutButton = checkoutButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root for bind; attachToParent true then
    // calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.restaurant_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The header is found as a plain View because it is handed to its own binding rather than
      // stored directly; a null result breaks out before the nested bind is called.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the back button lookup, so a fault inside the header surfaces ahead of any
      // missing top bar button.
      RestaurantMenuHeaderBinding header = RestaurantMenuHeaderBinding.bind(headerView);

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Declared as LoaderLayout, so a view with this id of another class throws
      // ClassCastException at this assignment.
      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The shimmer and the recycler are separate lookups from the root, so finding one does not
      // depend on where the other sits.
      id = R.id.menu_shimmer;
      ShimmerFrameLayout menuShimmer = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.empty_filter_view;
      LinearLayout emptyFilterView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterView == null) {
        break missingId;
      }

      id = R.id.categories_button;
      MaterialButton categoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesButton == null) {
        break missingId;
      }

      id = R.id.scroll_top_button;
      ImageView scrollTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopButton == null) {
        break missingId;
      }

      // The cart bar and its two texts and two buttons are each searched from rootView, so they
      // are found whether or not they are nested inside cart_bar.
      id = R.id.cart_bar;
      LinearLayout cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }

      id = R.id.item_count_text;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.min_order_text;
      TextView minOrderText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderText == null) {
        break missingId;
      }

      // viewCartButton and checkoutButton share the MaterialButton type, as do categoriesButton,
      // so a misordered constructor call would compile and bind the wrong button.
      id = R.id.view_cart_button;
      MaterialButton viewCartButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCartButton == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The seventeen
      // arguments must follow the constructor's parameter order, because several neighbours share
      // a type.
      return new RestaurantMenuBinding((RelativeLayout) rootView, header, backButton, favoriteButton, shareButton, searchButton, loader, menuShimmer, menuRecycler, emptyFilterView, categoriesButton, scrollTopButton, cartBar, itemCountText, minOrderText, viewCartButton, checkoutButton);
    }
    // Reached only through a break, with id left at the lookup that returned null. For example, a
    // missing min_order_text yields a message ending in id/min_order_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
