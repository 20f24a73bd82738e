package com.lorrovia.androidapp.ui.pickup.pickupmenu;

import app.ui.binding.ShimmerScreenBinding;
import transitions.ActivityTransitions;
import app.ui.binding.ButtonsBarBinding;

import app.foodchoice.IndexHolder;
import app.foodchoice.FoodChoiceSheet;

import app.restaurant.ui.MenuItemAdapter;
import app.restaurant.ui.RestaurantMenuFragment;
import app.restaurant.ui.ChildItemsBottomSheet;
import app.restaurant.ui.RestaurantMenuHost;
import app.restaurant.ui.CouponBottomSheet;
import app.restaurant.ui.ItemSelectListener;
import app.restaurant.ui.CartActionListener;
import app.restaurant.ui.CartItemDelegate;
import app.restaurant.ui.CartUpdatedEvent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.RingIndicatorDecoration;
import com.lorrovia.androidapp.core.PageIndicatorDecoration;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.ChangeTransitionSet;
import com.lorrovia.androidapp.models.MenuCartDetails;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.restaurantmenu.CartDetail;
import com.lorrovia.androidapp.models.restaurantmenu.DiscountCoupon;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantCartResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenu;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenuResponse;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenuResult;
import com.lorrovia.androidapp.ui.pickup.pickupcart.PickupCartActivity;
import com.lorrovia.androidapp.ui.restaurant.RestDetailActivity;
import com.lorrovia.androidapp.ui.restaurant.CouponAdapter;
import com.lorrovia.androidapp.ui.restaurant.MenuItemBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.api.ApiParser;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import org.greenrobot.eventbus.EventBus;
import androidx.appcompat.content.res.AppCompatResources;
import io.reactivex.disposables.Disposable;
import app.tree.ExpandableItem;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import menustate.CartPresenter;
import menustate.CartStateHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as its own cart presenter and as the listener for menu rows, coupons, the choice sheet, the
 * item sheet and the cart sheet, so all of those callbacks land on this one instance. Every
 * network call here is subscribed on the io scheduler and observed on the main thread, so its
 * callbacks can touch views and fields directly.
 */
public class PickupMenuActivity extends DrawerBaseActivity implements CartPresenter, ItemSelectListener, CouponAdapter.CouponClickListener, CartActionListener, RestaurantMenuHost, FoodChoiceSheet.Callback, MenuItemBottomSheet.CartActions, PickupCartSheet.CartSheetHost {
    /**
     * Holds whether the restaurant is open and whether ordering is active. applyCartState writes
     * both flags through setCheckoutEnabled and setOrderEnabled, onItemClick and
     * isOrderingAvailable read canOrder, and the menu adapter receives this same instance at
     * construction, which is why it is created before the adapter.
     */
    private CartStateHolder cartState;

    private ShimmerScreenBinding binding;
    /**
     * restaurantId comes from the intent, and when it is null no menu request is made; searchText,
     * when present, makes each cart refresh scroll to the item with that name; similarItemId is
     * the id of the menu item that receives the similar items of the last inline add.
     */
    private String restaurantId = null, searchText, similarItemId;
    /**
     * Starts as an empty result so early reads such as onResume's details check have an object to
     * call. The menu request's onNext replaces it wholesale, and most handlers read the menu id
     * and restaurant details from it.
     */
    private RestaurantMenuResult menuResult = new RestaurantMenuResult();
    /**
     * Null until the first reloadCart delivers a response. checkoutFlow, updateCartBar and the
     * plain add paths dereference it, and each reloadCart replaces the whole object.
     */
    private RestaurantCartResponse cartResponse;
    private LinearLayoutManager menuLayoutManager;
    private MenuItemAdapter menuAdapter;
    /**
     * Falls back to restaurantId in onCreate when the intent has no branch; it is sent with every
     * add request and passed to the choice sheet.
     */
    private String branchId;
    /**
     * Customized cart entries of one item, shown in the customize sheet. Each add or remove
     * response with choice == 1 replaces the list, and deleteCartItem, onCartDecrease and
     * onCartIncrease edit it in place by adapter position, so positions must match the sheet's
     * rows.
     */
    private List<MenuCartDetails> cartItems = new ArrayList<>();
    /**
     * Full sections as applied from the server, with all their items and each section's expanded
     * flag. The adapter is given copies built from these, so expansion, filtering and search start
     * from this list; setMenuSections reassigns it.
     */
    private List<RestaurantMenu> menuSections = new ArrayList<>();
    /**
     * Set when a new menu arrives, so the next cart refresh applies it instead of menuSections.
     */
    private boolean menuReloaded;
    private ChildItemsBottomSheet typeSheet;
    /**
     * Every cart the user has across restaurants, loaded by loadCartList. It is null until the
     * first load and an empty list after a failed one; only the first entry's restaurant id is
     * compared with this menu's id, while the clearing flows iterate all entries.
     */
    private java.util.List<CartListAllData> cartListData;
    private FirebaseAnalytics analytics;
    /**
     * Replaced with a new Bundle before each event, so parameters of one event never carry into
     * the next.
     */
    private Bundle analyticsBundle;
    /**
     * closedShown keeps the closed-restaurant alert to one showing per activity instance even
     * though refreshAfterMenuLoad runs on every menu load; recentFoodsShown records whether the
     * applied menu had recent foods.
     */
    private boolean recentFoodsShown, closedShown;
    private final Gson gson = new Gson();
    private String restaurantImageUrl;
    private MultiTypeAdapter cartSheetAdapter;
    /**
     * The customize sheet most recently built; dismissCartSheet, onCustomizeClick and
     * deleteCartItem dismiss it, and each dismissal reloads the cart.
     */
    private BottomSheetDialog cartSheet;
    /**
     * Holds the raw cart-list response from onNext until onComplete parses it, because onComplete
     * receives no value.
     */
    private Response cartListRawResponse;
    /**
     * Loader of the customize sheet, assigned each time showCustomizeSheet builds one. It is null
     * until then, and the delete, increase and decrease calls show and hide it rather than the
     * screen's loader.
     */
    private LoaderLayout loader;
    /**
     * The current coupon auto-scroll loop, kept so it can be removed from mainHandler before a new
     * loop starts and when the screen pauses, stops or is destroyed.
     */
    private Runnable autoScrollRunnable;
    /**
     * Selected filter positions stored as the strings "0" to "3". While it holds any entry, each
     * rebuild of the menu list goes through applyFilters instead of showing all sections.
     */
    private final List<String> activeFilters = new ArrayList<>();
    /**
     * Created with the looper of the thread that constructs the activity and used only to post the
     * coupon auto-scroll steps.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Result of the last inline add, or the value handed over by onAddedToCart; applyCartState
     * reads its similarMenuItems whenever hasSimilarItems is true.
     */
    private ResAddToCart pendingCart;
    /**
     * Nothing in this class sets it back to false except a later onAddedToCart call, so once it is
     * true, each cart refresh reattaches the same similar items.
     */
    private boolean hasSimilarItems = false;
    /**
     * Response of the removal request, stored by onNext and parsed in onComplete.
     */
    private Response addResponse;

    /**
     * Does nothing without a network connection. Otherwise it reloads the menu when a restaurant
     * id is known, then runs onResume, which reloads the cart if details are already present and
     * refreshes the cart list.
     */
    @Override
    protected void refreshContent() {
        if (!App.isNetworkAvailable()) return;
        binding.loader.hideLoader();
        if(restaurantId != null){
            updateCouponAndCart();
        }
        onResume();
    }



    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before bindClickListeners and the adapter setup read its
        // views.
        binding = ShimmerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shared-element transitions for leaving to and returning from another screen both use
        // ChangeTransitionSet.
        getWindow().setSharedElementExitTransition(new ChangeTransitionSet());
        getWindow().setSharedElementReenterTransition(new ChangeTransitionSet());
        analytics = FirebaseAnalytics.getInstance(this);
        resetNavigation();

        restaurantId = getIntent().getStringExtra("restaurant_id");
        searchText = getIntent().getStringExtra("search_text");
        restaurantImageUrl = getIntent().getStringExtra("restaurant_image_url");

        branchId = getIntent().getStringExtra("branch_id");
        // Example: an intent with restaurant_id "r1" and no branch_id leaves branchId as "r1".
        if (branchId == null) branchId = restaurantId;
        cartState = new CartStateHolder();
        cartState.attach(this);
        bindClickListeners();

        // The adapter starts with the empty initial list; content arrives later through setItems
        // or addItems from setMenuSections, applyFilters, showAllItems and onCategoryCardClick.
        menuAdapter = new MenuItemAdapter(this, menuSections, this.cartState);
        binding.menuRecycler.setAdapter(menuAdapter);
        menuLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Prefetches up to fifteen rows ahead and keeps twenty off-screen views for reuse without
        // rebinding.
        menuLayoutManager.setItemPrefetchEnabled(true);
        menuLayoutManager.setInitialPrefetchItemCount(15);
        binding.menuRecycler.setLayoutManager(menuLayoutManager);
        binding.menuRecycler.setItemViewCacheSize(20);

        // An image passed by the caller is shown at once, before the menu arrives;
        // refreshAfterMenuLoad loads the profile picture only when no such url was given.
        if (restaurantImageUrl != null) {
            ((RequestBuilder) Glide.with(getApplicationContext()).load(restaurantImageUrl).placeholder(2131231089)).into(binding.header.restaurantImage);
        }
        // Starts the chain of menu request, header fill, cart request and list build; without an
        // id no request is made here.
        if(restaurantId != null){
            updateCouponAndCart();
        }
    }

    private void bindClickListeners() {
        // Each handler below logs its own analytics event, where it has one, before acting.
        binding.checkoutButton.setOnClickListener(v -> onCheckoutClick(v));
        binding.menuButton.setOnClickListener(v -> onTypeFilterClick(v));
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.favoriteButton.setOnClickListener(v -> onFavoriteClick(v));
        binding.shareButton.setOnClickListener(v -> onShareClick(v));
        binding.header.infoButton.setOnClickListener(v -> onInfoClick(v));
        binding.scrollTopButton.setOnClickListener(v -> onScrollTopClick(v));
        binding.cartItemsButton.setOnClickListener(v -> onCartSheetClick(v));
        binding.searchButton.setOnClickListener(v -> onSearchClick(v));
    }

    private void onCheckoutClick(View v){
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "menu_checkout");
        analytics.logEvent("menu_checkout", analyticsBundle);
        checkoutFlow();
    }

    private void onTypeFilterClick(View v){
        openTypeSheet();
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onFavoriteClick(View v){
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "menu_add_favorite");
        analytics.logEvent("menu_add_favorite", analyticsBundle);
        toggleFavorite();
    }

    private void onShareClick(View v){
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "menu_share");
        analytics.logEvent("menu_share", analyticsBundle);
        shareRestaurant();
    }

    private void onInfoClick(View v){
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "menu_info");
        analytics.logEvent("menu_info", analyticsBundle);
        Intent detailIntent = new Intent(this, RestDetailActivity.class);
        // The detail screen gets the menu id from the loaded details, not the intent's
        // restaurantId, plus a pickup flag.
        detailIntent.putExtra("restaurant_id", menuResult.getRestaurantDetails().getMenuId());
        detailIntent.putExtra("is_pickup", true);
        startActivity(detailIntent);
        ActivityTransitions.applyTransition(this);
    }

    private void onScrollTopClick(View v){
        // Jumps without animation, placing the first row at the top.
        menuLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void onCartSheetClick(View v){
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "show_added_items");
        analytics.logEvent("show_added_items", analyticsBundle);
        // The cart list is refetched asynchronously while the sheet opens at once, so cartListData
        // updates in the background rather than before the sheet shows.
        loadCartList();
        PickupCartSheet cartSheetDialog = new PickupCartSheet();
        cartSheetDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        cartSheetDialog.show(getSupportFragmentManager(), cartSheetDialog.getTag());
    }

    private void onSearchClick(View v){
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "search_click");
        analytics.logEvent("search_click", analyticsBundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added under the tag "search"; onBackPressed looks it up by that tag to
        // close it before leaving the screen.
        transaction.add(com.lorrovia.androidapp.R.id.search_container, new RestaurantMenuFragment(), "search");
        transaction.commit();
    }

    @Override
    public void onItemClick(MenuItem item) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "on_menu_item_click");
        analyticsBundle.putString("name", item.getName());
        analytics.logEvent("on_menu_item_click", analyticsBundle);
        // Available items with choices go straight to the add-to-cart flow when ordering is possible
        if (item.isChoiceExist() && cartState.canOrder() && item.getAvailableNow() == 1) {
            addItemToCart(item, 1);
        } else {
            // Otherwise the item's detail sheet opens with the item as a serializable argument.
            // Example: an item with choices while ordering is off, or with getAvailableNow() of 0,
            // opens this sheet instead of adding.
            MenuItemBottomSheet menuItemBottomSheet = new MenuItemBottomSheet();
            Bundle itemArgs = new Bundle();
            itemArgs.putSerializable("menu_item", item);
            menuItemBottomSheet.setArguments(itemArgs);
            menuItemBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
            menuItemBottomSheet.show(getSupportFragmentManager(), menuItemBottomSheet.getTag());
        }
    }

    /**
     * Flips the expanded flag of every section whose type equals the tapped one, ignoring case, on
     * the menuSections objects themselves so the state survives later rebuilds. The display copies
     * carry items only for expanded sections; with filters active, applyFilters rebuilds from
     * menuSections instead and so sees the new flag.
     */
    @Override
    public void onCategoryCardClick(RestaurantMenu restaurantMenu) {
        List<RestaurantMenu> restaurantMenuList = new ArrayList<>();
        for (RestaurantMenu menu : menuSections) {
            RestaurantMenu data = new RestaurantMenu();
            data.setType(menu.getType());
            if (menu.getType().equalsIgnoreCase(restaurantMenu.getType())) {
                menu.setExpanded(!menu.isExpanded());
            }
            data.setExpanded(menu.isExpanded());
            List<MenuItem> itemData = new ArrayList<>();
            data.setMenuItem(itemData);
            if (menu.isExpanded()) {
                for (MenuItem item : menu.getMenuItem()) {
                    data.getMenuItem().add(item);
                }
            }
            restaurantMenuList.add(data);
        }
        if (activeFilters.isEmpty()) {
            menuAdapter.setItems(restaurantMenuList);
        } else {
            applyFilters();
        }
    }

    @Override
    public void onRemoveFromCart(MenuItem item, View plus, LinearLayout add, TextView qty, boolean animation) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "Remove_Menu_clicked");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("Restaurant_Menu", analyticsBundle);
        // Removing the last unit asks for confirmation first. Example: a count of 1 opens the
        // dialog and sends the request only on confirm, while a count of 3 sends it at once.
        if (item.getItemCount() == 1) {
            DialogUtils.showConfirmDialog(this, item.getName() + getString(2131951786), deleteIt -> {
                if (deleteIt) {
                    addItemRemote(item, plus, add, qty);
                }
            });
        } else {
            addItemRemote(item, plus, add, qty);
        }
    }

    /**
     * Sends a removal of one unit of the item for this menu id; the response is kept by onNext and
     * handled in onComplete. Without choices the local count drops by one and the row shows either
     * the add button at zero or the new count; with choices the customize sheet opens and the
     * count is left for the next cart reload.
     */
    private void addItemRemote(MenuItem item, View plus, LinearLayout add, TextView qty) {
        try {
            createApiService().removeFromCart(getUserSession().getUser().apiId, item.getId(),
                    menuResult.getRestaurantDetails().getMenuId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            try {
                                // The response comes from the shared field set by onNext, since
                                // onComplete has no value of its own; onComplete does not run
                                // after onError.
                                JSONObject resObj = getUserSession().parseResponse(addResponse);
                                getUserSession().checkApiResponse(resObj);
                                ResAddToCart resAddToCart = new ResAddToCart();
                                resAddToCart.choice = false;
                                resAddToCart.choice = resObj.optInt("choice") == 1;
                                if (resAddToCart.choice) {
                                    JSONObject jsonObjectResult = resObj.getJSONObject("result");
                                    resAddToCart.foodChoices = ApiParser.parseFoodChoices(resObj);
                                    JSONArray cartArray = jsonObjectResult.getJSONArray("choice_cart_details");
                                    if (cartArray.length() > 0) {
                                        cartItems = ApiParser.parseMenuCartDetails(cartArray);
                                    } else {
                                        cartItems = new ArrayList<>();
                                    }
                                } else {
                                    // Removal responses carry the summary as the first element of
                                    // a results array, while add responses carry it under
                                    // results.cart_summary.
                                    JSONObject summary = resObj.getJSONArray("results").getJSONObject(0);
                                    resAddToCart.totalItems = summary.getInt("total_items");
                                    resAddToCart.price = summary.optDouble("total_amount");
                                }
                                // A choice item opens its customize sheet with the fresh entries;
                                // a plain item reloads the server cart.
                                if (resAddToCart.choice) {
                                    showCustomizeSheet(cartItems, item, resAddToCart.foodChoices);
                                } else {
                                    reloadCart();
                                }
                                // Only plain items are decremented locally. Example: a count of 2
                                // becomes 1 and the quantity text shows "1"; a count of 1 becomes
                                // 0 and the row swaps back to its add button.
                                if (!resAddToCart.choice) {
                                    item.setItemCount(item.getItemCount() - 1);
                                }
                                if (item.getItemCount() == 0) {
                                    add.setVisibility(View.VISIBLE);
                                    plus.setVisibility(View.GONE);
                                } else {
                                    qty.setText(String.valueOf(item.getItemCount()));
                                }
                                binding.loader.hideLoader();
                            } catch (Exception e) {
                                // A failure while parsing or checking the response shows the error
                                // and hides the screen loader.
                                ErrorDisplay.showError(PickupMenuActivity.this, e);
                                binding.loader.hideLoader();
                            }
                        }

                        @Override
                        public void onNext(Response response) {
                            addResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError(binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            // Exceptions raised while building or subscribing the request are only logged; no
            // error is shown.
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Returns the menu id from the loaded details, which is the id the cart requests use, not the
     * intent's restaurantId.
     */
    @Override
    public String getRestaurantId() {
        return menuResult.getRestaurantDetails().getMenuId();
    }

    @Override
    public boolean isOrderingAvailable() {
        return cartState.canOrder();
    }

    @Override
    public boolean isLoggedIn() {
        return getUserSession().isLoggedIn();
    }

    /**
     * Stores the result of an add made elsewhere so the next applyCartState can attach its similar
     * items to the menu item with similarItemId.
     */
    @Override
    public void onAddedToCart(ResAddToCart pendingCart, String similarItemId, boolean hasSimilarItems) {
        this.pendingCart = pendingCart;
        this.similarItemId = similarItemId;
        this.hasSimilarItems = hasSimilarItems;
    }

    @Override
    public CartStateHolder getState() {
        return cartState;
    }

    /**
     * Scrolls to the first section header whose type equals category, ignoring case; with no match
     * it scrolls to position 0. typeSheet must have been opened by openTypeSheet, here or before
     * the screen was recreated.
     */
    @Override
    public void onSelectionMade(String category) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu", "category_click");
        analyticsBundle.putString("category_name", category);
        analytics.logEvent("category_click", analyticsBundle);
        int index = 0;
        // Positions count every entry in the adapter, groups and children alike. Example: with
        // section A expanded over three items and section B next, the entries are A, three
        // children, B, so category "b" scrolls to position 4.
        for (int i = 0; i < menuAdapter.items.size(); i++) {
            if (((ExpandableItem) menuAdapter.items.get(i)).isGroup()) {
                if (((RestaurantMenu) ((ExpandableItem) menuAdapter.items.get(i)).getGroup()).getType().equalsIgnoreCase(category)) {
                    index = i;
                    break;
                }
            }
        }
        menuLayoutManager.scrollToPositionWithOffset(index, 0);
        // After recreation the field is empty, so the restored sheet is found by its tag.
        if (typeSheet == null) {
            typeSheet = (ChildItemsBottomSheet) getSupportFragmentManager().findFragmentByTag("types");
        }
        typeSheet.dismiss();
    }

    /**
     * Confirms clearing the carts of other restaurants before opening the cart. The message is
     * formatted with the first cart's name, so cartListData must be non-empty; the dialog is not
     * cancelable, so only its two buttons close it.
     */
    public void showClearConfirm() {
        ButtonsBarBinding confirmBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog clearDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(confirmBinding.getRoot());
        clearDialog.setCancelable(false);
        clearDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmBinding.cancelButton.setOnClickListener(view -> clearDialog.dismiss());
        confirmBinding.confirmButton.setOnClickListener(view -> {
            clearDialog.dismiss();
            clearCartThenCallback();
        });
        confirmBinding.messageText.setText(getString(2131951935, cartListData.get(0).getName()));
        clearDialog.show();
    }

    /**
     * Failures while building the request come back as an error Observable, which the flatMap
     * callers receive through onError like a failed request.
     */
    Observable clearRestaurantCart(CartListAllData data) {
        try {
            return createApiService().clearCart(getUserSession().getUser().apiId, data.getRestId(), getUserSession().getLanguageSetting().value, "ta");
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    /**
     * Clears every cart in cartListData, one request per entry. Only after all of them succeed is
     * the list reset and IndexHolder(1) posted. A failed clear ends the flow with nothing posted
     * and shows the error.
     */
    private void clearCartThenCallback() {
        // flatMap subscribes to every clear request without waiting for the previous one, so they
        // may finish in any order; onComplete fires once all have completed, and the first error
        // disposes the rest and goes to onError.
        Observable.fromIterable(cartListData).flatMap(data -> clearRestaurantCart(data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onComplete() {
                // The list is emptied locally so later add checks treat the user as having no
                // carts until loadCartList runs again.
                cartListData = new ArrayList<>();
                EventBus.getDefault().post(new IndexHolder(1));
            }

            @Override
            public void onNext(Response answerList) {

            }

            @Override
            public void onSubscribe(Disposable d_) {

            }

            @Override
            public void onError(Throwable e) {
                ErrorDisplay.handleError(binding.loader, e);
            }
        });
    }

    /**
     * Posts IndexHolder(1) when there is no cart or the first cart belongs to this menu. Example:
     * a first cart for restaurant "x" while this menu id is "y" shows the clear dialog, which
     * posts the event only after clearing.
     */
    @Override
    public void openCart() {
        if (cartListData != null && cartListData.size() > 0) {
            String restId = cartListData.get(0).getRestId();
            if (restId.equals(menuResult.getRestaurantDetails().getMenuId())) {
                EventBus.getDefault().post(new IndexHolder(1));
            } else {
                showClearConfirm();
            }
        } else {
            EventBus.getDefault().post(new IndexHolder(1));
        }
    }

    /**
     * Items with choices go to addItemToCart without the other-restaurant check. Plain items are
     * compared against the first cart's restaurant id: a mismatch asks to clear first, while a
     * match or no carts adds inline.
     */
    @Override
    public void onAddToCartClick(MenuItem item, View plus, LinearLayout add, TextView qty, boolean animation) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "menu_add_to_cart");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("menu_add_to_cart", analyticsBundle);
        if (item.isChoiceExist()) {
            addItemToCart(item, 1);
        } else if (cartListData != null && cartListData.size() > 0) {
            String restId = cartListData.get(0).getRestId();
            if (!restId.equals(menuResult.getRestaurantDetails().getMenuId())) {
                showClearCartDialog(item, plus, add, qty);
            } else {
                addItemInline(item, plus, add, qty);
            }
        } else {
            addItemInline(item, plus, add, qty);
        }
    }

    /**
     * Adds size units on the server. With choice == 1, the customize sheet opens when customized
     * entries already exist; otherwise the choice sheet opens directly. Without choices the local
     * count rises by one and the totals are taken from the server summary, after which reloadCart
     * overwrites the counts from the server cart.
     */
    private void addItemToCart(MenuItem item, int size) {
        try {
            // An empty instruction is sent as a single space. Example: "" becomes " ", while "no
            // onions" is sent as is.
            String instructionText = " ";
            if (!item.getInstruction().equalsIgnoreCase("")) instructionText = item.getInstruction();
            createApiService().addToCartV2Pickup(getUserSession().getUser().apiId,
                    getUserSession().getLanguageSetting().value, item.getId(), size,
                    menuResult.getRestaurantDetails().getMenuId(), branchId, instructionText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            // The loader is hidden on completion, after onNext has handled the
                            // response, including when parsing failed.
                            binding.loader.hideLoader();
                        }

                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject resObj = getUserSession().parseResponse(response);
                                getUserSession().checkApiResponse(resObj);
                                ResAddToCart resAddToCart = new ResAddToCart();
                                // Check if there are choices to show or direct success
                                resAddToCart.choice = resObj.optInt("choice") == 1;
                                if (resAddToCart.choice) {
                                    JSONObject jsonObjectResult = resObj.getJSONObject("result");
                                    resAddToCart.foodChoices = ApiParser.parseFoodChoices(resObj);
                                    JSONArray cartArray = jsonObjectResult.getJSONArray("choice_cart_details");
                                    if (cartArray.length() > 0) {
                                        cartItems = ApiParser.parseMenuCartDetails(cartArray);
                                    } else {
                                        cartItems = new ArrayList<>();
                                    }
                                } else {
                                    // Add responses carry the totals under results.cart_summary.
                                    JSONObject summary = resObj.getJSONObject("results").getJSONObject("cart_summary");
                                    resAddToCart.totalItems = summary.getInt("total_items");
                                    resAddToCart.price = summary.optDouble("total_amount");
                                }
                                if (resAddToCart.choice) {
                                    // With existing customized entries the user picks among them;
                                    // with none, the choice sheet opens for the first
                                    // customization, given the item, its choices, the menu and
                                    // branch ids and the pickup flag.
                                    if (cartItems.size() > 0) {
                                        showCustomizeSheet(cartItems, item, resAddToCart.foodChoices);
                                    } else {
                                        FoodChoiceSheet listDialog = new FoodChoiceSheet();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("food_item", item);
                                        bundle.putSerializable("food_choices", (Serializable) resAddToCart.foodChoices);
                                        bundle.putString("menu_id", menuResult.getRestaurantDetails().getMenuId());
                                        bundle.putString("branch_id", branchId);
                                        bundle.putBoolean("is_pickup", true);
                                        listDialog.setArguments(bundle);
                                        listDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
                                        listDialog.show(getSupportFragmentManager(), listDialog.getTag());
                                    }
                                } else {
                                    item.setAddedToCart(true);
                                    item.setItemCount(item.getItemCount() + 1);

                                    // cartResponse must already have been set by an earlier
                                    // reloadCart.
                                    cartResponse.setTotalAmount(resAddToCart.price);
                                    cartResponse.setTotalItems(resAddToCart.totalItems);
                                    reloadCart();
                                }

                            } catch (Exception e) {
                                // Exceptions while parsing are logged and shown; the loader is still
                                // hidden by onComplete.
                                LogUtils.logError("Exception occurred while calling api", e);
                                ErrorDisplay.showError(PickupMenuActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Adds one unit for a row's add button. It follows addItemToCart but keeps the parsed result
     * in pendingCart, records the item's similar items for the next applyCartState, and updates
     * the row views directly. Example: a count of 0 becomes 1, the add button hides, the plus
     * control shows and the quantity reads "1".
     */
    private void addItemInline(MenuItem item, View plus, LinearLayout add, TextView qty) {
        try {
            String instructionText = " ";
            if (!item.getInstruction().equalsIgnoreCase("")) instructionText = item.getInstruction();
            createApiService().addToCartV2Pickup(getUserSession().getUser().apiId,
                    getUserSession().getLanguageSetting().value, item.getId(), 1,
                    menuResult.getRestaurantDetails().getMenuId(), branchId, instructionText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            binding.loader.hideLoader();
                        }

                        @Override
                        public void onNext(Response response) {
                            try {
                                JSONObject resObj = getUserSession().parseResponse(response);
                                getUserSession().checkApiResponse(resObj);
                                pendingCart = new ResAddToCart();
                                pendingCart.choice = resObj.optInt("choice") == 1;
                                if (pendingCart.choice) {
                                    JSONObject jsonObjectResult = resObj.getJSONObject("result");
                                    pendingCart.foodChoices = ApiParser.parseFoodChoices(resObj);
                                    JSONArray cartArray = jsonObjectResult.getJSONArray("choice_cart_details");
                                    if (cartArray.length() > 0) {
                                        cartItems = ApiParser.parseMenuCartDetails(cartArray);
                                    } else {
                                        cartItems = new ArrayList<>();
                                    }
                                } else {
                                    JSONObject summary = resObj.getJSONObject("results").getJSONObject("cart_summary");
                                    pendingCart.totalItems = summary.getInt("total_items");
                                    pendingCart.price = summary.optDouble("total_amount");
                                    pendingCart.similarMenuItems = ApiParser.parseSimilarItems(resObj);
                                    // Marks this item as the owner of the similar items;
                                    // applyCartState, run by the reloadCart below, attaches them
                                    // to the menu item with this id.
                                    similarItemId = item.getId();
                                    hasSimilarItems = true;
                                }
                                if (pendingCart.choice) {
                                    if (cartItems.size() > 0) {
                                        showCustomizeSheet(cartItems, item, pendingCart.foodChoices);
                                    } else {
                                        FoodChoiceSheet listDialog = new FoodChoiceSheet();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("food_item", item);
                                        bundle.putSerializable("food_choices", (Serializable) pendingCart.foodChoices);
                                        bundle.putString("menu_id", menuResult.getRestaurantDetails().getMenuId());
                                        bundle.putString("branch_id", branchId);
                                        bundle.putBoolean("is_pickup", true);
                                        listDialog.setArguments(bundle);
                                        listDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
                                        listDialog.show(getSupportFragmentManager(), listDialog.getTag());
                                    }
                                } else {
                                    item.setAddedToCart(true);
                                    item.setItemCount(item.getItemCount() + 1);
                                    // Writing the totals into the current cartResponse lets
                                    // checkoutFlow see the new count before reloadCart replaces
                                    // cartResponse with the server's object.
                                    cartResponse.setTotalAmount(pendingCart.price);
                                    cartResponse.setTotalItems(pendingCart.totalItems);
                                    reloadCart();
                                    // The row is switched at once rather than after the reload,
                                    // which rebuilds the list from menuSections when it completes.
                                    add.setVisibility(View.GONE);
                                    plus.setVisibility(View.VISIBLE);
                                    qty.setText(String.valueOf(item.getItemCount()));
                                }
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);
                                ErrorDisplay.showError(PickupMenuActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Shown when a plain row add targets a different restaurant than the first cart. Confirming
     * clears every listed cart and then adds inline with the same row views; cancelling leaves the
     * carts and the row unchanged.
     */
    public void showClearCartDialog(MenuItem item, View plus, LinearLayout add, TextView qty) {
        ButtonsBarBinding confirmBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog clearDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(confirmBinding.getRoot());
        clearDialog.setCancelable(false);
        clearDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmBinding.cancelButton.setOnClickListener(view -> clearDialog.dismiss());
        confirmBinding.confirmButton.setOnClickListener(view -> {
            clearDialog.dismiss();
            clearOldCartAndAddInline(item, plus, add, qty);
        });
        confirmBinding.messageText.setText(getString(2131951935, cartListData.get(0).getName()));
        clearDialog.show();
    }

    /**
     * Same dialog for adds from the item sheet, carrying the requested size into
     * clearOldCartAndAdd.
     */
    public void showMismatchDialog(MenuItem item, int size) {
        ButtonsBarBinding confirmBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog clearDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(confirmBinding.getRoot());
        clearDialog.setCancelable(false);
        clearDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmBinding.cancelButton.setOnClickListener(view -> clearDialog.dismiss());
        confirmBinding.confirmButton.setOnClickListener(view -> {
            clearDialog.dismiss();
            clearOldCartAndAdd(item, size);
        });
        confirmBinding.messageText.setText(getString(2131951935, cartListData.get(0).getName()));
        clearDialog.show();
    }

    /**
     * Same clearing flow as above, but once every cart is cleared the item is added with the
     * requested size. A failed clear ends without adding and shows the error.
     */
    private void clearOldCartAndAdd(MenuItem item, int size) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "clear_old_cart");
        analyticsBundle.putString("Menu_Name", item.getName());
        analytics.logEvent("clear_old_cart", analyticsBundle);
        Observable.fromIterable(cartListData).flatMap(data -> clearRestaurantCart(data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onComplete() {
                cartListData = new ArrayList<>();
                addItemToCart(item, size);
            }

            @Override
            public void onNext(Response answerList) {

            }

            @Override
            public void onSubscribe(Disposable d_) {

            }

            @Override
            public void onError(Throwable e) {
                ErrorDisplay.handleError(binding.loader, e);
            }
        });
    }

    /**
     * Clears every listed cart as clearCartThenCallback does, then adds inline with the row views
     * captured at tap time; no analytics event is logged on this path. A failed clear shows the
     * error and adds nothing.
     */
    private void clearOldCartAndAddInline(MenuItem item, View plus, LinearLayout add, TextView qty) {
        Observable.fromIterable(cartListData).flatMap(data -> clearRestaurantCart(data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onComplete() {
                cartListData = new ArrayList<>();
                addItemInline(item, plus, add, qty);
            }

            @Override
            public void onNext(Response answerList) {

            }

            @Override
            public void onSubscribe(Disposable d_) {

            }

            @Override
            public void onError(Throwable e) {
                ErrorDisplay.handleError(binding.loader, e);
            }
        });
    }

    /**
     * Picks one of two drawables from the saved state.
     */
    private void updateFavoriteIcon(boolean isFavorited) {
        if (isFavorited) {
            binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, 2131231248));
        } else {
            binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this, 2131231249));
        }
    }

    /**
     * Shares the restaurant's sharing text and url on separate lines through a chooser, so the
     * user picks the target app.
     */
    private void shareRestaurant() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, menuResult.getRestaurantDetails().getSharingText() + "\n" + menuResult.getRestaurantDetails().getSharingUrl());
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, getString(2131952529)));
    }

    /**
     * Favorites use the details' id, while menu and cart calls use its menu id. onNext records the
     * saved flag and icon so the next toggle removes; onComplete then hides the loader and shows a
     * confirmation.
     */
    private void addFavorite() {
        try {
            createApiService().addFavorite(menuResult.getRestaurantDetails().getId(), getUserSession().getUser().apiId, getUserSession().getLanguageSetting().value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            binding.loader.hideLoader();
                            ErrorDisplay.showMessage(PickupMenuActivity.this, 2131951670);
                        }

                        @Override
                        public void onNext(Response manageResultBase) {
                            menuResult.getRestaurantDetails().setSaved(1);
                            updateFavoriteIcon(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Mirror of addFavorite that sets saved to 0; this request sends no language setting.
     */
    private void removeFavorite() {
        try {
            createApiService().removeFavorite(menuResult.getRestaurantDetails().getId(), getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onComplete() {
                            binding.loader.hideLoader();
                            ErrorDisplay.showMessage(PickupMenuActivity.this, 2131952414);
                        }

                        @Override
                        public void onNext(Response manageResultBase) {
                            menuResult.getRestaurantDetails().setSaved(0);
                            updateFavoriteIcon(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void startCheckoutActivity() {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "checkout_click");
        analytics.logEvent("checkout_click", analyticsBundle);
        Intent cartIntent = new Intent(this, PickupCartActivity.class);
        cartIntent.putExtra("restaurant_id", menuResult.getRestaurantDetails().getMenuId());
        cartIntent.putExtra("restaurant_name", menuResult.getRestaurantDetails().getName());
        cartIntent.putExtra("branch_id", branchId);
        // CLEAR_TOP with SINGLE_TOP reuses a cart screen already in the task, closing screens
        // above it, instead of stacking a second one.
        cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(cartIntent);
        ActivityTransitions.applyTransition(this);
    }

    /**
     * Fetches this restaurant's cart by menu id and restaurantId, keeps the response from onNext
     * and applies it on completion. No loader is shown. It reads the loaded details, which is why
     * onResume calls it only after they exist.
     */
    @Override
    public void reloadCart() {
        try {
            createApiService().getRestaurantCart(getUserSession().getUser().apiId, menuResult.getRestaurantDetails().getMenuId(), restaurantId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RestaurantCartResponse>() {

                        @Override
                        public void onComplete() {
                            // On the first load, or after a new menu arrives, the server menu
                            // from menuResult is used. After that the current sections are reused,
                            // which keeps their expanded state.
                            if (menuSections.isEmpty() || menuReloaded) {
                                menuReloaded = false;
                                applyCartState(menuResult.getRestaurantMenu(), menuResult.getRestaurantDetails().getOstatus(), cartResponse.getCartDetails());
                            } else {
                                applyCartState(menuSections, menuResult.getRestaurantDetails().getOstatus(), cartResponse.getCartDetails());
                            }
                            // The summary runs after the items are marked, so the bars and the
                            // list reflect the same response.
                            updateCartSummary(cartResponse);

                            // The menu shimmer stops here, after both the menu and cart requests,
                            // so placeholders stay up until quantities are known.
                            binding.menuShimmer.stopShimmer();
                            binding.menuShimmer.setVisibility(View.GONE);
                            binding.menuButton.setVisibility(View.VISIBLE);

                            binding.scrollTopButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(RestaurantCartResponse cartResponse) {
                            PickupMenuActivity.this.cartResponse = cartResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Stores the response and shows the checkout button, cart-items button and cart bar when it
     * has items, with the count formatted into the item text; with zero items all three hide.
     * Example: 3 items shows the bars with "3" in the text.
     */
    public void updateCartSummary(RestaurantCartResponse cartResponse) {
        this.cartResponse = cartResponse;
        if (cartResponse.getTotalItems() != 0) {
            binding.checkoutButton.setVisibility(View.VISIBLE);
            binding.cartItemsButton.setVisibility(View.VISIBLE);
            binding.cartBarLayout.setVisibility(View.VISIBLE);
            String amtVal = String.format(Locale.ENGLISH, "%.2f", cartResponse.getTotalAmount());
            binding.itemCountText.setText(getString(2131952079, String.valueOf(cartResponse.getTotalItems())));
        } else {
            binding.checkoutButton.setVisibility(View.GONE);
            binding.cartItemsButton.setVisibility(View.GONE);
            binding.cartBarLayout.setVisibility(View.GONE);
        }
        updateCartBar();
    }

    /**
     * Posts CartUpdatedEvent first, even with null lists. Each menu item and each of its similar
     * items is reset to not added with count 0, then marked from every cart entry whose food id
     * equals its id, with the quantity string parsed as an integer. Example: an entry with food id
     * "f7" and quantity "2" sets item f7 to added with count 2; two entries for one food leave the
     * later entry's quantity.
     */
    public void applyCartState(List<RestaurantMenu> restaurantMenuList, boolean isRestOpen, List<CartDetail> cartItemList) {
        EventBus.getDefault().post(new CartUpdatedEvent(cartItemList));
        if (cartItemList != null && restaurantMenuList != null) {
            for (RestaurantMenu menu : restaurantMenuList) {
                for (int j = 0; j < menu.getMenuItem().size(); j++) {
                    menu.getMenuItem().get(j).setAddedToCart(false);
                    menu.getMenuItem().get(j).setItemCount(0);

                    // Resetting before matching clears the quantities of items that left the cart
                    // since the last refresh.
                    menu.getMenuItem().get(j).getSimilarMenuItems().forEach(similarItem -> {
                        similarItem.setAddedToCart(false);
                        similarItem.setItemCount(0);
                    });


                    for (int k = 0; k < cartItemList.size(); k++) {
                        int index = k;
                        menu.getMenuItem().get(j).getSimilarMenuItems().forEach(similarItem -> {
                            if (similarItem.getId().equals(cartItemList.get(index).getFoodId())) {
                                similarItem.setAddedToCart(true);
                                similarItem.setItemCount(Integer.parseInt(cartItemList.get(index).getQunatity()));
                            }
                        });

                        if (menu.getMenuItem().get(j).getId().equals(cartItemList.get(k).getFoodId())) {
                            menu.getMenuItem().get(j).setAddedToCart(true);
                            menu.getMenuItem().get(j).setItemCount(Integer.parseInt(cartItemList.get(k).getQunatity()));
                        }
                    }

                }
            }

            // This relies on pendingCart being non-null whenever hasSimilarItems is true; both are
            // set together in addItemInline and onAddedToCart. The similar items from the last
            // inline add are marked from the cart. They are then attached to the menu item whose
            // id equals similarItemId, compared ignoring case.
            if (hasSimilarItems) {

                if (pendingCart.similarMenuItems != null) {
                    for (RestaurantMenu menu : restaurantMenuList) {
                        for (int j = 0; j < menu.getMenuItem().size(); j++) {
                            if (menu.getMenuItem().get(j).getId().equalsIgnoreCase(similarItemId)) {
                                pendingCart.similarMenuItems.forEach(similarItem -> {
                                    for (int k = 0; k < cartItemList.size(); k++) {
                                        if (similarItem.getId().equals(cartItemList.get(k).getFoodId())) {
                                            similarItem.setAddedToCart(true);
                                            similarItem.setItemCount(Integer.parseInt(cartItemList.get(k).getQunatity()));
                                        }
                                    }
                                });
                                menu.getMenuItem().get(j).setSimilarMenuItems(pendingCart.similarMenuItems);
                            }
                        }
                    }
                }
            }

            // Recent foods get the same reset and match, and recentFoodsShown records whether any
            // exist.
            if (menuResult.getRecentFoods().size() > 0) {
                recentFoodsShown = true;
                for (int j = 0; j < menuResult.getRecentFoods().size(); j++) {
                    menuResult.getRecentFoods().get(j).setAddedToCart(false);
                    menuResult.getRecentFoods().get(j).setItemCount(0);
                    for (int k = 0; k < cartItemList.size(); k++) {
                        if (menuResult.getRecentFoods().get(j).getId().equals(cartItemList.get(k).getFoodId())) {
                            menuResult.getRecentFoods().get(j).setAddedToCart(true);
                            menuResult.getRecentFoods().get(j).setItemCount(Integer.parseInt(cartItemList.get(k).getQunatity()));
                        }
                    }
                }
            } else {
                recentFoodsShown = false;
            }
        }
        // The ordering flag comes from the details' order-active value being non-zero, and the
        // open flag from the isRestOpen argument; both are set even when the lists were null.
        setOrderEnabled(menuResult.getRestaurantDetails().getRestOrderActive() != 0);
        setCheckoutEnabled(isRestOpen);
        // With a null list the adapter keeps its previous content.
        if (restaurantMenuList != null) {
            setMenuSections(restaurantMenuList);
        }

        // Runs after the rebuild, so each cart refresh brings the searched item back into view.
        if (searchText != null) {
            scrollToSearch();
        }
    }
    /**
     * Looks only at child entries, comparing whole names ignoring case. An item in a collapsed
     * section has no child entry and is not found, and no match scrolls to position 0.
     */
    public void scrollToSearch() {
        int index = 0;
        for (int i = 0; i < menuAdapter.items.size(); i++) {
            if (!((ExpandableItem) menuAdapter.items.get(i)).isGroup()) {
                if (((MenuItem) ((ExpandableItem) menuAdapter.items.get(i)).getChild()).getName().equalsIgnoreCase(searchText)) {
                    index = i;
                    break;
                }
            }
        }
        menuLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    public void setCheckoutEnabled(boolean enabled) {
        cartState.setOpen(enabled);
    }

    public void setOrderEnabled(boolean orderEnabled) {
        cartState.setOrderActive(orderEnabled);
    }

    /**
     * Makes the given list the source sections and shows copies that keep each section's type and
     * expanded flag and hold the same MenuItem objects, but only for expanded sections, so
     * collapsed sections appear as headers. With filters active the display is rebuilt by
     * applyFilters instead.
     */
    private void setMenuSections(List<RestaurantMenu> restaurantMenuList) {
        menuSections = restaurantMenuList;

        List<RestaurantMenu> restaurantMenus = new ArrayList<>();
        for (RestaurantMenu menu : menuSections) {
            RestaurantMenu restaurantMenu = new RestaurantMenu();
            restaurantMenu.setType(menu.getType());
            restaurantMenu.setExpanded(menu.isExpanded());

            List<MenuItem> itemData = new ArrayList<>();
            restaurantMenu.setMenuItem(itemData);

            if (menu.isExpanded()) {
                for (MenuItem item : menu.getMenuItem()) {
                    restaurantMenu.getMenuItem().add(item);
                }
            }
            restaurantMenus.add(restaurantMenu);
        }

        if (activeFilters.isEmpty()) {
            menuAdapter.setItems(restaurantMenus);
        } else {
            applyFilters();
        }
    }

    /**
     * Loads the menu and restaurant details. Session start and end dates are sent as empty strings
     * when absent. onSubscribe hides the cart, menu and header controls and starts both shimmers;
     * refreshAfterMenuLoad and reloadCart bring them back.
     */
    private void updateCouponAndCart() {
        try {
            String startDate = "";
            if (getUserSession().getStartDate() != null) {
                startDate = getUserSession().getStartDate().toString();
            }
            String endDate = "";
            if (getUserSession().getEndDate() != null) {
                endDate = getUserSession().getEndDate().toString();
            }
            createApiService().getRestaurantMenu(restaurantId, getUserSession().getLanguageSetting().value, getUserSession().getUser().apiId, startDate, endDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RestaurantMenuResponse>() {

                        @Override
                        public void onComplete() {
                            // The header is filled before the cart request starts. reloadCart
                            // reads the menu id and menu from the menuResult stored by onNext.
                            refreshAfterMenuLoad();
                            reloadCart();
                        }

                        @Override
                        public void onNext(RestaurantMenuResponse result) {
                            menuResult = result.getRestaurantMenuResult();
                            // The flag makes the following reloadCart apply the new menu rather
                            // than the old menuSections.
                            menuReloaded = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.checkoutButton.setVisibility(View.GONE);
                            binding.cartItemsButton.setVisibility(View.GONE);
                            binding.cartBarLayout.setVisibility(View.GONE);
                            binding.scrollTopButton.setVisibility(View.GONE);
                            binding.menuButton.setVisibility(View.GONE);
                            binding.header.headerContent.setVisibility(View.GONE);
                            binding.header.headerShimmer.setVisibility(View.VISIBLE);
                            binding.menuShimmer.setVisibility(View.VISIBLE);
                            binding.menuShimmer.startShimmer();
                            binding.header.headerShimmer.startShimmer();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fills the header from the loaded details and starts coupon paging; it runs on every menu
     * load.
     */
    private void refreshAfterMenuLoad() {
        // The closed alert is skipped while the activity is finishing and is shown at most once
        // per instance.
        if (!menuResult.getRestaurantDetails().getOstatus() && !isFinishing()) {
            if (!closedShown) {
                DialogUtils.showAlert(this, menuResult.getRestaurantDetails().getClosedMessage(), null);
            }
            closedShown = true;
        }
        updateFavoriteIcon(menuResult.getRestaurantDetails().getSaved() == 1);
        // An average cost of "N/A" is shown as is; any other value goes into a formatted string,
        // for example "250" is passed as its argument.
        if (menuResult.getRestaurantDetails().getAverageCost().equals("N/A")) {
            binding.header.averageCostText.setText(menuResult.getRestaurantDetails().getAverageCost());
        } else {
            binding.header.averageCostText.setText(getString(2131952346, menuResult.getRestaurantDetails().getAverageCost()));
        }

        binding.header.driveThruText.setVisibility(View.GONE);
        binding.header.secondaryTagText.setVisibility(View.GONE);
        if (menuResult.getRestaurantDetails().getDriveThru() == 1) {
            binding.header.driveThruText.setVisibility(View.VISIBLE);
            binding.header.driveThruText.setText(getString(2131951947));
        } else {
            binding.header.driveThruText.setVisibility(View.GONE);
        }
        binding.header.distanceText.setText(menuResult.getRestaurantDetails().getBranchDistanceText());
        if (restaurantImageUrl == null) {
            ((RequestBuilder) Glide.with(getApplicationContext()).load(menuResult.getRestaurantDetails().getProfilePic()).placeholder(2131231089)).into(binding.header.restaurantImage);
        }
        // Ratings that are empty or "0.0" hide the label; otherwise it reads rating and review
        // count, for example "4.5 (120)".
        if (menuResult.getRestaurantDetails().getRatings().isEmpty() || menuResult.getRestaurantDetails().getRatings().equalsIgnoreCase("0.0")) {
            binding.header.ratingText.setVisibility(View.GONE);
        } else {
            binding.header.ratingText.setVisibility(View.VISIBLE);
            binding.header.ratingText.setText(menuResult.getRestaurantDetails().getRatings() + " (" + menuResult.getRestaurantDetails().getReviewCount() + ")");
        }

        binding.header.nameText.setText(menuResult.getRestaurantDetails().getName());
        binding.header.addressText.setText(menuResult.getRestaurantDetails().getRestAddress());
        binding.header.cuisineText.setText(menuResult.getRestaurantDetails().getCuisine());

        // A new coupon adapter replaces the previous one on each load.
        CouponAdapter couponAdapter = new CouponAdapter(this);
        binding.header.couponRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.header.couponRecycler.setAdapter(couponAdapter);
        // The indicator decoration depends on whether the session language is English.
        if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("en")){
            binding.header.couponRecycler.addItemDecoration(new RingIndicatorDecoration());
        } else {
            binding.header.couponRecycler.addItemDecoration(new PageIndicatorDecoration());
        }

        androidx.recyclerview.widget.PagerSnapHelper pagerSnapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        // attachToRecyclerView throws when the RecyclerView already has an OnFlingListener, so the
        // snap helper is attached only while none is set.
        if (binding.header.couponRecycler.getOnFlingListener() == null) {
            pagerSnapHelper.attachToRecyclerView(binding.header.couponRecycler);
        }
        // Coupons are submitted through the adapter's differ; the coupon layout and auto-scroll
        // are used only when the list has entries.
        couponAdapter.differ.submitList(menuResult.getDiscountCoupons());
        if (menuResult.getDiscountCoupons().size() > 0) {
            binding.header.couponLayout.setVisibility(View.VISIBLE);
            startCouponAutoScroll(binding.header.couponRecycler, couponAdapter);
        } else {
            binding.header.couponLayout.setVisibility(View.GONE);
        }

        binding.header.headerShimmer.stopShimmer();
        binding.header.headerShimmer.setVisibility(View.GONE);
        binding.header.headerContent.setVisibility(View.VISIBLE);
    }

    /**
     * Removes any earlier loop before posting a new one, so one loop runs at a time.
     */
    private void startCouponAutoScroll(final RecyclerView recyclerView, final CouponAdapter adapter) {
        if (autoScrollRunnable != null) {
            mainHandler.removeCallbacks(autoScrollRunnable, null);
        }
        // Cycles through the coupons every three seconds, wrapping back to the first one
        autoScrollRunnable = new Runnable() {
            // Starts at 1 because the first coupon is already in view. Example with three coupons:
            // steps scroll to 1 and 2, then the counter equals the count, resets to 0 and scrolls
            // to 0, repeating every three seconds. If the adapter is empty when a step runs, the
            // step neither scrolls nor reposts, which ends the loop.
            int aCount = 1;

            @Override
            public void run() {
                if (aCount == adapter.getItemCount()) aCount = 0;
                if (aCount < adapter.getItemCount()) {
                    recyclerView.smoothScrollToPosition(aCount);
                    mainHandler.postDelayed(this, 3000);
                    aCount++;
                }
            }
        };
        mainHandler.postDelayed(autoScrollRunnable, 3000);
    }

    /**
     * Clears only the first listed cart's restaurant, then reloads this restaurant's cart and
     * hides the loader; cartListData must be non-empty.
     */
    @Override
    public void clearCart() {
        try {
            createApiService().clearCart(getUserSession().getUser().apiId,
                    cartListData.get(0).getRestId(),
                    getUserSession().getLanguageSetting().value,
                    "ta")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            reloadCart();
                            binding.loader.hideLoader();
                        }

                        @Override
                        public void onNext(Response answerList) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError( binding.loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoader();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Styles and enables the checkout button only when the cart has items; with zero nothing
     * changes here, since updateCartSummary has already hidden the button. The amount uses English
     * grouping and two decimals, for example 1234.5 becomes "1,234.50".
     */
    private void updateCartBar() {
        if (cartResponse.getTotalItems() > 0) {
            binding.checkoutText.setTextColor(getColor(2131100883));
            binding.checkoutText.setTypeface(null, Typeface.BOLD);
            String amtVal = String.format(Locale.ENGLISH, "%1$,.2f", cartResponse.getTotalAmount());
            binding.checkoutText.setText(getString(2131952582, amtVal));
            binding.checkoutButton.setEnabled(true);
            binding.checkoutButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, 2131100883));
        }
    }

    /**
     * Closes the search fragment first if it is showing and stays on the screen; otherwise
     * finishes with the shared-element return transition.
     */
    @Override
    public void onBackPressed() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("search");
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commit();
        } else {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
            super.onBackPressed();
        }
    }

    /**
     * Relies on cartResponse having been set by a completed reloadCart. An empty cart shows an
     * alert instead of opening checkout.
     */
    public void checkoutFlow() {
        if (cartResponse.getTotalItems() > 0) {
            startCheckoutActivity();
        } else {
            DialogUtils.showAlert(this, getString(2131952267), null);
        }
    }

    /**
     * Logs whether the restaurant was already saved, then removes it when saved is 1 and adds it
     * otherwise.
     */
    public void toggleFavorite() {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "fav_click");
        analyticsBundle.putBoolean("already_fav", menuResult.getRestaurantDetails().getSaved() == 1);
        analytics.logEvent("fav_click", analyticsBundle);
        if (menuResult.getRestaurantDetails().getSaved() == 1) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    /**
     * Fetches all carts without a loader. The raw response from onNext is checked and parsed with
     * Gson in onComplete; a failed request or any parse or check failure leaves an empty list, so
     * later checks treat the user as having no carts and add directly.
     */
    private void loadCartList() {
        try {
            createApiService().getAllCarts(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onComplete() {
                            try {
                                JSONObject resObj = getUserSession().parseResponse(cartListRawResponse);
                                getUserSession().checkApiResponse(resObj);
                                CartListAllResponse homeDataResponse = gson.fromJson(String.valueOf(resObj), CartListAllResponse.class);
                                cartListData = homeDataResponse.getCartListAllData();
                            } catch (Exception ex) {
                                cartListData = new ArrayList<>();
                            }
                        }

                        @Override
                        public void onNext(Response manageResultBase) {
                            cartListRawResponse = manageResultBase;
                        }

                        @Override
                        public void onError(Throwable e) {
                            cartListData = new ArrayList<>();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Lists section types in menu order and shows them under the tag "types", the tag
     * onSelectionMade uses to find the sheet after recreation.
     */
    private void openTypeSheet() {
        List<String> typeList = new ArrayList<>();
        for (RestaurantMenu type : menuSections) {
            typeList.add(type.getType());
        }
        typeSheet = new ChildItemsBottomSheet(typeList, this);
        typeSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        typeSheet.show(getSupportFragmentManager(), "types");
    }

    /**
     * Logs the coupon code, then opens the coupon's own sheet.
     */
    @Override
    public void onCouponSelected(DiscountCoupon enabled) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "discount_card_click");
        analyticsBundle.putString("coupon", enabled.getCouponCode());
        analytics.logEvent("discount_card_click", analyticsBundle);
        CouponBottomSheet couponBottomSheet = new CouponBottomSheet(enabled);
        couponBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        couponBottomSheet.show(getSupportFragmentManager(), couponBottomSheet.getTag());
    }

    /**
     * Adds from the item sheet with the chosen count as size. Example: count 2 with no carts, or
     * with a first cart of this menu, adds two units; a first cart of another restaurant opens the
     * mismatch dialog, which adds only after clearing.
     */
    @Override
    public void addToCart(int count, MenuItem item) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_Menu_Pickup", "add_to_cart");
        analyticsBundle.putString("name", item.getName());
        analytics.logEvent("add_to_cart", analyticsBundle);
        if (cartListData != null && cartListData.size() > 0) {
            if (cartListData.get(0).getRestId().equals(menuResult.getRestaurantDetails().getMenuId())) {
                addItemToCart(item, count);
            } else {
                showMismatchDialog(item, count);
            }
        } else {
            addItemToCart(item, count);
        }
    }

    /**
     * Reloads the cart on each return so quantities changed on other screens show up, skipping it
     * before the first menu load; the cart list is refreshed every time for the other-restaurant
     * checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (menuResult.getRestaurantDetails() != null) {
            reloadCart();
        }
        loadCartList();
    }

    /**
     * Stops the coupon loop while the screen is not in front; nothing here restarts it until
     * refreshAfterMenuLoad runs again.
     */
    @Override
    protected void onPause() {
        if (autoScrollRunnable != null) mainHandler.removeCallbacks(autoScrollRunnable, null);
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (autoScrollRunnable != null) mainHandler.removeCallbacks(autoScrollRunnable, null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (autoScrollRunnable != null) mainHandler.removeCallbacks(autoScrollRunnable, null);
        super.onDestroy();
    }

    /**
     * Lists the item's customized cart entries in a bottom sheet that opens fully expanded. The
     * loader field is repointed to this sheet's loader, which the delete, increase and decrease
     * calls use. Dismissing the sheet in any way triggers reloadCart.
     */
    private void showCustomizeSheet(List<MenuCartDetails> cartItem, MenuItem item, List choiceResults) {
        View view = getLayoutInflater().inflate(2131558617, null);
        cartSheet = new BottomSheetDialog(this);
        cartSheet.setContentView(view);
        View parentView = (View) view.getParent();
        // The sheet's container is made transparent so only the inflated layout's own background
        // shows.
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.applyNavigationBar(cartSheet);
        }
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(parentView);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView title = view.findViewById(R.id.tv_cart_title);
        LinearLayout close = view.findViewById(R.id.ll_cart_close);
        LinearLayout customize = view.findViewById(R.id.ll_cart_customize);
        RecyclerView recyclerView = view.findViewById(R.id.cart_recycler);
        loader = view.findViewById(R.id.cart_loader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cartSheetAdapter = new MultiTypeAdapter(this, this);
        // MenuCartDetails rows are drawn by CartItemDelegate.
        cartSheetAdapter.register(MenuCartDetails.class, new CartItemDelegate());
        recyclerView.setAdapter(cartSheetAdapter);
        close.setOnClickListener(v -> dismissCartSheet(v));
        cartSheet.setOnDismissListener(dialog -> onCartSheetDismissed(dialog));
        customize.setOnClickListener(v -> onCustomizeClick(item, choiceResults, v));
        title.setText(item.getName());

        // Each entry takes the item's discount percentage before binding, overwriting any earlier
        // value.
        for (MenuCartDetails detail : cartItem) detail.discPercent = item.getDiscountPerc();
        cartSheetAdapter.setItems(cartItem);
        cartSheetAdapter.notifyDataSetChanged();
        cartSheet.show();
    }

    private void dismissCartSheet(View v) {
        cartSheet.dismiss();
    }

    /**
     * Every dismissal reloads the cart, including those from the close button, onCustomizeClick
     * and deleteCartItem emptying the list.
     */
    private void onCartSheetDismissed(DialogInterface dialog) {
        reloadCart();
    }

    /**
     * Opens the choice sheet for a new customization. Dismissing the cart sheet afterwards also
     * triggers reloadCart.
     */
    private void onCustomizeClick(MenuItem item, List choiceResults, View v) {
        FoodChoiceSheet listDialog = new FoodChoiceSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("food_item", item);
        bundle.putSerializable("food_choices", (Serializable) choiceResults);
        bundle.putString("menu_id", menuResult.getRestaurantDetails().getMenuId());
        bundle.putString("branch_id", branchId);
        bundle.putBoolean("is_pickup", true);
        listDialog.setArguments(bundle);
        listDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        listDialog.show(getSupportFragmentManager(), listDialog.getTag());
        cartSheet.dismiss();
    }

    @Override
    public void showMessage(int size) {
        ErrorDisplay.showMessage(this, size);
    }

    /**
     * Deletes a whole customized entry on the server, then removes it from cartItems by position.
     * When the list becomes empty the sheet is dismissed, which reloads the cart; otherwise the
     * rows are rebound. Example: deleting position 0 of two entries leaves one row.
     */
    private void deleteCartItem(MenuCartDetails cartItem, int pos) {
        try {
            createApiService().deleteCartItem(getUserSession().getUser().apiId, cartItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            cartItems.remove(pos);
                            if (cartItems.size() == 0) {
                                cartSheet.dismiss();
                            } else {
                                cartSheetAdapter.clearItems();
                                cartSheetAdapter.setItems(cartItems);
                                cartSheetAdapter.notifyDataSetChanged();
                            }
                            loader.hideLoader();
                        }

                        @Override
                        public void onNext(Response newItemResponse) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError(loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * A quantity of exactly 1 asks for confirmation; any other quantity deletes the entry straight
     * away. Example: quantity "3" removes the whole entry without asking.
     */
    @Override
    public void onCartRemove(int position, MenuCartDetails details) {
        if (Integer.parseInt(details.qty) != 1) {
            deleteCartItem(details, position);
        } else {
            DialogUtils.showConfirmDialog(this, details.foodName + getString(2131951786), deleteIt -> {
                if (deleteIt) {
                    deleteCartItem(details, position);
                }
            });
        }
    }

    /**
     * Decreases the entry on the server, then lowers its local quantity by one once the response
     * passes its check; a failed check or parse is only logged and the quantity stays. onComplete
     * rebinds the rows in both cases. Example: "3" becomes "2".
     */
    @Override
    public void onCartDecrease(int position, MenuCartDetails cartItem) {
        try {
            createApiService().decreaseCartItem(getUserSession().getUser().apiId, cartItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            loader.hideLoader();
                            cartSheetAdapter.clearItems();
                            cartSheetAdapter.setItems(cartItems);
                            cartSheetAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNext(Response newItemResponse) {
                            try {
                                JSONObject resObj = getUserSession().parseResponse(newItemResponse);
                                getUserSession().checkApiResponse(resObj);
                                int quantity = Integer.parseInt(cartItems.get(position).qty);
                                quantity = quantity - 1;
                                cartItems.get(position).qty = String.valueOf(quantity);
                            } catch (Exception ex) {
                                LogUtils.logError("Exception occurred while calling api", ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError(loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Same flow as onCartDecrease with the quantity raised by one, for example "2" becomes "3".
     */
    @Override
    public void onCartIncrease(int position, MenuCartDetails cartItem) {
        try {
            createApiService().increaseCartItem(getUserSession().getUser().apiId, cartItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            loader.hideLoader();
                            cartSheetAdapter.clearItems();
                            cartSheetAdapter.setItems(cartItems);
                            cartSheetAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNext(Response newItemResponse) {
                            try {
                                JSONObject resObj = getUserSession().parseResponse(newItemResponse);
                                getUserSession().checkApiResponse(resObj);
                                int quantity = Integer.parseInt(cartItems.get(position).qty);
                                quantity = quantity + 1;
                                cartItems.get(position).qty = String.valueOf(quantity);
                            } catch (Exception ex) {
                                LogUtils.logError("Exception occurred while calling api", ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.handleError(loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.showLoader();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Positions are compared as strings, matching how onFilterToggled stores them.
     */
    @Override
    public boolean isFilterSelected(int pos) {
        return activeFilters.contains(String.valueOf(pos));
    }

    @Override
    public void onFilterToggled(int pos) {
        if (activeFilters.contains(String.valueOf(pos))) {
            // Passing a String makes remove act on the value, since List.remove(int) would remove
            // by position. Example: toggling 2 twice adds then removes "2", and an empty set shows
            // all sections again.
            activeFilters.remove(String.valueOf(pos));
        } else {
            activeFilters.add(String.valueOf(pos));
        }
        if (activeFilters.isEmpty()) {
            showAllItems();
        } else {
            applyFilters();
        }
    }

    /**
     * Rebuilds the list from menuSections, keeping items that match any active filter. Sections
     * with no match are dropped, and a collapsed section with matches keeps only its header.
     * Example: with filter "2", an expanded section with one must-try item shows that item, a
     * collapsed one shows its header, and a section without must-try items disappears.
     */
    private void applyFilters() {
        try {
            List<RestaurantMenu> restaurantMenuList = new ArrayList<>();
            for (RestaurantMenu menu : menuSections) {
                RestaurantMenu data = new RestaurantMenu();
                data.setType(menu.getType());
                data.setExpanded(menu.isExpanded());
                List<MenuItem> itemData = new ArrayList<>();
                data.setMenuItem(itemData);

                // An item is added once if any active filter matches it. Filter 0 matches veg-only items
                // without egg, 1 items with egg, 2 must-try items and 3 most-popular items.
                for (MenuItem item : menu.getMenuItem()) {
                    if (activeFilters.contains("0") && item.getVegOnly().equalsIgnoreCase("1") && item.getIncludeEgg().equalsIgnoreCase("0")) {
                        data.getMenuItem().add(item);
                    } else if (activeFilters.contains("1") && item.getIncludeEgg().equalsIgnoreCase("1")) {
                        data.getMenuItem().add(item);
                    } else if (activeFilters.contains("2") && item.getMustTry() == 1) {
                        data.getMenuItem().add(item);
                    } else if (activeFilters.contains("3") && item.getMostPopular().equalsIgnoreCase("1")) {
                        data.getMenuItem().add(item);
                    }
                }

                if (data.getMenuItem().size() > 0) {
                    if (!data.isExpanded()) data.setMenuItem(new ArrayList<>());
                    restaurantMenuList.add(data);
                }
            }

            // With no section left, a single section with an empty type is shown and the empty
            // view appears, so the list keeps one entry.
            if (restaurantMenuList.size() > 0) {
                menuAdapter.clear();
                menuAdapter.addItems(restaurantMenuList);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                RestaurantMenu emptyMenu = new RestaurantMenu();
                emptyMenu.setType("");
                restaurantMenuList.add(emptyMenu);
                menuAdapter.clear();
                menuAdapter.addItems(restaurantMenuList);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during the rebuild is only logged.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Rebuilds the unfiltered display the same way as setMenuSections and hides the empty view
     * that applyFilters may have shown.
     */
    private void showAllItems() {
        List<RestaurantMenu> menus = new ArrayList<>();
        for (RestaurantMenu menu : menuSections) {
            RestaurantMenu restaurantMenu = new RestaurantMenu();
            restaurantMenu.setType(menu.getType());
            restaurantMenu.setExpanded(menu.isExpanded());

            List<MenuItem> itemData = new ArrayList<>();
            restaurantMenu.setMenuItem(itemData);

            if (menu.isExpanded()) {
                for (MenuItem item : menu.getMenuItem()) {
                    restaurantMenu.getMenuItem().add(item);
                }
            }

            menus.add(restaurantMenu);
        }
        menuAdapter.setItems(menus);
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * Matches the lowercased query as a substring of each item's name, cuisine or description,
     * across all sections including collapsed ones, in menu order. Example: "pan" matches an item
     * named "Paneer Tikka". Any exception returns an empty list instead of partial results.
     */
    @Override
    public List searchMenu(String menuName) {
        List<MenuItem> tempMenu = new ArrayList<>();
        try {
            menuName = menuName.toLowerCase();
            for (RestaurantMenu menu : menuSections) {
                for (MenuItem item : menu.getMenuItem()) {
                    if ((item.getName().toLowerCase()).contains(menuName) || (item.getCuisine().toLowerCase()).contains(menuName) || (item.getDescription().toLowerCase()).contains(menuName)) {
                        tempMenu.add(item);
                    }
                }
            }
            return tempMenu;
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
            return new ArrayList<MenuItem>();
        }
    }
}
