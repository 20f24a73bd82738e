/*
 * Shows one restaurant's menu and keeps it in step with the server cart. The menu loads for the
 * restaurant id passed in the intent; the response fills menuResult, bindRestaurantDetails draws
 * the header and coupon carousel, and reloadCart fetches the cart. applyCartToMenu then marks each
 * item's quantity and rebuilds the list, and updateCartSummary shows the totals. Each cart action
 * calls the API through RxJava, with the request on an IO thread and the result handled on the
 * main thread, and most end in reloadCart so every row is re-marked. A separate cartList, which
 * may belong to another restaurant, decides whether an add must first offer to clear that cart.
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.RestaurantMenuBinding;
import app.ui.binding.ButtonsBarBinding;

import app.foodchoice.IndexHolder;
import app.foodchoice.FoodChoiceSheet;

import app.restaurant.ui.CartActionListener;
import menuviews.CartDetailsEvent;
import app.restaurant.ui.CartItemDelegate;
import app.restaurant.ui.ChildItemsBottomSheet;
import app.restaurant.ui.CouponBottomSheet;
import app.restaurant.ui.ItemSelectListener;
import app.restaurant.ui.MenuItemAdapter;
import app.restaurant.ui.RestaurantMenuFragment;
import app.restaurant.ui.RestaurantMenuHost;

import menustate.CartPresenter;
import menustate.CartStateHolder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.PageIndicatorDecoration;
import com.lorrovia.androidapp.core.RingIndicatorDecoration;
import com.lorrovia.androidapp.models.MenuCartDetails;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.referral.ReferralStatusResponse;
import com.lorrovia.androidapp.models.restaurantmenu.CartDetail;
import com.lorrovia.androidapp.models.restaurantmenu.DiscountCoupon;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantCartResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenu;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenuResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenuResult;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.api.ApiParser;
import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import app.tree.ExpandableItem;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Activity showing restaurant menu with categories and items
 */
public class RestaurantMenuActivity extends DrawerBaseActivity
        implements CartPresenter, ItemSelectListener, CouponAdapter.CouponClickListener, CartActionListener,
        RestaurantMenuHost, FoodChoiceSheet.Callback, MenuItemBottomSheet.CartActions,
        CartBottomSheet.CartSheetListener {

    private RestaurantMenuBinding binding;
    /**
     * Latest cart summary from getRestaurantCart, set only by reloadCart and updateCartSummary. It
     * stays null until the first successful reload, and the plain add paths and proceedToCheckout
     * read it, so they assume that reload has finished.
     */
    private RestaurantCartResponse cartResponse;
    /**
     * Created in onCreate and handed to MenuItemAdapter, and also returned by getState.
     * updateOpenState and updateOrderActiveState write the open and order-active flags.
     * isOrderingAvailable and onItemClick ask it through canOrder.
     */
    public CartStateHolder state;
    private FirebaseAnalytics analytics;
    /**
     * A new Bundle is built before each logged event, so keys from one event never carry into the
     * next.
     */
    private Bundle analyticsBundle;
    /**
     * The choice-cart sheet made by showCartBottomSheet. Each call replaces it, and
     * removeCartItem, dismissCartSheet and onAddMoreClicked dismiss the current one.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Adapter of the current cart sheet. removeCartItem, onCartIncrease and onCartDecrease refill
     * it from cartDetails, so a sheet must be showing before those handlers run.
     */
    private MultiTypeAdapter bottomSheetAdapter;
    /**
     * Holds the raw decrement response between onNext and onComplete, because decrementCartItem
     * parses it only once the call completes.
     */
    private Response decrementResponse;
    /**
     * Loader inside the current cart sheet, replaced along with the sheet. Sheet quantity calls
     * show their progress and errors here, not on the screen loader.
     */
    private LoaderLayout bottomSheetLoader;
    /**
     * Keeps the closed-restaurant dialog to once per activity instance, even when a refresh runs
     * bindRestaurantDetails again.
     */
    private boolean closedMessageShown;
    private boolean hasRecentFoods;
    private ChildItemsBottomSheet categoryDialog;
    /**
     * Holds the cart-list response between onNext and onComplete, where loadCartListData parses
     * it.
     */
    private Response cartListResponse;
    /**
     * Carts across restaurants, from getCartList. It is null until the first load finishes and
     * empty after a failed load or a clear. Only entry 0 is checked: when its restaurant id
     * differs from the menu id, adding first offers to clear that cart.
     */
    private List cartList;
    /**
     * Image URL from the intent. When set, onCreate loads it at once and bindRestaurantDetails
     * does not load the profile picture over it.
     */
    private String restaurantImageUrl;
    private MenuItemAdapter menuAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The live coupon auto-scroll task. startCouponAutoScroll cancels the previous one before
     * posting a new one, and onPause, onStop and onDestroy remove it from the handler.
     */
    private Runnable couponScrollRunnable;
    /**
     * Last plain add result with its similar items. Together with pendingItemId and similarPending
     * it tells applyCartToMenu which menu item gets those similar items after the next cart
     * reload.
     */
    private ResAddToCart pendingCart;
    private String pendingItemId;
    private ReferralStatusResponse referralStatus;
    /**
     * Search text from the intent. While it is non-null, each applyCartToMenu ends by scrolling to
     * the first item whose name equals it, ignoring case.
     */
    private String searchText;
    /**
     * Branch id from the intent. onCreate falls back to restaurantId when none was passed.
     */
    private String branchId;

    private String restaurantId = null;
    /**
     * Starts as an empty result instead of null, so onResume can test getRestaurantDetails before
     * any menu has loaded.
     */
    private RestaurantMenuResult menuResult = new RestaurantMenuResult();
    /**
     * Choice-cart rows for the item shown in the cart sheet. Add and decrement responses replace
     * the list, and the sheet's quantity handlers change rows in place by position.
     */
    private List cartDetails = new ArrayList<>();
    /**
     * Master category list given to applyExpandedMenus. Collapsed and filtered copies are built
     * from it and it is never filtered itself, so search and filters always see every item.
     */
    private List restaurantMenus = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * Selected filter ids stored as strings "0" to "3", which is why every lookup converts the int
     * with String.valueOf.
     */
    private final List selectedFilters = new ArrayList<>();
    /**
     * Built while the activity is constructed on the main thread, so it posts to the main looper.
     * Its only use is the coupon auto-scroll.
     */
    private final Handler handler = new Handler();
    private boolean similarPending = false;

    private void onViewCartClick() {
        // The analytics event comes first, then the cart screen opens with the menu id, name,
        // branch and minimum amount. The minimum comes from the selected delivery location, so a
        // null minimum order makes parseDouble throw.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_checkout");
        analyticsBundle.putString("rest_name", menuResult.getRestaurantDetails().getName());
        analytics.logEvent("menu_checkout", analyticsBundle);
        Intent intent = new Intent(this, RestaurantCartActivity.class);
        intent.putExtra("restaurant_id", menuResult.getRestaurantDetails().getMenuId());
        intent.putExtra("restaurant_name", menuResult.getRestaurantDetails().getName());
        intent.putExtra("branch_id", branchId);
        // Parsed as a double, as updateMinOrderState does, so "200" and "200.00" both pass.
        intent.putExtra("restaurant_min_amount",
                Double.parseDouble(menuResult.getSelectedDeliveryLocation().getMinOrder()));
        // CLEAR_TOP with SINGLE_TOP reuses a cart screen already in the task and finishes anything
        // above it, so repeated checkouts do not stack copies.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        onContextAttached(this);
    }

    /**
     * Remove single cart item
     */
    private void removeCartItem(MenuCartDetails details, int position) {
        try {
            // Deletes one choice-cart row on the server. position indexes cartDetails as the sheet
            // shows it. On success the row is removed locally instead of refetched, so the list
            // and the sheet must still share the same order when the call completes.
            createApiService().removeCartItem(getUserSession().getUser().apiId, details.id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    cartDetails.remove(position);
                    // Removing the last row dismisses the sheet. Its dismiss listener, set in
                    // showCartBottomSheet, then refreshes the cart through reloadCart.
                    if (cartDetails.size() == 0) {
                        bottomSheet.dismiss();
                    } else {
                        // With rows left, the sheet adapter is refilled from the trimmed list, so
                        // the sheet matches cartDetails without a fresh request.
                        bottomSheetAdapter.clear();
                        bottomSheetAdapter.addAll(cartDetails);
                        bottomSheetAdapter.notifyDataSetChanged();
                    }
                    bottomSheetLoader.hide();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    bottomSheetLoader.show();
                }

                public void handleResponse(Response response) {}

                @Override
                public void onError(Throwable e) {
                    // On failure onComplete never runs, so the row stays in cartDetails and the
                    // error appears in the sheet's loader.
                    ErrorDisplay.showErrorInLayout(bottomSheetLoader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Decrement cart item
     */
    private void decrementCartItem(MenuItem item, View quantityLayout, LinearLayout addButton,
                                   TextView quantityText) {
        try {
            // Removes one unit of a menu item. The response is kept in onNext and parsed in
            // onComplete. When the server answers with choice 1, the reply holds the item's
            // variant rows and the sheet opens so the user can pick one. Otherwise the cart
            // reloads and the count drops by one.
            createApiService().decrementItem(getUserSession().getUser().apiId, item.getId(),
                    menuResult.getRestaurantDetails().getMenuId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                @Override
                public void onComplete() {
                    try {
                        JSONObject json = getUserSession().parseResponse(decrementResponse);
                        getUserSession().saveSession(json);
                        ResAddToCart cartResult = new ResAddToCart();
                        cartResult.choice = false;
                        // choice is 1 for items with variants. Any other value, or a missing key
                        // read by optInt as 0, takes the plain path.
                        cartResult.choice = json.optInt("choice") == 1;
                        if (cartResult.choice) {
                            JSONObject result = json.getJSONObject("result");
                            cartResult.foodChoices = ApiParser.parseFoodChoices(json);
                            JSONArray details = result.getJSONArray("choice_cart_details");
                            if (details.length() > 0) {
                                // An empty choice_cart_details array gives an empty list rather
                                // than leaving the previous item's rows in cartDetails.
                                cartDetails = ApiParser.parseMenuCartDetails(details);
                            } else {
                                cartDetails = new ArrayList<>();
                            }
                        } else {
                            // The plain decrement reply holds results as an array and reads its
                            // first object. The add replies read results.cart_summary as an object
                            // instead. A missing total_amount gives NaN through optDouble, while a
                            // missing total_items throws and lands in the catch.
                            JSONObject result = json.getJSONArray("results").getJSONObject(0);
                            cartResult.totalItems = result.getInt("total_items");
                            cartResult.price = result.optDouble("total_amount");
                        }
                        if (cartResult.choice) {
                            showCartBottomSheet(cartDetails, item, cartResult.foodChoices);
                        } else {
                            reloadCart();
                        }
                        if (!cartResult.choice) {
                            // Only the plain path lowers the local count. For choice items the
                            // count is corrected when the sheet closes and its dismiss listener
                            // reloads the cart.
                            item.setItemCount(item.getItemCount() - 1);
                        }
                        // Example: count 3 drops to 2 and the row shows "2". Count 1 drops to 0,
                        // and the quantity controls give way to the add button.
                        if (item.getItemCount() == 0) {
                            addButton.setVisibility(View.VISIBLE);
                            quantityLayout.setVisibility(View.GONE);
                        } else {
                            quantityText.setText(String.valueOf(item.getItemCount()));
                        }
                        binding.loader.hide();
                    } catch (Exception e) {
                        // Any parse failure shows the error and still hides the screen loader, so
                        // the spinner does not stay up.
                        ErrorDisplay.showError(RestaurantMenuActivity.this, e);
                        binding.loader.hide();
                    }
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.show();
                }

                public void handleResponse(Response response) {
                    decrementResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Remove saved restaurant via API
     */
    private void unSaveRestaurant() {
        try {
            // Unsaves the restaurant. The saved flag and icon flip as soon as a response arrives
            // in onNext, and the confirmation message shows on completion.
            createApiService().unsaveRestaurant(menuResult.getRestaurantDetails().getId(),
                    getUserSession().getUser().apiId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    binding.loader.hide();
                    ErrorDisplay.showMessage(RestaurantMenuActivity.this, 2131952414);
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.show();
                }

                public void handleResponse(Response response) {
                    menuResult.getRestaurantDetails().setSaved(0);
                    setSavedIcon(false);
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Bind restaurant details to views
     */
    private void bindRestaurantDetails() {
        // A null delivery charge for the selected location stops binding. The shimmer stops and an
        // empty state replaces the header. The flag lives in static DialogUtils state, so other
        // code can read it.
        if (menuResult.getSelectedDeliveryLocation().getDeliveryCharge() == null) {
            DialogUtils.deliveryChargeMissing = true;
            binding.menuShimmer.stopShimmer();
            binding.menuShimmer.setVisibility(View.GONE);
            binding.loader.showEmptyState(new EmptyListState(0, 2131951913));
            return;
        }
        DialogUtils.deliveryChargeMissing = false;
        // The closed message is skipped while the activity is finishing, and shows at most once
        // because of closedMessageShown.
        if (!menuResult.getRestaurantDetails().getOstatus() && !isFinishing()) {
            if (!closedMessageShown) {
                DialogUtils.showDialog(this, menuResult.getRestaurantDetails().getClosedMessage(), null);
            }
            closedMessageShown = true;
        }
        setSavedIcon(menuResult.getRestaurantDetails().getSaved() == 1);
        if (menuResult.getSelectedDeliveryLocation().getDeliveryCharge() == null) {
            DialogUtils.deliveryChargeMissing = true;
            onBackPressed();
            return;
        }
        DialogUtils.deliveryChargeMissing = false;
        // "N/A" is shown as it is. Any other value is placed into a formatted string resource.
        if (menuResult.getRestaurantDetails().getAverageCost().equals("N/A")) {
            binding.header.averageCostText.setText(menuResult.getRestaurantDetails().getAverageCost());
        } else {
            binding.header.averageCostText.setText(getString(2131952346,
                    menuResult.getRestaurantDetails().getAverageCost()));
        }
        binding.header.distanceText.setText(menuResult.getSelectedDeliveryLocation().getBranchDistance());
        // With an intent image already loaded in onCreate, the profile picture is not loaded, so
        // the shared image is not replaced.
        if (restaurantImageUrl == null) {
            Glide.with(getApplicationContext()).load(menuResult.getRestaurantDetails().getProfilePic())
                    .placeholder(2131231089).into(binding.header.restaurantImage);
        }
        if (menuResult.getRestaurantDetails().isLiveTracking()) {
            binding.header.liveTrackingView.setVisibility(View.VISIBLE);
        } else {
            binding.header.liveTrackingView.setVisibility(View.GONE);
        }
        // The rating is hidden when empty or "0.0". Otherwise it reads like "4.2 (130)", the
        // rating followed by the review count in brackets.
        if (!menuResult.getRestaurantDetails().getRatings().isEmpty()
                && !menuResult.getRestaurantDetails().getRatings().equalsIgnoreCase("0.0")) {
            binding.header.ratingText.setVisibility(View.VISIBLE);
            binding.header.ratingText.setText(menuResult.getRestaurantDetails().getRatings() + " ("
                    + menuResult.getRestaurantDetails().getReviewCount() + ")");
        } else {
            binding.header.ratingText.setVisibility(View.GONE);
        }
        binding.header.deliveryTimeText.setText(getString(2131952167,
                menuResult.getSelectedDeliveryLocation().getMaxDeliveryTime()));
        binding.header.nameText.setText(menuResult.getRestaurantDetails().getName());
        binding.header.locationText.setText(menuResult.getRestaurantDetails().getLocation());
        binding.header.cuisineText.setText(menuResult.getRestaurantDetails().getCuisine());
        // Each bind makes a new adapter, but the layout manager, decorations and snap helper are
        // kept on the same RecyclerView.
        CouponAdapter adapter = new CouponAdapter(this);
        binding.header.couponRecycler.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.header.couponRecycler.setAdapter(adapter);
        // The fling listener is null only until a PagerSnapHelper is attached. So this block runs
        // once per RecyclerView, and a rebind adds no second indicator decoration or helper.
        // Attaching a second helper while a fling listener is set would throw
        // IllegalStateException.
        if (binding.header.couponRecycler.getOnFlingListener() == null) {
            // English locales get the ring indicator and all others get the page indicator.
            if (getUserSession().getAppLocale().getLanguage().equalsIgnoreCase("en")) {
                binding.header.couponRecycler.addItemDecoration(new RingIndicatorDecoration());
            } else {
                binding.header.couponRecycler.addItemDecoration(new PageIndicatorDecoration());
            }
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.header.couponRecycler);
        }
        adapter.differ.submitList(menuResult.getDiscountCoupons());
        // Auto-scroll starts only when there are coupons. With none, the whole coupon strip is
        // hidden.
        if (menuResult.getDiscountCoupons().size() > 0) {
            binding.header.couponLayout.setVisibility(View.VISIBLE);
            startCouponAutoScroll(binding.header.couponRecycler, adapter);
        } else {
            binding.header.couponLayout.setVisibility(View.GONE);
        }
        // The header shimmer is swapped for the real content only after every field is filled.
        binding.header.headerShimmer.stopShimmer();
        binding.header.headerShimmer.setVisibility(View.GONE);
        binding.header.headerContent.setVisibility(View.VISIBLE);
    }

    /**
     * Setup click listeners for buttons
     */
    private void setupClickListeners() {
        // Each click is passed to a named handler, and most of them log an analytics event before
        // acting.
        binding.checkoutButton.setOnClickListener(view -> onCheckoutClick(view));
        binding.categoriesButton.setOnClickListener(view -> onCategoriesClick(view));
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.favoriteButton.setOnClickListener(view -> onFavoriteClick(view));
        binding.shareButton.setOnClickListener(view -> onShareClick(view));
        binding.header.infoButton.setOnClickListener(view -> onInfoClick(view));
        binding.scrollTopButton.setOnClickListener(view -> onScrollTopClick(view));
        binding.viewCartButton.setOnClickListener(view -> onCartClick(view));
        binding.searchButton.setOnClickListener(view -> onSearchClick(view));
    }

    /**
     * Share restaurant
     */
    private void shareRestaurant() {
        // The share text is the sharing text and the sharing URL joined by a newline, offered
        // through the system chooser.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                menuResult.getRestaurantDetails().getSharingText() + "\n"
                        + menuResult.getRestaurantDetails().getSharingUrl());
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sendIntent, getString(2131952529)));
    }

    /**
     * Apply expanded menus
     */
    private void applyExpandedMenus(List menus) {
        // Stores menus as the master list, then builds copies in which collapsed categories carry
        // no items, so the adapter shows only their headers. The originals keep their items for
        // search and filters. With filters active the copies are dropped and applyMenuFilters
        // rebuilds from restaurantMenus.
        restaurantMenus = menus;
        List expandedMenus = new ArrayList<>();
        for (RestaurantMenu menu : (List<RestaurantMenu>) restaurantMenus) {
            RestaurantMenu expandedMenu = new RestaurantMenu();
            expandedMenu.setType(menu.getType());
            expandedMenu.setExpanded(menu.isExpanded());
            expandedMenu.setMenuItem(new ArrayList<>());
            if (menu.isExpanded()) {
                for (MenuItem item : menu.getMenuItem()) {
                    expandedMenu.getMenuItem().add(item);
                }
            }
            expandedMenus.add(expandedMenu);
        }
        if (selectedFilters.isEmpty()) {
            menuAdapter.updateItems(expandedMenus);
            binding.emptyFilterView.setVisibility(View.GONE);
        } else {
            applyMenuFilters();
        }
    }

    /**
     * Show categories bottom sheet
     */
    private void showCategories() {
        // Category names are listed in menu order. ChildItemsBottomSheet reports the picked name
        // through onSelectionMade, which finds the sheet again by its "categories" tag when the
        // field is empty.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "show_categories");
        analytics.logEvent("show_categories", analyticsBundle);
        List categoryNames = new ArrayList<>();
        for (RestaurantMenu menu : (List<RestaurantMenu>) restaurantMenus) {
            categoryNames.add(menu.getType());
        }
        categoryDialog = new ChildItemsBottomSheet(categoryNames, this);
        categoryDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        categoryDialog.show(getSupportFragmentManager(), "categories");
    }

    /**
     * Add item to cart via API
     */
    private void addItemToCart(MenuItem item, int quantity) {
        try {
            // An empty instruction is sent as a single space. Example: "" becomes " ", while "no
            // onions" is sent unchanged.
            String instruction = !item.getInstruction().equalsIgnoreCase("") ? item.getInstruction() : " ";
            // Adds a given quantity without touching any row views. addToCart, onItemClick, choice
            // items in onAddToCartClick and clearCartThenAddItem use it.
            createApiService().addItemToCart(getUserSession().getUser().apiId,
                    getUserSession().getDeliveryLocation().value, item.getId(), quantity,
                    menuResult.getRestaurantDetails().getMenuId(), branchId, instruction)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    binding.loader.hide();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.show();
                }

                public void handleResponse(Response response) {
                    try {
                        JSONObject json = getUserSession().parseResponse(response);
                        getUserSession().saveSession(json);
                        ResAddToCart addToCart = new ResAddToCart();
                        // Variant items return choice 1 with result.choice_cart_details. Plain
                        // items return results.cart_summary with the new totals.
                        addToCart.choice = json.optInt("choice") == 1;
                        if (addToCart.choice) {
                            JSONObject result = json.getJSONObject("result");
                            addToCart.foodChoices = ApiParser.parseFoodChoices(json);
                            JSONArray details = result.getJSONArray("choice_cart_details");
                            if (details.length() > 0) {
                                cartDetails = ApiParser.parseMenuCartDetails(details);
                            } else {
                                cartDetails = new ArrayList<>();
                            }
                        } else {
                            JSONObject res = json.getJSONObject("results").getJSONObject("cart_summary");
                            addToCart.totalItems = res.getInt("total_items");
                            addToCart.price = res.optDouble("total_amount");
                        }
                        // A variant item that already has cart rows opens the cart sheet listing
                        // them. With no rows yet, FoodChoiceSheet opens so options are picked
                        // before anything is added.
                        if (addToCart.choice) {
                            if (cartDetails.size() > 0) {
                                showCartBottomSheet(cartDetails, item, addToCart.foodChoices);
                            } else {
                                FoodChoiceSheet sheet = new FoodChoiceSheet();
                                Bundle args = new Bundle();
                                args.putSerializable("food_item", item);
                                args.putSerializable("food_choices", (Serializable) addToCart.foodChoices);
                                args.putString("menu_id", menuResult.getRestaurantDetails().getMenuId());
                                args.putString("branch_id", branchId);
                                args.putBoolean("is_pickup", false);
                                sheet.setArguments(args);
                                sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
                                sheet.show(getSupportFragmentManager(), sheet.getTag());
                            }
                        } else {
                            // The plain path raises the local count and copies the totals into
                            // cartResponse, which must already exist, then reloadCart re-marks
                            // every row from the server cart.
                            item.setAddedToCart(true);
                            item.setItemCount(item.getItemCount() + 1);
                            cartResponse.setTotalAmount(addToCart.price);
                            cartResponse.setTotalItems(addToCart.totalItems);
                            reloadCart();
                        }
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                        ErrorDisplay.showError(RestaurantMenuActivity.this, e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Add item to cart with view updates
     */
    private void addItemToCartWithViews(MenuItem item, View quantityLayout, LinearLayout addButton,
                                        TextView quantityText) {
        // Always adds one unit and updates the tapped row at once. For plain items it also keeps
        // the reply and its similar items in pendingCart, so the next applyCartToMenu can attach
        // them to this item.
        try {
            String itemInstruction = !item.getInstruction().equalsIgnoreCase("") ? item.getInstruction() : " ";
            createApiService().addItemToCart(getUserSession().getUser().apiId,
                    getUserSession().getDeliveryLocation().value, item.getId(), 1,
                    menuResult.getRestaurantDetails().getMenuId(), branchId, itemInstruction)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    binding.loader.hide();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.show();
                }

                public void handleResponse(Response response) {
                    try {
                        JSONObject json = getUserSession().parseResponse(response);
                        getUserSession().saveSession(json);
                        pendingCart = new ResAddToCart();
                        pendingCart.choice = json.optInt("choice") == 1;
                        if (pendingCart.choice) {
                            JSONObject result = json.getJSONObject("result");
                            pendingCart.foodChoices = ApiParser.parseFoodChoices(json);
                            JSONArray details = result.getJSONArray("choice_cart_details");
                            if (details.length() > 0) {
                                cartDetails = ApiParser.parseMenuCartDetails(details);
                            } else {
                                cartDetails = new ArrayList<>();
                            }
                        } else {
                            JSONObject res = json.getJSONObject("results").getJSONObject("cart_summary");
                            pendingCart.totalItems = res.getInt("total_items");
                            pendingCart.price = res.optDouble("total_amount");
                            // These three fields are set together, and applyCartToMenu reads them
                            // on every later reload.
                            pendingCart.similarMenuItems = ApiParser.parseSimilarItems(json);
                            pendingItemId = item.getId();
                            similarPending = true;
                        }
                        if (pendingCart.choice) {
                            if (cartDetails.size() > 0) {
                                showCartBottomSheet(cartDetails, item, pendingCart.foodChoices);
                            } else {
                                FoodChoiceSheet sheet = new FoodChoiceSheet();
                                Bundle args = new Bundle();
                                args.putSerializable("food_item", item);
                                args.putSerializable("food_choices", (Serializable) pendingCart.foodChoices);
                                args.putString("menu_id", menuResult.getRestaurantDetails().getMenuId());
                                args.putString("branch_id", branchId);
                                args.putBoolean("is_pickup", false);
                                sheet.setArguments(args);
                                sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
                                sheet.show(getSupportFragmentManager(), sheet.getTag());
                            }
                        } else {
                            item.setAddedToCart(true);
                            item.setItemCount(item.getItemCount() + 1);
                            cartResponse.setTotalAmount(pendingCart.price);
                            cartResponse.setTotalItems(pendingCart.totalItems);
                            reloadCart();
                            // The row switches from the add button to the quantity controls here,
                            // before reloadCart rebuilds the list. Example: a first add shows "1".
                            addButton.setVisibility(View.GONE);
                            quantityLayout.setVisibility(View.VISIBLE);
                            quantityText.setText(String.valueOf(item.getItemCount()));
                        }
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                        ErrorDisplay.showError(RestaurantMenuActivity.this, e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Save restaurant via API
     */
    private void saveRestaurant() {
        try {
            // Saves the restaurant for the current delivery location. The saved flag and icon flip
            // on the response, and the confirmation message shows on completion.
            createApiService().saveRestaurant(menuResult.getRestaurantDetails().getId(),
                    getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    binding.loader.hide();
                    ErrorDisplay.showMessage(RestaurantMenuActivity.this, 2131951670);
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.show();
                }

                public void handleResponse(Response response) {
                    menuResult.getRestaurantDetails().setSaved(1);
                    setSavedIcon(true);
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Auto-scroll coupon carousel
     */
    private void startCouponAutoScroll(RecyclerView recyclerView, CouponAdapter adapter) {
        // The previous loop is cancelled first, so repeated binds never run two scroll loops on
        // the same carousel.
        Runnable previous = couponScrollRunnable;
        if (previous != null) {
            handler.removeCallbacks(previous, null);
        }
        couponScrollRunnable = new Runnable() {
            // Starts at 1 because coupon 0 is already visible. With 3 coupons the carousel scrolls
            // to 1, 2, 0, 1 and so on, every 3 seconds.
            int position = 1;

            @Override
            public void run() {
                // Reaching the item count wraps to 0. If the adapter holds fewer items than
                // position, for example none, nothing scrolls and the loop stops without posting
                // itself again.
                if (position == adapter.getItemCount()) {
                    position = 0;
                }
                if (position < adapter.getItemCount()) {
                    recyclerView.smoothScrollToPosition(position);
                    handler.postDelayed(this, 3000L);
                    position++;
                }
            }
        };
        handler.postDelayed(couponScrollRunnable, 3000L);
    }

    /**
     * Set saved restaurant icon state
     */
    private void setSavedIcon(boolean isSaved) {
        // One of two drawables is chosen by the saved flag. saveRestaurant, unSaveRestaurant and
        // bindRestaurantDetails call this.
        if (isSaved) {
            binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, 2131231248));
        } else {
            binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, 2131231249));
        }
    }

    // Shows the checkout button state depending on whether the minimum order amount is reached
    private void updateMinOrderState() {
        // Runs only with items in the cart and a known minimum order, so an empty cart leaves the
        // text and button as they were. Example: minimum "200" and total 150.5 show 49.50
        // remaining with checkout disabled. A total of 1234.5 shows "1,234.50" with checkout
        // enabled.
        if (cartResponse.getTotalItems() > 0 && menuResult.getSelectedDeliveryLocation().getMinOrder() != null) {
            if (cartResponse.getTotalAmount()
                    >= Double.parseDouble(menuResult.getSelectedDeliveryLocation().getMinOrder())) {
                binding.minOrderText.setTextColor(getColor(2131100883));
                binding.minOrderText.setTypeface(null, Typeface.BOLD);
                // %1$,.2f with Locale.ENGLISH groups thousands with commas and keeps two decimals,
                // so 1234.5 becomes "1,234.50" whatever the device locale.
                binding.minOrderText.setText(getString(2131952582,
                        String.format(Locale.ENGLISH, "%1$,.2f", cartResponse.getTotalAmount())));
                binding.checkoutButton.setEnabled(true);
                binding.checkoutButton.setBackgroundTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, 2131100883));
            } else {
                float remaining = (float) (Double.parseDouble(menuResult.getSelectedDeliveryLocation().getMinOrder())
                        - cartResponse.getTotalAmount());
                binding.minOrderText.setText(getString(2131952254,
                        String.format(Locale.ENGLISH, "%1$,.2f", remaining)));
                binding.minOrderText.setVisibility(View.VISIBLE);
                binding.minOrderText.setTypeface(null, Typeface.NORMAL);
                binding.minOrderText.setTextColor(getColor(2131100887));
                binding.checkoutButton.setEnabled(false);
                binding.checkoutButton.setBackgroundTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, 2131099677));
                binding.checkoutButton.setTextColor(getColor(2131100889));
            }
        }
    }

    // Clears the carts of other restaurants
    private void clearOldCart() {
        // Sends one clearCart request for each cart in cartList, merged with flatMap so they may
        // run at the same time. onComplete fires only after every request has completed. It then
        // empties cartList and posts IndexHolder(1) on the EventBus.
        Observable.fromIterable(cartList).flatMap(cart -> buildOrderRequest((CartListAllData) cart)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
            @Override
            public void onComplete() {
                cartList = new ArrayList<>();
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(1));
            }

            @Override
            public void onNext(Object value) {
                handleResponse((Response) value);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

            public void handleResponse(Response response) {}

            // On error cartList keeps its entries, no event is posted and the error is shown.
            @Override
            public void onError(Throwable e) {
                ErrorDisplay.showError(RestaurantMenuActivity.this, e);
            }
        });
    }

    /**
     * Clear cart via API, then add the item
     */
    private void clearCartThenAddItem(MenuItem item, int quantity) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "clear_old_cart");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("clear_old_cart", analyticsBundle);
        // Same clearing chain as clearOldCart, but completion adds the item. cartList is emptied
        // first, so later taps add directly until loadCartListData refills it.
        Observable.fromIterable(cartList).flatMap(cart -> buildOrderRequest((CartListAllData) cart)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
            @Override
            public void onComplete() {
                cartList = new ArrayList<>();
                addItemToCart(item, quantity);
            }

            @Override
            public void onNext(Object value) {
                handleResponse((Response) value);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

            public void handleResponse(Response response) {}

            @Override
            public void onError(Throwable e) {
                ErrorDisplay.showError(RestaurantMenuActivity.this, e);
            }
        });
    }

    /**
     * Clear cart via API, then add the item with view updates
     */
    private void clearCartThenAddItemWithViews(MenuItem item, View quantityLayout, LinearLayout addButton,
                                               TextView quantityText) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "clear_old_cart");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("clear_old_cart", analyticsBundle);
        // Same clearing chain, then the one-unit add that also updates the tapped row's views.
        Observable.fromIterable(cartList).flatMap(cart -> buildOrderRequest((CartListAllData) cart)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
            @Override
            public void onComplete() {
                cartList = new ArrayList<>();
                addItemToCartWithViews(item, quantityLayout, addButton, quantityText);
            }

            @Override
            public void onNext(Object value) {
                handleResponse((Response) value);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

            public void handleResponse(Response response) {}

            @Override
            public void onError(Throwable e) {
                ErrorDisplay.showError(RestaurantMenuActivity.this, e);
            }
        });
    }

    // Shows every category without filters
    private void showAllMenus() {
        // Rebuilds the collapsed copies like applyExpandedMenus but ignores filters and leaves
        // restaurantMenus as it is. onFilterToggled calls it once the last filter is removed.
        List expandedMenus = new ArrayList<>();
        for (RestaurantMenu menu : (List<RestaurantMenu>) restaurantMenus) {
            RestaurantMenu expandedMenu = new RestaurantMenu();
            expandedMenu.setType(menu.getType());
            expandedMenu.setExpanded(menu.isExpanded());
            expandedMenu.setMenuItem(new ArrayList<>());
            if (menu.isExpanded()) {
                for (MenuItem item : menu.getMenuItem()) {
                    expandedMenu.getMenuItem().add(item);
                }
            }
            expandedMenus.add(expandedMenu);
        }
        menuAdapter.updateItems(expandedMenus);
        binding.emptyFilterView.setVisibility(View.GONE);
    }

    /**
     * Apply menu filters
     */
    private void applyMenuFilters() {
        // Filters are ORed, and the else-if chain adds each item at most once. "0" keeps veg items
        // without egg, "1" egg items, "2" items with mustTry 1, "3" most popular items. Example:
        // with {"0","2"} a veg no-egg dish stays, an egg dish with mustTry 1 stays through "2",
        // and an egg dish without it is dropped.
        try {
            List filteredMenus = new ArrayList<>();
            for (RestaurantMenu menu : (List<RestaurantMenu>) restaurantMenus) {
                RestaurantMenu filteredMenu = new RestaurantMenu();
                filteredMenu.setType(menu.getType());
                filteredMenu.setExpanded(menu.isExpanded());
                filteredMenu.setMenuItem(new ArrayList<>());
                for (MenuItem item : menu.getMenuItem()) {
                    if (selectedFilters.contains("0") &&
                            item.getVegOnly().equalsIgnoreCase("1") &&
                            item.getIncludeEgg().equalsIgnoreCase("0")) {
                        filteredMenu.getMenuItem().add(item);
                    } else if (selectedFilters.contains("1") && item.getIncludeEgg().equalsIgnoreCase("1")) {
                        filteredMenu.getMenuItem().add(item);
                    } else if (selectedFilters.contains("2") && item.getMustTry() == 1) {
                        filteredMenu.getMenuItem().add(item);
                    } else if (selectedFilters.contains("3") && item.getMostPopular().equalsIgnoreCase("1")) {
                        filteredMenu.getMenuItem().add(item);
                    }
                }
                // Categories with no matches are dropped. A collapsed category with matches is
                // kept as an empty header, so it can be expanded later.
                if (filteredMenu.getMenuItem().size() > 0) {
                    if (!filteredMenu.isExpanded()) {
                        filteredMenu.setMenuItem(new ArrayList<>());
                    }
                    filteredMenus.add(filteredMenu);
                }
            }
            if (filteredMenus.size() > 0) {
                binding.emptyFilterView.setVisibility(View.GONE);
                menuAdapter.clear();
                menuAdapter.setItems(filteredMenus);
            } else {
                // When nothing matches, one placeholder category with an empty type is shown and
                // the empty-filter view appears over it.
                RestaurantMenu emptyMenu = new RestaurantMenu();
                emptyMenu.setType("");
                filteredMenus.add(emptyMenu);
                menuAdapter.clear();
                menuAdapter.setItems(filteredMenus);
                binding.emptyFilterView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Load cart list data
     */
    private void loadCartListData() {
        // The response is kept in onNext and read with Gson in onComplete. A parse failure or a
        // network error leaves an empty list, so the add paths then treat the user as having no
        // cart.
        try {
            createApiService().getCartList(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    try {
                        JSONObject json = getUserSession().parseResponse(cartListResponse);
                        getUserSession().saveSession(json);
                        CartListAllResponse resp = gson.fromJson(String.valueOf(json), CartListAllResponse.class);
                        cartList = resp.getCartListAllData();
                    } catch (Exception e) {
                        cartList = new ArrayList<>();
                    }
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

                public void handleResponse(Response response) {
                    cartListResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    cartList = new ArrayList<>();
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Load referral status data from API
     */
    private void loadReferralStatus() {
        // Stores the referral status from onNext. Any failure, whether in the call or when
        // building it, is ignored.
        try {
            createApiService().getReferralStatus(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    if (referralStatus.getAllowFreeDelivery() == 1) {
                        referralStatus.getFreeDeliveryTitle();
                        referralStatus.getFreeDeliveryDesc();
                    }
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((ReferralStatusResponse) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

                public void handleResponse(ReferralStatusResponse response) {
                    referralStatus = response;
                }

                @Override
                public void onError(Throwable e) {}
            });
        } catch (Exception e) {
        }
    }

    private void dismissCartSheet(View view) {
        bottomSheet.dismiss();
    }

    /**
     * Every close of the cart sheet, by button, swipe or code, reloads the cart so menu quantities
     * match any rows changed in the sheet.
     */
    private void onCartSheetDismissed(DialogInterface dialog) {
        reloadCart();
    }

    private void onAddMoreClicked(MenuItem item, List foodChoices, View view) {
        // Opens FoodChoiceSheet with the same arguments as the add paths, then dismisses the cart
        // sheet, which also triggers reloadCart.
        FoodChoiceSheet sheet = new FoodChoiceSheet();
        Bundle args = new Bundle();
        args.putSerializable("food_item", item);
        args.putSerializable("food_choices", (Serializable) foodChoices);
        args.putString("menu_id", menuResult.getRestaurantDetails().getMenuId());
        args.putString("branch_id", branchId);
        args.putBoolean("is_pickup", false);
        sheet.setArguments(args);
        sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
        bottomSheet.dismiss();
    }

    /**
     * Confirm remove cart item
     */
    private void confirmRemoveCartItem(MenuCartDetails details, int position, boolean confirmed) {
        if (confirmed) {
            removeCartItem(details, position);
        }
    }

    /**
     * Confirm remove from cart
     */
    private void confirmRemoveFromCart(MenuItem item, View quantityLayout, LinearLayout addButton,
                                       TextView quantityText, boolean confirmed) {
        if (confirmed) {
            decrementCartItem(item, quantityLayout, addButton, quantityText);
        }
    }

    /**
     * Checks a single cart row, chosen by index. applyCartToMenu calls it once per row for every
     * similar item, so a match on any row marks it.
     */
    private static void markItemIfInCart(List items, int position, MenuItem menuItem) {
        if (menuItem.getId().equals(((CartDetail) items.get(position)).getFoodId())) {
            menuItem.setAddedToCart(true);
            menuItem.setItemCount(Integer.parseInt(((CartDetail) items.get(position)).getQunatity()));
        }
    }

    /**
     * Static helper to mark item in cart
     */
    private static void markItemsInCart(List items, MenuItem menuItem) {
        // Scans every cart row. If two rows share the food id, the last row's quantity wins.
        for (int i = 0; i < items.size(); i++) {
            if (menuItem.getId().equals(((CartDetail) items.get(i)).getFoodId())) {
                menuItem.setAddedToCart(true);
                menuItem.setItemCount(Integer.parseInt(((CartDetail) items.get(i)).getQunatity()));
            }
        }
    }

    private static void resetItemCart(MenuItem menuItem) {
        menuItem.setAddedToCart(false);
        menuItem.setItemCount(0);
    }

    private void onCheckoutClick(View view) {
        proceedToCheckout();
    }

    private void onCategoriesClick(View view) {
        showCategories();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onFavoriteClick(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_add_favorite_click");
        analytics.logEvent("menu_add_favorite_click", analyticsBundle);
        toggleFavorite();
    }

    private void onShareClick(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_share_click");
        analytics.logEvent("menu_share_click", analyticsBundle);
        shareRestaurant();
    }

    /**
     * Returns before the menu has loaded, because the detail screen needs the menu id.
     */
    private void onInfoClick(View view) {
        if (menuResult.getRestaurantDetails() == null) {
            return;
        }
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_info_click");
        analytics.logEvent("menu_info_click", analyticsBundle);
        Intent intent = new Intent(this, RestDetailActivity.class);
        intent.putExtra("restaurant_id", menuResult.getRestaurantDetails().getMenuId());
        intent.putExtra("is_pickup", false);
        startActivity(intent);
        onContextAttached(this);
    }

    private void onScrollTopClick(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_scroll_top_click");
        analytics.logEvent("menu_scroll_top_click", analyticsBundle);
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Starts a cart-list reload and opens CartBottomSheet at once, so the sheet does not wait for
     * that reload.
     */
    private void onCartClick(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "view_cart_click");
        analytics.logEvent("view_cart_click", analyticsBundle);
        loadCartListData();
        CartBottomSheet sheet = new CartBottomSheet();
        sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Adds the search fragment under the tag "search" without a back-stack entry. onBackPressed
     * looks up the same tag to remove it.
     */
    private void onSearchClick(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_search_click");
        analytics.logEvent("menu_search_click", analyticsBundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(2131362302, new RestaurantMenuFragment(), "search");
        transaction.commit();
    }

    private static void cancelReplaceWithViews(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmReplaceCartWithViews(Dialog dialog, MenuItem item, View quantityLayout,
                                             LinearLayout addButton, TextView quantityText, View view) {
        dialog.dismiss();
        clearCartThenAddItemWithViews(item, quantityLayout, addButton, quantityText);
    }

    private static void cancelReplace(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmReplaceCart(Dialog dialog, MenuItem item, int quantity, View view) {
        dialog.dismiss();
        clearCartThenAddItem(item, quantity);
    }

    private static void cancelClearOldCart(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmClearCart(Dialog dialog, View view) {
        dialog.dismiss();
        clearOldCart();
    }

    /**
     * Show cart bottom sheet with cart items
     */
    private void showCartBottomSheet(List items, MenuItem item, List foodChoices) {
        // Builds a new sheet on each call, with a transparent parent so only the inflated layout's
        // background shows, forced to the expanded state.
        View bottomSheetView = getLayoutInflater().inflate(2131558617, null);
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(bottomSheetView);
        ((View) bottomSheetView.getParent()).setBackgroundColor(
                getResources().getColor(android.R.color.transparent, null));
        // Extra sheet setup runs only on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.setupBottomSheet(bottomSheet);
        }
        BottomSheetBehavior.from((View) bottomSheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView titleText = bottomSheetView.findViewById(2131363915);
        LinearLayout closeButton = bottomSheetView.findViewById(2131362637);
        LinearLayout addMoreButton = bottomSheetView.findViewById(2131362560);
        RecyclerView cartRecycler = bottomSheetView.findViewById(2131363211);
        bottomSheetLoader = bottomSheetView.findViewById(2131362861);
        cartRecycler.setLayoutManager(new LinearLayoutManager(this));
        bottomSheetAdapter = new MultiTypeAdapter(this, this);
        bottomSheetAdapter.register(MenuCartDetails.class, new CartItemDelegate());
        cartRecycler.setAdapter(bottomSheetAdapter);
        closeButton.setOnClickListener(v -> dismissCartSheet(v));
        // The dismiss listener is the single place the sheet hands control back, by reloading the
        // cart.
        bottomSheet.setOnDismissListener(dialog -> onCartSheetDismissed(dialog));
        addMoreButton.setOnClickListener(v -> onAddMoreClicked(item, foodChoices, v));
        titleText.setText(item.getName());
        // Copies the item's discount percentage onto each row. This changes the passed rows, which
        // are usually cartDetails itself.
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((MenuCartDetails) iterator.next()).discPercent = item.getDiscountPerc();
        }
        bottomSheetAdapter.addAll(items);
        bottomSheetAdapter.notifyDataSetChanged();
        bottomSheet.show();
    }

    /**
     * Load restaurant menu data from API
     */
    private void loadRestaurantMenu() {
        try {
            // Loads the menu for restaurantId and the current delivery location. onNext replaces
            // menuResult, and only then does onComplete bind the header and reload the cart. That
            // order matters, because reloadCart reads the menu id from menuResult.
            createApiService().getRestaurantMenu(restaurantId, getUserSession().getDeliveryLocation().value,
                    getUserSession().getUser().apiId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    bindRestaurantDetails();
                    reloadCart();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((RestaurantMenuResponse) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    // The cart controls stay hidden and both shimmers run while the menu loads.
                    // bindRestaurantDetails and reloadCart show the content again.
                    binding.checkoutButton.setVisibility(View.GONE);
                    binding.viewCartButton.setVisibility(View.GONE);
                    binding.cartBar.setVisibility(View.GONE);
                    binding.scrollTopButton.setVisibility(View.GONE);
                    binding.categoriesButton.setVisibility(View.GONE);
                    binding.header.headerContent.setVisibility(View.GONE);
                    binding.header.headerShimmer.setVisibility(View.VISIBLE);
                    binding.menuShimmer.setVisibility(View.VISIBLE);
                    binding.menuShimmer.startShimmer();
                    binding.header.headerShimmer.startShimmer();
                }

                public void handleResponse(RestaurantMenuResponse response) {
                    menuResult = response.getRestaurantMenuResult();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    // Scrolls the menu list to the item matching the search text
    public void scrollToSearchedItem() {
        // position stays 0 when no item row matches, so an unknown search text scrolls to the top.
        // Group headers are skipped, so only item names are compared.
        int position = 0;
        for (int i = 0; i < menuAdapter.items.size(); i++) {
            if (!((ExpandableItem) menuAdapter.items.get(i)).isGroup()
                    && ((MenuItem) ((ExpandableItem) menuAdapter.items.get(i)).getChild()).getName()
                    .equalsIgnoreCase(searchText)) {
                position = i;
                break;
            }
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public void updateCartSummary(RestaurantCartResponse response) {
        // With items, the cart controls show and the count text gets the item count, for example
        // "3". With zero items they are hidden. The minimum-order check runs in both cases.
        cartResponse = response;
        if (response.getTotalItems() != 0) {
            binding.checkoutButton.setVisibility(View.VISIBLE);
            binding.viewCartButton.setVisibility(View.VISIBLE);
            binding.cartBar.setVisibility(View.VISIBLE);
            String.format(Locale.ENGLISH, "%.2f", cartResponse.getTotalAmount());
            binding.itemCountText.setText(getString(2131952079, String.valueOf(cartResponse.getTotalItems())));
        } else {
            binding.checkoutButton.setVisibility(View.GONE);
            binding.viewCartButton.setVisibility(View.GONE);
            binding.cartBar.setVisibility(View.GONE);
            float density = getResources().getDisplayMetrics().density;
        }
        updateMinOrderState();
    }

    // Marks menu, similar and recent items with the quantities in the cart
    public void applyCartToMenu(List menus, boolean open, List cartItems) {
        // The CartDetailsEvent is posted first, even when cartItems is null, so listeners always
        // hear of each reload.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CartDetailsEvent(cartItems));
        if (cartItems != null && menus != null) {
            for (RestaurantMenu menu : (List<RestaurantMenu>) menus) {
                // Every item and its similar items are reset to not-in-cart before matching, so
                // items removed from the cart drop back to zero. Example: a cart row with food id
                // "12" and quantity "3" marks item 12 with count 3. A quantity that is not an
                // integer makes parseInt throw.
                for (int i = 0; i < menu.getMenuItem().size(); i++) {
                    menu.getMenuItem().get(i).setAddedToCart(false);
                    menu.getMenuItem().get(i).setItemCount(0);
                    menu.getMenuItem().get(i).getSimilarMenuItems()
                            .forEach(similar -> resetItemCart((MenuItem) similar));
                    for (int j = 0; j < cartItems.size(); j++) {
                        final int index = j;
                        menu.getMenuItem().get(i).getSimilarMenuItems()
                                .forEach(similar -> markItemIfInCart(cartItems, index, (MenuItem) similar));
                        if (menu.getMenuItem().get(i).getId().equals(((CartDetail) cartItems.get(j)).getFoodId())) {
                            menu.getMenuItem().get(i).setAddedToCart(true);
                            menu.getMenuItem().get(i)
                                    .setItemCount(Integer.parseInt(((CartDetail) cartItems.get(j)).getQunatity()));
                        }
                    }
                }
            }
            // Similar items from the last plain add (set in addItemToCartWithViews or
            // onAddedToCart) are marked with their cart quantities and attached to the menu
            // item whose id matches pendingItemId, ignoring case.
            if (similarPending && pendingCart.similarMenuItems != null) {
                for (RestaurantMenu menu : (List<RestaurantMenu>) menus) {
                    for (int i = 0; i < menu.getMenuItem().size(); i++) {
                        if (menu.getMenuItem().get(i).getId().equalsIgnoreCase(pendingItemId)) {
                            pendingCart.similarMenuItems
                                    .forEach(similar -> markItemsInCart(cartItems, (MenuItem) similar));
                            menu.getMenuItem().get(i).setSimilarMenuItems(pendingCart.similarMenuItems);
                        }
                    }
                }
            }
            // Recent foods are reset and re-marked the same way as menu items.
            if (menuResult.getRecentFoods().size() > 0) {
                hasRecentFoods = true;
                for (int i = 0; i < menuResult.getRecentFoods().size(); i++) {
                    menuResult.getRecentFoods().get(i).setAddedToCart(false);
                    menuResult.getRecentFoods().get(i).setItemCount(0);
                    for (int j = 0; j < cartItems.size(); j++) {
                        if (menuResult.getRecentFoods().get(i).getId()
                                .equals(((CartDetail) cartItems.get(j)).getFoodId())) {
                            menuResult.getRecentFoods().get(i).setAddedToCart(true);
                            menuResult.getRecentFoods().get(i)
                                    .setItemCount(Integer.parseInt(((CartDetail) cartItems.get(j)).getQunatity()));
                        }
                    }
                }
            } else {
                hasRecentFoods = false;
            }
        }
        // The order-active and open flags are applied even when no cart items came back. The list
        // is then rebuilt from menus, with filters honoured.
        updateOrderActiveState(menuResult.getRestaurantDetails().getRestOrderActive() != 0);
        updateOpenState(open);
        if (menus != null) {
            applyExpandedMenus(menus);
        }
        if (searchText != null) {
            scrollToSearchedItem();
        }
    }

    @Override
    public void onFilterToggled(int filter) {
        // Toggles the id: a present value is removed and a missing one added. List.remove gets a
        // String, so it removes by value rather than by index. Example: toggling 2 twice restores
        // the earlier set.
        if (selectedFilters.contains(String.valueOf(filter))) {
            selectedFilters.remove(String.valueOf(filter));
        } else {
            selectedFilters.add(String.valueOf(filter));
        }
        if (selectedFilters.isEmpty()) {
            showAllMenus();
        } else {
            applyMenuFilters();
        }
    }

    public void updateOpenState(boolean open) {
        state.setOpen(open);
    }

    public void updateOrderActiveState(boolean active) {
        state.setOrderActive(active);
    }

    /**
     * Records a plain add made elsewhere, so the next applyCartToMenu attaches its similar items.
     */
    @Override
    public void onAddedToCart(ResAddToCart cart, String itemId, boolean pending) {
        this.pendingCart = cart;
        this.pendingItemId = itemId;
        this.similarPending = pending;
    }

    @Override
    protected void refreshContent() {
        // Without a network nothing is reloaded. Otherwise the referral status and the menu
        // reload, and the menu only when a restaurant id was given.
        if (!App.isNetworkAvailable()) {
            return;
        }
        loadReferralStatus();
        binding.loader.hide();
        if (restaurantId != null) {
            loadRestaurantMenu();
        }
        onResume();
    }

    @Override
    public List searchMenu(String query) {
        // Matches the query against name, cuisine and description, case-insensitively as a
        // substring, keeping menu order. An empty query matches every item. Any exception, such as
        // a null field, gives an empty list.
        List results = new ArrayList<>();
        try {
            Iterator iterator = restaurantMenus.iterator();
            while (iterator.hasNext()) {
                for (MenuItem item : ((RestaurantMenu) iterator.next()).getMenuItem()) {
                    if (!item.getName().toLowerCase().contains(query.toLowerCase())
                            && !item.getCuisine().toLowerCase().contains(query.toLowerCase())
                            && !item.getDescription().toLowerCase().contains(query.toLowerCase())) {
                        continue;
                    }
                    results.add(item);
                }
            }
            return results;
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
            return new ArrayList<>();
        }
    }

    @Override
    public void onRemoveFromCart(MenuItem item, View quantityLayout, LinearLayout addButton,
                                      TextView quantityText, boolean fromSimilar) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "remove_menu_clicked");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("remove_menu_clicked", analyticsBundle);
        // Counts other than 1 decrement at once. The last unit asks first, and only a confirmed
        // answer decrements.
        if (item.getItemCount() != 1) {
            decrementCartItem(item, quantityLayout, addButton, quantityText);
        } else {
            DialogUtils.showConfirmDialog(this, item.getName() + getString(2131951786),
                    confirmed -> confirmRemoveFromCart(item, quantityLayout, addButton, quantityText, confirmed));
        }
    }

    @Override
    public void onSelectionMade(String category) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "category_click");
        analyticsBundle.putString("category_name", category);
        analytics.logEvent("category_click", analyticsBundle);
        // Finds the first group header whose type equals the category, ignoring case, and scrolls
        // it to the top. With no match it scrolls to position 0.
        int position = 0;
        for (int i = 0; i < menuAdapter.items.size(); i++) {
            if (((ExpandableItem) menuAdapter.items.get(i)).isGroup()
                    && ((RestaurantMenu) ((ExpandableItem) menuAdapter.items.get(i)).getGroup()).getType()
                    .equalsIgnoreCase(category)) {
                position = i;
                break;
            }
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
        // After recreation the field is empty, so the restored sheet is found by its tag.
        if (categoryDialog == null) {
            categoryDialog = (ChildItemsBottomSheet) getSupportFragmentManager().findFragmentByTag("categories");
        }
        categoryDialog.dismiss();
    }

    public void showReplaceCartDialog(MenuItem item, int quantity) {
        // The dialog cannot be cancelled, so the user must choose Cancel or Confirm. Its message
        // names the restaurant of cartList's first entry, so callers must have a non-empty
        // cartList.
        ButtonsBarBinding dialogBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        // A colour of 0 is fully transparent, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogBinding.cancelButton.setOnClickListener(view -> cancelReplace(dialog, view));
        dialogBinding.confirmButton.setOnClickListener(view -> confirmReplaceCart(dialog, item, quantity, view));
        dialogBinding.messageText.setText(getString(2131951935, ((CartListAllData) cartList.get(0)).getName()));
        dialog.show();
    }

    public void showReplaceCartDialogWithViews(MenuItem item, View quantityLayout, LinearLayout addButton,
                                               TextView quantityText) {
        ButtonsBarBinding dialogBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogBinding.cancelButton.setOnClickListener(v -> cancelReplaceWithViews(dialog, v));
        dialogBinding.confirmButton.setOnClickListener(
                v -> confirmReplaceCartWithViews(dialog, item, quantityLayout, addButton, quantityText, v));
        dialogBinding.messageText.setText(getString(2131951935, ((CartListAllData) cartList.get(0)).getName()));
        dialog.show();
    }

    public void showClearCartDialog() {
        ButtonsBarBinding dialogBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogBinding.cancelButton.setOnClickListener(view -> cancelClearOldCart(dialog, view));
        dialogBinding.confirmButton.setOnClickListener(view -> confirmClearCart(dialog, view));
        dialogBinding.messageText.setText(getString(2131951935, ((CartListAllData) cartList.get(0)).getName()));
        dialog.show();
    }

    @Override
    public void addToCart(int quantity, MenuItem item) {
        // The cart belongs to this restaurant when entry 0's rest id equals the menu id, not
        // restaurantId. A null or empty cartList also adds directly.
        if (cartList != null && cartList.size() > 0) {
            if (((CartListAllData) cartList.get(0)).getRestId().equals(menuResult.getRestaurantDetails().getMenuId())) {
                addItemToCart(item, quantity);
            } else {
                showReplaceCartDialog(item, quantity);
            }
        } else {
            addItemToCart(item, quantity);
        }
    }

    /**
     * Builds one clearCart request for a cart's restaurant with the same "HD" value that
     * onClearCart sends. The clearing chains merge these.
     */
    Observable buildOrderRequest(CartListAllData data) {
        try {
            return createApiService().clearCart(getUserSession().getUser().apiId, data.getRestId(),
                    getUserSession().getDeliveryLocation().value, "HD");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCouponSelected(DiscountCoupon coupon) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "offer_click");
        analyticsBundle.putString("category_name", coupon.getCouponCode());
        analytics.logEvent("offer_click", analyticsBundle);
        CouponBottomSheet sheet = new CouponBottomSheet(coupon);
        sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public boolean isOrderingAvailable() {
        return state.canOrder();
    }

    @Override
    public boolean isLoggedIn() {
        return getUserSession().isLoggedIn();
    }

    @Override
    public void onCategoryCardClick(RestaurantMenu category) {
        // Flips the expanded flag on the original category, so the state lasts across reloads,
        // then rebuilds the collapsed copies. Matching ignores case, so every category with that
        // type flips.
        List expandedMenus = new ArrayList<>();
        for (RestaurantMenu menu : (List<RestaurantMenu>) restaurantMenus) {
            RestaurantMenu expandedMenu = new RestaurantMenu();
            expandedMenu.setType(menu.getType());
            if (menu.getType().equalsIgnoreCase(category.getType())) {
                menu.setExpanded(!menu.isExpanded());
            }
            expandedMenu.setExpanded(menu.isExpanded());
            expandedMenu.setMenuItem(new ArrayList<>());
            if (menu.isExpanded()) {
                for (MenuItem item : menu.getMenuItem()) {
                    expandedMenu.getMenuItem().add(item);
                }
            }
            expandedMenus.add(expandedMenu);
        }
        // With filters active, applyMenuFilters rebuilds from restaurantMenus, which now carries
        // the new expanded flag.
        if (selectedFilters.isEmpty()) {
            menuAdapter.updateItems(expandedMenus);
        } else {
            applyMenuFilters();
        }
    }

    @Override
    public void onCartDecrease(int position, MenuCartDetails details) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "reduce_menu_from_bottom_sheet");
        analyticsBundle.putString("menu_name", details.foodName);
        analytics.logEvent("reduce_menu_from_bottom_sheet", analyticsBundle);
        try {
            createApiService().reduceCartItem(getUserSession().getUser().apiId, details.id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    bottomSheetLoader.hide();
                    bottomSheetAdapter.clear();
                    bottomSheetAdapter.addAll(cartDetails);
                    bottomSheetAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    bottomSheetLoader.show();
                }

                public void handleResponse(Response response) {
                    try {
                        JSONObject json = getUserSession().parseResponse(response);
                        getUserSession().saveSession(json);
                        int quantity = Integer.parseInt(((MenuCartDetails) cartDetails.get(position)).qty) - 1;
                        ((MenuCartDetails) cartDetails.get(position)).qty = String.valueOf(quantity);
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(bottomSheetLoader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void reloadCart() {
        try {
            // Fetches the cart for this menu and restaurant. onNext stores the summary, and
            // onComplete marks the menu, updates the totals and ends the loading state.
            createApiService().getRestaurantCart(getUserSession().getUser().apiId,
                    menuResult.getRestaurantDetails().getMenuId(), restaurantId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    // restaurantMenus is empty only before the first applyExpandedMenus, so the
                    // first load starts from the fresh menu. Later calls reuse restaurantMenus,
                    // keeping the user's expanded flags.
                    if (restaurantMenus.isEmpty()) {
                        applyCartToMenu(menuResult.getRestaurantMenu(),
                                menuResult.getRestaurantDetails().getOstatus(), cartResponse.getCartDetails());
                    } else {
                        applyCartToMenu(restaurantMenus,
                                menuResult.getRestaurantDetails().getOstatus(), cartResponse.getCartDetails());
                    }
                    updateCartSummary(cartResponse);
                    binding.menuShimmer.stopShimmer();
                    binding.menuShimmer.setVisibility(View.GONE);
                    binding.categoriesButton.setVisibility(View.VISIBLE);
                    binding.scrollTopButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((RestaurantCartResponse) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

                public void handleResponse(RestaurantCartResponse response) {
                    cartResponse = response;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onClearCart() {
        try {
            // Clears the cart of cartList's first entry, which must exist, then reloads this
            // restaurant's cart.
            createApiService().clearCart(getUserSession().getUser().apiId,
                    ((CartListAllData) cartList.get(0)).getRestId(), getUserSession().getDeliveryLocation().value, "HD")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    reloadCart();
                    binding.loader.hide();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    binding.loader.show();
                }

                public void handleResponse(Response response) {}

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onCartIncrease(int position, MenuCartDetails details) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "add_menu_from_bottom_sheet");
        analyticsBundle.putString("menu_name", details.foodName);
        analytics.logEvent("add_menu_from_bottom_sheet", analyticsBundle);
        try {
            createApiService().increaseCartItem(getUserSession().getUser().apiId, details.id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    bottomSheetLoader.hide();
                    bottomSheetAdapter.clear();
                    bottomSheetAdapter.addAll(cartDetails);
                    bottomSheetAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((Response) value);
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    bottomSheetLoader.show();
                }

                public void handleResponse(Response response) {
                    try {
                        JSONObject json = getUserSession().parseResponse(response);
                        getUserSession().saveSession(json);
                        int quantity = Integer.parseInt(((MenuCartDetails) cartDetails.get(position)).qty) + 1;
                        ((MenuCartDetails) cartDetails.get(position)).qty = String.valueOf(quantity);
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(bottomSheetLoader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public CartStateHolder getState() {
        return state;
    }

    @Override
    public void showMessage(int messageRes) {
        ErrorDisplay.showMessage(this, messageRes);
    }

    @Override
    public void openCart() {
        if (cartList != null && cartList.size() > 0) {
            if (((CartListAllData) cartList.get(0)).getRestId().equals(menuResult.getRestaurantDetails().getMenuId())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(1));
            } else {
                showClearCartDialog();
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(1));
        }
    }

    @Override
    public String getSourceTag() {
        return menuResult.getRestaurantDetails().getMenuId();
    }

    @Override
    public boolean isFilterSelected(int filter) {
        return selectedFilters.contains(String.valueOf(filter));
    }

    @Override
    public void onCartRemove(int position, MenuCartDetails details) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "reduce_menu_from_bottom_sheet");
        analyticsBundle.putString("menu_name", details.foodName);
        analytics.logEvent("reduce_menu_from_bottom_sheet", analyticsBundle);
        // A row with more than one unit is removed without asking. A single unit asks first, and
        // only a confirmed answer removes it.
        if (Integer.parseInt(details.qty) != 1) {
            removeCartItem(details, position);
        } else {
            DialogUtils.showConfirmDialog(this, details.foodName + getString(2131951786),
                    confirmed -> confirmRemoveCartItem(details, position, confirmed));
        }
    }

    @Override
    public void onBackPressed() {
        // The search fragment is closed first if present. Otherwise the DialogUtils returnToHome
        // flag decides between opening the restaurant home screen and a normal back.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("search");
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commit();
        } else if (DialogUtils.returnToHome) {
            startActivity(new Intent(this, RestaurantHomeActivity.class));
            finish();
        } else {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The binding must exist before the click listeners, and state before
        // MenuItemAdapter, which keeps it. The adapter starts on the same list object as
        // restaurantMenus.
        super.onCreate(savedInstanceState);
        binding = RestaurantMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        resetNavigation();
        restaurantId = getIntent().getStringExtra("restaurant_id");
        searchText = getIntent().getStringExtra("search_text");
        restaurantImageUrl = getIntent().getStringExtra("restaurant_image_url");
        branchId = getIntent().getStringExtra("branch_id");
        if (branchId == null) {
            branchId = restaurantId;
        }
        state = new CartStateHolder();
        state.attach(this);
        setupClickListeners();
        menuAdapter = new MenuItemAdapter(this, restaurantMenus, state);
        binding.menuRecycler.setAdapter(menuAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Prefetching and caching 20 rows keeps fast scrolling through long menus from rebinding
        // rows often.
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(20);
        binding.menuRecycler.setLayoutManager(layoutManager);
        binding.menuRecycler.setItemViewCacheSize(20);
        if (restaurantImageUrl != null) {
            Glide.with(getApplicationContext()).load(restaurantImageUrl).placeholder(2131231089)
                    .into(binding.header.restaurantImage);
        }
        // The menu loads only when an id was passed. Without one the screen keeps its shimmer-free
        // initial state.
        loadReferralStatus();
        if (restaurantId != null) {
            loadRestaurantMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the loop here and in onPause and onStop stops the handler from scrolling a
        // RecyclerView that is no longer shown.
        if (couponScrollRunnable != null) {
            handler.removeCallbacks(couponScrollRunnable, null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (couponScrollRunnable != null) {
            handler.removeCallbacks(couponScrollRunnable, null);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is refreshed only after a menu has been loaded, because reloadCart reads the
        // restaurant details. The cart list is reloaded in every case.
        if (menuResult.getRestaurantDetails() != null) {
            reloadCart();
        }
        loadCartListData();
    }

    @Override
    protected void onStop() {
        if (couponScrollRunnable != null) {
            handler.removeCallbacks(couponScrollRunnable, null);
        }
        super.onStop();
    }

    @Override
    public void onItemClick(MenuItem item) {
        // A variant item adds straight away when ordering is allowed and it is available now, and
        // the server reply opens the variant flow. Anything else opens MenuItemBottomSheet with
        // the item.
        if (item.isChoiceExist() && state.canOrder() && item.getAvailableNow() == 1) {
            addItemToCart(item, 1);
            return;
        }
        MenuItemBottomSheet sheet = new MenuItemBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable("menu_item", item);
        sheet.setArguments(args);
        sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    @Override
    public void onAddToCartClick(MenuItem item, View quantityLayout, LinearLayout addButton,
                                    TextView quantityText, boolean fromSimilar) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "menu_add_to_cart");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("menu_add_to_cart", analyticsBundle);
        // Variant items skip the cart-owner check and go to addItemToCart. Plain items check
        // cartList first and may offer to clear another restaurant's cart.
        if (item.isChoiceExist()) {
            addItemToCart(item, 1);
            return;
        }
        if (cartList != null && cartList.size() > 0) {
            if (((CartListAllData) cartList.get(0)).getRestId().equals(menuResult.getRestaurantDetails().getMenuId())) {
                addItemToCartWithViews(item, quantityLayout, addButton, quantityText);
            } else {
                showReplaceCartDialogWithViews(item, quantityLayout, addButton, quantityText);
            }
        } else {
            addItemToCartWithViews(item, quantityLayout, addButton, quantityText);
        }
    }

    // Opens the cart when the minimum order is reached, otherwise explains what is missing
    public void proceedToCheckout() {
        if (cartResponse.getTotalItems() > 0) {
            cartResponse.getTotalAmount().doubleValue();
            cartResponse.getTotalAmount().doubleValue();
            Double.parseDouble(menuResult.getRestaurantDetails().getRestOffer());
            // Example: minimum "200" and total 150 show a dialog with "50.00" remaining and the
            // "200.00" minimum. A total of 200 or more opens the cart. With no items a separate
            // message shows.
            if (cartResponse.getTotalAmount()
                    >= Double.parseDouble(menuResult.getSelectedDeliveryLocation().getMinOrder())) {
                onViewCartClick();
            } else {
                float remaining = (float) (Double.parseDouble(menuResult.getSelectedDeliveryLocation().getMinOrder())
                        - cartResponse.getTotalAmount());
                double minOrder = Double.parseDouble(menuResult.getSelectedDeliveryLocation().getMinOrder());
                Locale locale = Locale.ENGLISH;
                DialogUtils.showDialog(this,
                        getString(2131952254, String.format(locale, "%1$,.2f", remaining)) + "\n"
                                + getString(2131952164, String.format(locale, "%1$,.2f", minOrder)), null);
            }
        } else {
            DialogUtils.showDialog(this, getString(2131952267), null);
        }
    }

    /**
     * Toggle favorite state
     */
    public void toggleFavorite() {
        // saved equal to 1 means saved, so the tap unsaves. Any other value saves.
        if (menuResult.getRestaurantDetails().getSaved() == 1) {
            unSaveRestaurant();
        } else {
            saveRestaurant();
        }
    }
}
