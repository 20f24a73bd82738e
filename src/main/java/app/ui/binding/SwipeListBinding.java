/*
 * Binds the swipe_list layout to twenty-nine typed references under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, which looks each required descendant up by
 * id in a fixed order. Two entries, loading_state and category_tabs, are included sub-layouts:
 * they are found as plain views and then wrapped by PanelBinding.bind and
 * CategoryTabsBinding.bind. The first lookup that finds nothing ends bind with a
 * NullPointerException naming that id's resource, so callers get either a fully populated binding
 * or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.LinearLayout;

public final class SwipeListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Holds the PanelBinding built from the loading_state container rather than the container view,
   * so callers reach that sub-layout's views through it.
   */
  @NonNull
  public final PanelBinding loadingState;

  /**
   * One of two distinct LoaderLayout fields. loader comes from the loader id and loaderLayout from
   * loader_layout; both are required and refer to separate views.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * refreshLayout (refresh_layout) and swipeRefresh (swipe_refresh) are two separate
   * SwipeRefreshLayout views, each found and required on its own.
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
  public final TextView statusText;

  @NonNull
  public final TextView cartItemsText;

  @NonNull
  public final LinearLayout cartLayout;

  @NonNull
  public final TextView cartTotalText;

  /**
   * Nested binding from CategoryTabsBinding.bind on the category_tabs container, built only after
   * that container was found.
   */
  @NonNull
  public final CategoryTabsBinding categoryTabs;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView languageButton;

  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RecyclerView pendingOrdersList;

  @NonNull
  public final ImageView profileButton;

  @NonNull
  public final RecyclerView restaurantList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialButton viewCartButton;

  /**
   * Private; only bind calls it, after all twenty-nine lookups succeeded and both nested bindings
   * were built, so every field is non-null.
   */
  private SwipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull PanelBinding loadingState, @NonNull LoaderLayout loader,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView statusText, @NonNull TextView cartItemsText, @NonNull LinearLayout cartLayout, @NonNull TextView cartTotalText, @NonNull CategoryTabsBinding categoryTabs, @NonNull ImageView filterButton, @NonNull ImageView languageButton, @NonNull LoaderLayout loaderLayout, @NonNull TextView locationText, @NonNull RecyclerView pendingOrdersList, @NonNull ImageView profileButton, @NonNull RecyclerView restaurantList, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialButton viewCartButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.loadingState = loadingState;
    this.loader = loader;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.cartItemsText = cartItemsText;
    this.cartLayout = cartLayout;
    this.cartTotalText = cartTotalText;
    this.categoryTabs = categoryTabs;
    this.filterButton = filterButton;
    this.languageButton = languageButton;
    this.loaderLayout = loaderLayout;
    this.locationText = locationText;
    this.pendingOrdersList = pendingOrdersList;
    this.profileButton = profileButton;
    this.restaurantList = restaurantList;
    this.swipeRefresh = swipeRefresh;
    this.viewCartButton = viewCartButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the swipe_list root rather than parent;
    // when attachToParent is true, parent must be non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break leaves id naming the view that was not found.
   * The return is reached only after all twenty-nine succeed, and the root cast there throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // secondImage is found under the cover_image id, so a failure here reports cover_image
      // rather than a name matching the field.
      id = R.id.cover_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loading_state;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // Runs only after the null check above, so PanelBinding.bind always receives the found
      // container.
      PanelBinding binding_loadingState = PanelBinding.bind(loadingState);

      id = R.id.loader;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cart_items_text;
      TextView cartItemsText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsText == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      // The variable's type decides the cast on assignment, so a view under cart_layout that is
      // not a LinearLayout throws ClassCastException instead of the missing-view message.
      LinearLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cart_total_text;
      TextView cartTotalText = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalText == null) {
        break missingId;
      }

      id = R.id.category_tabs;
      View categoryTabsView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabsView == null) {
        break missingId;
      }
      // Same two-step pattern as loading_state: find the container, check it for null, then bind
      // the included layout and keep the nested binding.
      CategoryTabsBinding categoryTabs = CategoryTabsBinding.bind(categoryTabsView);

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.language_button;
      ImageView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Separate from the loader lookup above; both LoaderLayout views must exist, and a missing
      // loader is reported before loader_layout is even searched.
      LoaderLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.pending_orders_list;
      RecyclerView pendingOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersList == null) {
        break missingId;
      }

      id = R.id.profile_button;
      ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_cart_button;
      MaterialButton viewCartButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCartButton == null) {
        break missingId;
      }

      // Several parameters share a type, such as the runs of ImageView, TextView and RecyclerView,
      // so the argument order must match the constructor exactly or fields end up holding the
      // wrong views without a compile error.
      return new SwipeListBinding((ConstraintLayout) rootView, actionButton, firstImage,
          secondImage, thirdImage, fourthImage, contentLayout, footerLayout, binding_loadingState,
          loader, primaryList, secondaryList, refreshLayout, titleText, subtitleText, detailText,
          statusText, cartItemsText, cartLayout, cartTotalText, categoryTabs, filterButton, languageButton, loaderLayout, locationText, pendingOrdersList, profileButton, restaurantList, swipeRefresh, viewCartButton);
    }
    // For example, if only view_cart_button is missing, all twenty-eight earlier lookups run and
    // the message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
