/*
 * Shows a two-column grid of grocery products passed in through the intent and lets the user add,
 * decrease or remove each one in the cart through API calls. onCreate reads the product list,
 * title and grocery id and then requests cart totals. onResume reloads the user's cart into
 * cartItems, and onAddToCartClick compares the first entry's rest id with the item's grocery id to
 * choose between adding directly and asking to discard the cart first. Each call runs on the io
 * scheduler and reports on the main thread, where the item's cart quantity is changed locally and
 * the adapter redrawn. Items needing choices open a choice screen, whose returned quantity
 * onActivityResult adds.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiParser;
import app.error.ErrorDisplay;
import app.grocery.list.ProductBinder;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ButtonsBarBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoData;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartSummary;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices.GroceryChoiceActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import retrofit2.Response;

public class GroceryProductActivity extends DrawerBaseActivity {
    /**
     * Used only by loadCartItems to map the cart list JSON onto CartListAllResponse.
     */
    private Gson gson = new Gson();

    private FirebaseAnalytics analytics;

    /**
     * Raw list read from the "grocery_products" extra; it is handed to the adapter once in
     * onCreate and not reloaded afterwards.
     */
    private List groceryProducts;

    /**
     * Holds the response from onNext in loadCartItems so that onComplete can parse it after the
     * stream ends.
     */
    private Response cartListResponse;

    /**
     * Cart entries from the latest cart list call. It is null until the first call finishes, an
     * empty list after any parse or network error, and emptied after a discard. Only element 0 is
     * read.
     */
    private List cartItems;

    private RecyclerView recyclerView;

    private MultiTypeAdapter adapter;

    /**
     * Replaced with a new Bundle for every analytics event, so no parameters carry over between
     * events.
     */
    private Bundle bundle;

    /**
     * Set in addToCart's onNext and parsed in its onComplete.
     */
    private Response addToCartResponse;

    private String groceryId, categoryTitle;

    private List foodChoices;

    private LoaderLayout loaderLayout;

    /**
     * Written by decreaseCartItem's onNext and read in its onComplete; loadCartInfo uses a local
     * of the same name instead.
     */
    private GroceryCartInfoResponse cartInfoResponse;

    /**
     * The item of the most recent addToCart call; onActivityResult adds the choice screen's
     * quantity to it, so it must be set before that screen opens.
     */
    private GroceryItem selectedItem;

    /**
     * Reset to 0 before the choice screen starts, then set from the "quantity" it returns.
     */
    private int selectedQuantity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_product);
        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setLocationIconShown(false, "");
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        setNavigationEnabled(false);

        // Unchecked cast of the serialized extra; the list's elements are expected to be
        // GroceryItem, the only type registered with the adapter below.
        groceryProducts = (List) getIntent().getSerializableExtra("grocery_products");

        categoryTitle = getIntent().getStringExtra("category_title");
        groceryId = getIntent().getStringExtra("grocery_id");

        recyclerView = findViewById(R.id.recycler_view);
        loaderLayout = findViewById(R.id.layout_loader);
        LinearLayout home = findViewById(R.id.footerBack);
        LinearLayout layoutBtn = findViewById(R.id.footerUp);
        LinearLayout footer = findViewById(R.id.footer);

        // Runs asynchronously, so the grid setup below is not held up waiting for cart totals.
        loadCartInfo();

        getTopBar().setTitle(categoryTitle);
        // Two columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        adapter = new MultiTypeAdapter(this, this);
        adapter.register(GroceryItem.class, new ProductBinder());
        recyclerView.setAdapter(adapter);
        // The whole product list is added in one go and followed by a full refresh rather than
        // per-item inserts.
        adapter.addAll(groceryProducts);
        adapter.notifyDataSetChanged();

        // The footer is hidden while the user drags and shown again only when scrolling stops; the
        // settling state changes nothing, so after a fling it stays hidden until the list comes to
        // rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    footer.setVisibility(View.GONE);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    footer.setVisibility(View.VISIBLE);
                }
            }
        });

        // Logs the event before scrolling smoothly back to the first product.
        layoutBtn.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putString("grocery_details_tiles_page", "grocery_details_tiles_footer_up");
            analytics.logEvent("grocery_details_tiles_footer_up", bundle);
            recyclerView.smoothScrollToPosition(0);
        });

        // Logs the event and then takes the same path as the system back key.
        home.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putString("grocery_details_tiles_page", "groc_details_tiles_footer_back");
            analytics.logEvent("groc_details_tiles_footer_back", bundle);
            onBackPressed();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit uses the to_left and to_right animations
        // instead of the default.
        overridePendingTransition(R.anim.to_left, R.anim.to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is fetched again each time the screen returns to the foreground, for example
        // after the choice screen, so that the same-store check in onAddToCartClick works on fresh
        // data.
        loadCartItems();
    }

    /**
     * If cartItems is null or empty, such as before the first cart list call completes, the add
     * goes straight through. Otherwise only the first cart entry is compared: rest id "5" against
     * grocery id "5" adds the item, while rest id "7" against "5" shows the discard dialog.
     */
    public void onAddToCartClick(GroceryItem item) {
        bundle = new Bundle();
        bundle.putString("grocery_details_tiles_page", "gorc_details_tiles_add_cart");
        bundle.putString("Item_Name", item.getItemName());
        analytics.logEvent("gorc_details_tiles_add_cart", bundle);
        if (cartItems != null && cartItems.size() > 0) {
            CartListAllData cartItem = (CartListAllData) cartItems.get(0);
            if (cartItem.getRestId().equals(item.getGroceryId())) {
                addToCart(item);
            } else {
                showDiscardDialog(item);
            }
        } else {
            addToCart(item);
        }
    }

    public void onDecreaseClick(GroceryItem item) {
        bundle = new Bundle();
        bundle.putString("Grocery_Menu", "Decrease_Item_Click");
        bundle.putString("Item_Name", item.getItemName());
        analytics.logEvent("Grocery_Menu", bundle);
        // Unlike addToCart, no same-store check is made before decreasing.
        decreaseCartItem(item);
    }

    public void onRemoveClick(GroceryItem item) {
        bundle = new Bundle();
        bundle.putString("Grocery_Menu", "Remove_Item_Click");
        bundle.putString("Item_Name", item.getItemName());
        analytics.logEvent("Grocery_Menu", bundle);
        // The server is asked to remove the item, but the local count drops by only one when the
        // call completes.
        removeFromCart(item);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    protected void refreshContent() {
        // Reloading re-fetches cart totals only; the product list and cartItems are left as they
        // are.
        loadCartInfo();
    }

    /**
     * Sends the api id and grocery id. onNext parses and caches the response, then builds a
     * GroceryCartInfoResponse with empty data and summary objects before filling them in. Parse
     * failures are only logged, while stream errors are shown in the loader layout.
     */
    private void loadCartInfo() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("api_id", getUserSession().getUser().apiId);
            param.put("grocery_id", groceryId);

            createApiService()
                    .getCartInfo(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Response response) {

                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(response);
                                getUserSession().cacheResponse(jsonObject);

                                // Local object that only lives inside this onNext; it shadows the
                                // field that decreaseCartItem uses.
                                GroceryCartInfoResponse cartInfoResponse = new GroceryCartInfoResponse();

                                cartInfoResponse.setCartInfoData(new GroceryCartInfoData());
                                cartInfoResponse.getCartInfoData().setCartSummary(new GroceryCartSummary());

                                // getJSONObject throws if "results" is missing, which skips to the
                                // catch below and leaves the summary unfilled.
                                JSONObject groceryCartsInfo = jsonObject.getJSONObject("results");

                                String total_amount = groceryCartsInfo.optString("total_amount");
                                String total_items = groceryCartsInfo.optString("total_items");

                                // Both totals are copied only when total_amount is non-empty;
                                // total_items has no check of its own.
                                if (!total_amount.equalsIgnoreCase("")) {
                                    cartInfoResponse.getCartInfoData().getCartSummary().setTotalAmount(total_amount);
                                    cartInfoResponse.getCartInfoData().getCartSummary().setTotalItems(total_items);
                                }

                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Always sends quantity 1 with source "Mobile" and records the item for onActivityResult. The
     * loader is shown on subscribe and hidden on completion, and the response stored in onNext is
     * parsed only in onComplete.
     */
    private void addToCart(GroceryItem item) {
        try {
            selectedItem = item;
            HashMap<String, Object> param = new HashMap<>();
            param.put("api_id", getUserSession().getUser().apiId);
            param.put("grocery_id", item.getGroceryId());
            param.put("item_id", item.getId());
            param.put("master_item_id", item.getItemId());
            param.put("quantity", 1);

            param.put("source", "Mobile");

            createApiService()
                    .addToCart(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            loaderLayout.show();
                        }

                        @Override
                        public void onNext(Response response) {
                            addToCartResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.hide();
                            try {
                                final JSONObject responseJson = getUserSession().parseResponse(addToCartResponse);
                                getUserSession().cacheResponse(responseJson);

                                ResAddToCart resAddToCart = new ResAddToCart();

                                // A "choice" value of 1 routes the item to the choice screen; any
                                // other value, including a missing key, counts as a plain add.
                                resAddToCart.choice = (responseJson.optInt("choice") == 1);

                                if (resAddToCart.choice) {
                                    // Items with choices are completed on the choice screen
                                    selectedQuantity = 0;
                                    resAddToCart.foodChoices = ApiParser.parseItemChoices(responseJson);
                                    foodChoices = resAddToCart.foodChoices;
                                    Intent intent = new Intent(GroceryProductActivity.this, GroceryChoiceActivity.class);
                                    intent.putExtra("grocery_id", item.getGroceryId());
                                    intent.putExtra(GroceryChoiceActivity.EXTRA_SUB_ITEM, item);
                                    intent.putExtra(GroceryChoiceActivity.EXTRA_FOOD_CHOICES, (Serializable) foodChoices);
                                    // Request code 33 must match the check in onActivityResult, or
                                    // the returned quantity is ignored.
                                    startActivityForResult(intent, 33);
                                } else {

                                    // getJSONObject throws when "results" or "cart_summary" is
                                    // missing, so the increment below is skipped and the error is
                                    // shown instead.
                                    JSONObject resultJson = responseJson.getJSONObject("results");
                                    JSONObject cartSummaryJson = resultJson.getJSONObject("cart_summary");

                                    // Local increment of one matching the quantity sent, for
                                    // example 2 in the cart becoming 3.
                                    item.setCartQuantity(item.getCartQuantity() + 1);
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showError(GroceryProductActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 33 is handled. A null intent, for example when the choice screen closes
        // without a result, leaves the quantity alone. A missing "quantity" extra counts as 0;
        // with 1 already in the cart and 2 returned, the tile shows 3.
        if (requestCode == 33) {
            if (data != null) {
                selectedQuantity = data.getIntExtra("quantity", 0);
                selectedItem.setCartQuantity((selectedItem.getCartQuantity() + selectedQuantity));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the item's ids with source "Mobile" and receives a typed GroceryCartInfoResponse
     * instead of a raw response. The loader is not shown here but is hidden when the call
     * completes.
     */
    private void decreaseCartItem(GroceryItem item) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("api_id", getUserSession().getUser().apiId);
            param.put("grocery_id", item.getGroceryId());
            param.put("item_id", item.getId());
            param.put("source", "Mobile");

            createApiService()
                    .decreaseCart(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryCartInfoResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(GroceryCartInfoResponse response) {
                            cartInfoResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // An error flag of 1 shows the server's message and leaves the count
                            // unchanged; any other value decrements it by one, for example 3 to 2.
                            if (cartInfoResponse.getError() == 1) {
                                DialogUtils.showMessage(GroceryProductActivity.this, cartInfoResponse.getErrorMessage(), null);
                            } else {
                                item.setCartQuantity(item.getCartQuantity() - 1);
                                adapter.notifyDataSetChanged();

                            }
                            loaderLayout.hide();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The response body is ignored; on completion the count drops by one, for example 1 to 0,
     * whatever the server returned.
     */
    private void removeFromCart(GroceryItem item) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("api_id", getUserSession().getUser().apiId);
            param.put("grocery_id", item.getGroceryId());
            param.put("item_id", item.getId());

            createApiService()
                    .removeFromCart(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryCartInfoResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(GroceryCartInfoResponse response) {
                        }

                        @Override
                        public void onComplete() {
                            item.setCartQuantity((item.getCartQuantity() - 1));
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches the user's whole cart by api id and maps it with Gson in onComplete. Any parse
     * failure or stream error sets cartItems to an empty list, so the next add skips the discard
     * prompt.
     */
    private void loadCartItems() {
        try {
            createApiService()
                    .getCartList(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Response response) {
                            cartListResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                final JSONObject responseJson = getUserSession().parseResponse(cartListResponse);
                                getUserSession().cacheResponse(responseJson);

                                CartListAllResponse groceryCartResponse = (CartListAllResponse) gson.fromJson(String.valueOf(responseJson), CartListAllResponse.class);

                                cartItems = groceryCartResponse.getCartListAllData();
                            } catch (Exception e) {
                                // An empty list here, rather than null, keeps onAddToCartClick on
                                // its direct-add path.
                                cartItems = new ArrayList<>();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            cartItems = new ArrayList<>();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The primary button just
     * dismisses it; the secondary one dismisses it and then clears the cart before adding. The
     * title reads the name of cart entry 0, which exists whenever this is reached from
     * onAddToCartClick.
     */
    public void showDiscardDialog(final GroceryItem selectedItem) {
        ButtonsBarBinding buttonsBarBinding = ButtonsBarBinding.inflate(LayoutInflater.from(GroceryProductActivity.this));
        final Dialog dialog = new Dialog(GroceryProductActivity.this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buttonsBarBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        buttonsBarBinding.primaryButton.setOnClickListener(v -> dialog.dismiss());
        buttonsBarBinding.secondaryButton.setOnClickListener(v -> {
            dialog.dismiss();
            checkCartAndAdd(selectedItem);
        });
        buttonsBarBinding.titleText.setText("Discard items in cart from " + ((CartListAllData) cartItems.get(0)).getName() + "?");

        dialog.show();
    }

    /**
     * The local cart list is cleared and the add runs only after the cart call completes. On error
     * nothing is added and the error is shown.
     */
    private void checkCartAndAdd(final GroceryItem item) {
        // Each cart entry becomes one getRestaurantCart call through flatMap, and the calls may
        // overlap. onComplete runs only after all of them finish, and an empty cartItems completes
        // at once. If fetchRestaurantCart returns null, flatMap signals an error, which ends up in
        // onError.
        Observable.fromIterable(cartItems)
                .flatMap(cartData -> fetchRestaurantCart((CartListAllData) cartData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object response) {
                    }

                    @Override
                    public void onComplete() {
                        // Cleared locally so that the add below and later taps do not prompt again
                        // until onResume reloads the cart.
                        cartItems = new ArrayList<>();
                        addToCart(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDisplay.showErrorInLayout(loaderLayout, e);
                    }
                });
    }

    /**
     * Builds the getRestaurantCart call for the user's api id and the entry's rest id; any
     * exception while building it returns null instead of an Observable.
     */
    Observable fetchRestaurantCart(CartListAllData grocery) {
        try {
            return createApiService()
                    .getRestaurantCart(getUserSession().getUser().apiId, grocery.getRestId());
        } catch (Exception e) {
            return null;
        }
    }
}
