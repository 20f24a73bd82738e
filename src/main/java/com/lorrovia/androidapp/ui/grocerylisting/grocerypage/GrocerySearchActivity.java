/*
 * Searches one store's grocery items as the user types, shows the results in a two-column grid,
 * and lets the user add, decrement or remove items while a footer shows the cart total. On start
 * it loads recent searches into a row of chips and loads the cart summary. On every resume it
 * reloads the user's cart entries into cartItems, which onAddClicked checks to decide whether an
 * add needs the discard dialog first. Each network call is an RxJava observable run on the io
 * scheduler and observed on the main thread; most observers store the reply in a field in onNext
 * and act on it in onComplete, so those fields are state shared between callbacks. Cart calls
 * update cartSummary, which updateCartSummaryView draws in the footer and onClick reads to gate
 * checkout against the store's minimum after its offer discount.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import app.ui.binding.ButtonsBarBinding;
import app.ui.binding.LoaderListBinding4;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.api.ApiParser;
import app.ui.base.DrawerBaseActivity;
import app.grocery.list.SearchResultBinder;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoData;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartSummary;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySearchData;
import com.lorrovia.androidapp.models.grocery.GrocerySearchResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.restsearch.RestRecentlySearchResponse;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices.GroceryChoiceActivity;
import com.lorrovia.androidapp.ui.home.search.SuggestionAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class GrocerySearchActivity extends DrawerBaseActivity implements View.OnClickListener, SuggestionAdapter.SuggestionListener {


    /**
     * Holds the search box, the results grid, the footer and two loaders. contentLoader serves the
     * recent-search area, and emptyLoader serves results and most request errors.
     */
    private LoaderListBinding4 binding;

    /**
     * Filled only in the search reply. Cart calls change cartQuantity on the shown items in place
     * and then call notifyDataSetChanged on this adapter so the grid redraws.
     */
    private MultiTypeAdapter resultsAdapter;

    /**
     * Set near the end of onCreate, after loadRecentSearches has subscribed. Its reply is
     * delivered on the main thread after onCreate returns, so the adapter exists by the time the
     * chips are submitted.
     */
    private SuggestionAdapter chipsAdapter;

    /**
     * The latest list taken from a search reply. It can be null, which the search completion shows
     * as the empty state.
     */
    private List searchResults;

    private FirebaseAnalytics analytics;

    /**
     * A new bundle is built for each add, so values from one analytics event do not carry into the
     * next.
     */
    private Bundle analyticsBundle;

    /**
     * Store details passed in under "grocery_details". onClick reads the offer percentage, minimum
     * price and open status from it.
     */
    private GroceryData groceryData;

    /**
     * Shared by every cart call and the footer. loadCartSummary, decrementCartItem and
     * removeFromCart replace it, while a plain add updates its totals in place.
     */
    private GroceryCartSummary cartSummary;

    /**
     * Read from the "grocery_id" extra. It is sent with searches and cart-info requests, compared
     * with the cart's first entry, and forwarded to the checkout and choice screens.
     */
    private String groceryId;

    private Gson gson = new Gson();

    /**
     * Raw add-to-cart reply, stored in onNext and parsed in onComplete.
     */
    private Response addToCartResponse;

    /**
     * Choice groups parsed from an add reply that asks for choices, handed to the choice screen as
     * a Serializable extra.
     */
    private List foodChoices;

    /**
     * Reply of the last removeFromCart call, read in its onComplete.
     */
    private GroceryCartInfoResponse cartInfoResponse;

    private RestRecentlySearchResponse recentSearchResponse;

    private Response recentSearchRaw;

    /**
     * finish() takes this search screen off the back stack, so leaving checkout does not return
     * here.
     */
    private void openCheckout() {
        Intent intent = new Intent(GrocerySearchActivity.this, GroceryCartCheckoutActivity.class);
        intent.putExtra("grocery_id", groceryId);
        startActivity(intent);
        finish();
    }

    /**
     * The user's cart entries from loadCartList. It is null until the first reply and becomes an
     * empty list after a failure. Only the first entry is checked to decide which store the cart
     * belongs to.
     */
    private List cartItems;

    /**
     * Each existing cart entry goes through fetchRestaurantCart before the new item is added. The
     * replies are ignored; only the final callback acts.
     */
    private void clearCartAndAdd(final GrocerySearchData item) {
        // flatMap merges the per-entry requests, so their replies can arrive in any order.
        // onComplete runs only after every inner request has completed.
        Observable.fromIterable(cartItems)
                .flatMap(cartListAllData -> {
                    return fetchRestaurantCart((CartListAllData) cartListAllData);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If any of the merged requests fails, the whole stream ends here, so
                        // onComplete does not run and the new item is not added.
                        ErrorDisplay.showErrorInLayout(binding.emptyLoader, e);
                    }

                    @Override
                    public void onComplete() {
                        // The local list is emptied so that further adds on this screen skip the
                        // discard dialog. The list is only reloaded from the server on the next
                        // resume.
                        cartItems = new ArrayList();
                        addToCart(item);
                    }
                });


    }


    private Response cartListRaw;

    /**
     * Runs from onResume, so the cart is reread after returning from checkout or the choice
     * screen. The outer catch only sees exceptions thrown while building or subscribing; request
     * failures arrive in onError.
     */
    private void loadCartList() {
        try {
            Observable request = createApiService().getCartList(getUserSession().getUser().apiId);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        public void handleResponse(Response groceryMenuData) {
                            cartListRaw = groceryMenuData;
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the cart counts as empty, so the next add goes straight
                            // to addToCart with no discard dialog.
                            cartItems = new ArrayList();
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonChild = null;

                                // The reply is parsed through the session, which also takes any
                                // session update it carries, before Gson maps the same JSON text
                                // into the response model.
                                jsonChild = getUserSession().parseResponse(cartListRaw);
                                getUserSession().updateSession(jsonChild);
                                CartListAllResponse cartListResponse = gson.fromJson(String.valueOf(jsonChild), CartListAllResponse.class);
                                cartItems = cartListResponse.getCartListAllData();

                            } catch (Exception e) {
                                // A reply that cannot be parsed or mapped is also treated as an
                                // empty cart.
                                cartItems = new ArrayList();
                            }

                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void loadRecentSearches() {
        try {
            // Passes the user's api id and the number 5 to the recent-search request.
            Observable request = createApiService().getRecentSearches(getUserSession().getUser().apiId, 5);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                                   @Override
                                   public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                                   }

                                   public void handleResponse(Response groceryMenuData) {
                                       recentSearchRaw = groceryMenuData;
                                   }

                                   @Override
                                   public void onNext(Object o) {
                                       handleResponse((Response) o);
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // A failed request is shown in contentLoader, the loader
                                       // this screen hands to the base class, rather than in the
                                       // results loader.
                                       ErrorDisplay.showErrorInLayout(binding.contentLoader,e);
                                   }

                                   @Override
                                   public void onComplete() {
                                       try {
                                           JSONObject jsonChild = null;

                                           jsonChild = getUserSession().parseResponse(recentSearchRaw);
                                           getUserSession().updateSession(jsonChild);
                                           // Shows the toolbar area and hides the results loader,
                                           // the same state search() sets for an empty query.
                                           binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
                                           binding.emptyLoader.setVisibility(View.GONE);
                                           recentSearchResponse = gson.fromJson(String.valueOf(jsonChild), RestRecentlySearchResponse.class);
                                           // Chips are shown only when at least one recent search
                                           // came back. contentLoader switches to its content only
                                           // in that branch.
                                           if (recentSearchResponse.getRecentSearch().size() > 0) {
                                               binding.toolbarInclude.chipsContainer.setVisibility(View.VISIBLE);

                                               // The list is given to the adapter's differ and then
                                               // the whole adapter is refreshed as well.
                                               chipsAdapter.differ.submitList(recentSearchResponse.getRecentSearch());
                                               chipsAdapter.notifyDataSetChanged();
                                               binding.contentLoader.showContent();
                                           }else{
                                               binding.toolbarInclude.chipsContainer.setVisibility(View.GONE);
                                           }

                                       } catch (Exception e) {
                                           // A mapping or parsing failure is reported against the
                                           // activity, not inside a layout.
                                           ErrorDisplay.showError(GrocerySearchActivity.this, e);
                                       }

                                   }
                               }
                    );

        } catch (
                Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Base-class hook. Here it reloads only the cart summary, not the results or the recent
     * searches.
     */
    @Override
    protected void refreshContent() {
        loadCartSummary();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoaderListBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setLocationIconShown(false, "");
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        // The extras must be read before loadCartSummary runs, because that request sends
        // groceryId.
        groceryData = (GroceryData) getIntent().getSerializableExtra("grocery_details");
        groceryId = getIntent().getStringExtra("grocery_id");
        getTopBar().setTitle("Search");
        // onClick acts only when the clicked view's id is goToCartView.
        binding.button.setOnClickListener(this);
        binding.itemList.setFocusable(false);
        binding.itemList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        binding.itemList.setHasFixedSize(true);
        // Results of type GrocerySearchData are drawn by SearchResultBinder.
        resultsAdapter = new MultiTypeAdapter(this, this);
        resultsAdapter.register(GrocerySearchData.class, new SearchResultBinder());
        binding.itemList.setAdapter(resultsAdapter);
        resultsAdapter.notifyDataSetChanged();
        loadRecentSearches();
        loadCartSummary();
        // Every text change starts its own search request, and none is cancelled. The search reply
        // therefore rereads the box when it finishes instead of relying on the query it started
        // with.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Enter or the Done action searches again with the current text. Returning false leaves
        // the event unconsumed, so the default editor handling still runs.
        binding.searchInput.setOnEditorActionListener((view, actionCode, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                    actionCode == EditorInfo.IME_ACTION_DONE) {
                search(binding.searchInput.getText().toString());
            }
            return false;
        });
        // The scan icon first asks for the camera permission; the scanner opens only from the
        // permission result.
        binding.icon.setOnClickListener(view -> {
            requestCameraPermission(view);
        });
        binding.searchInput.requestFocus();
        DialogUtils.showKeyboard(this);
        chipsAdapter = new SuggestionAdapter(this);
        // Recent-search chips flow horizontally, with the same 8sdp spacing on both axes.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.toolbarInclude.chipsRecycler.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen._8sdp), getResources().getDimensionPixelOffset(R.dimen.
                _8sdp)));
        binding.toolbarInclude.chipsRecycler.setLayoutManager(chipsLayoutManager);
        binding.toolbarInclude.chipsRecycler.setAdapter(chipsAdapter);
    }

    /**
     * An empty query sends no request and brings back the recent-search area. Results already in
     * the adapter are left as they are.
     */
    private void search(String query) {
        if (TextUtils.isEmpty(query)) {
            binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
            binding.emptyLoader.setVisibility(View.GONE);
        } else {
            try {
                Observable request = createApiService().searchGroceries(getUserSession().getUser().apiId, groceryId, query);
                request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                            }

                            public void handleResponse(GrocerySearchResponse groceryMenuData) {
                                // Whatever list the reply carries replaces the previous one,
                                // including null.
                                searchResults = groceryMenuData.getGrocerySearchData();
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResponse((GrocerySearchResponse) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorDisplay.showErrorInLayout(binding.emptyLoader, e);

                            }

                            @Override
                            public void onComplete() {
                                // If the box was cleared while the request was running, the reply
                                // is not shown and the recent-search area comes back instead.
                                if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                                    binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
                                    binding.emptyLoader.setVisibility(View.GONE);
                                } else {
                                    binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                                    binding.emptyLoader.setVisibility(View.VISIBLE);
                                    // A non-null but empty list still shows the content view, with
                                    // an empty grid. Only null shows the "no store" empty state.
                                    if (searchResults != null) {
                                        binding.emptyLoader.showContent();
                                        resultsAdapter.clear();
                                        resultsAdapter.addAll(searchResults);
                                        resultsAdapter.notifyDataSetChanged();
                                    } else {
                                        binding.emptyLoader.showEmptyState(new EmptyListState(0, R.string.text_no_store_available));
                                    }
                                }
                            }
                        });

            } catch (
                    Exception e) {
                LogUtils.logError("Exception occurred while calling api", e);
            }
        }
    }

    private void requestCameraPermission(View view) {
        // Code 20 is the one onRequestPermissionsResult matches to open the scanner.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 20);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 20 is handled. After a denial the permission is requested again with code 100,
        // which this method does not match, so that answer opens nothing here.
        if (requestCode == 20) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the scanner with the scan action and history saving off. Code 1234 sends
                // its result back to onActivityResult.
                Intent intent = new Intent(this, BarCodeScanActivity.class);
                intent.setAction("com.google.zxing.client.android.SCAN");
                intent.putExtra("SAVE_HISTORY", false);
                startActivityForResult(intent, 1234);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart entries on each resume, so the store check in onAddClicked uses the
        // cart as it stands after returning from another screen.
        loadCartList();

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // The base class gets the recent-search loader. Results and cart errors use emptyLoader
        // instead.
        return binding.contentLoader;
    }

    @Override
    public void onSuggestionSelected(String suggestedText) {
        // Setting the text fires the text watcher, which runs the search for the chosen
        // suggestion.
        binding.searchInput.setText(suggestedText);
        DialogUtils.hideKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan with RESULT_OK is put into the box, which triggers a search through the text
        // watcher. super is called only on this branch.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            binding.searchInput.setText(data.getStringExtra("result"));
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 33) {
            search(binding.searchInput.getText().toString());
            loadCartSummary();
        }
    }

    /**
     * After logging the event, the item is added directly when cartItems is null or empty, or when
     * the first entry's restId equals groceryId. For example, a cart whose first entry is from
     * another store opens the discard dialog instead.
     */
    public void onAddClicked(GrocerySearchData item) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("grocery_details_tiles_page", "gorc_details_tiles_add_cart");
        analyticsBundle.putString("Item_Name", item.getItemname());
        analytics.logEvent("gorc_details_tiles_add_cart", analyticsBundle);
        if (cartItems != null && cartItems.size() > 0) {
            CartListAllData allData = (CartListAllData) cartItems.get(0);
            if (allData.getRestId().equals(groceryId)) {
                addToCart(item);
            } else {
                showDiscardCartDialog(item);
            }
        } else {
            addToCart(item);
        }

    }

    public void showDiscardCartDialog(GrocerySearchData item) {
        ButtonsBarBinding buttonsBarBinding = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        // The dialog cannot be cancelled, so the user has to press one of the two buttons.
        Dialog discardDialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        discardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        discardDialog.setContentView(buttonsBarBinding.getRoot());
        discardDialog.setCancelable(false);
        discardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The primary button only closes the dialog, so the cart is kept and the item is not
        // added.
        buttonsBarBinding.primaryButton.setOnClickListener(view -> {
            discardDialog.dismiss();
        });
        // The secondary button closes the dialog and then runs the per-entry requests before
        // adding the item.
        buttonsBarBinding.secondaryButton.setOnClickListener(view -> {
            discardDialog.dismiss();

            clearCartAndAdd(item);
        });
        // The title names the store of the cart's first entry.
        buttonsBarBinding.titleText.setText("Discard items in cart from " + ((CartListAllData) cartItems.get(0)).getName() + "?");
        discardDialog.show();
    }

    /**
     * Builds the per-entry request without subscribing to it. clearCartAndAdd subscribes through
     * its flatMap.
     */
    Observable fetchRestaurantCart(CartListAllData cartData) {
        try {
            Observable request = createApiService().getRestaurantCart(getUserSession().getUser().apiId, cartData.getRestId());

            return request;
        } catch (Exception e) {
            return null;
        }
    }

    public void addToCart(final GrocerySearchData item) {
        try {
            // Each add asks for one unit, with the source marked "Mobile". The item's own grocery
            // id is sent, not groceryId.
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", item.getGroceryId());
            map.put("item_id", item.getId());
            map.put("master_item_id", item.getItemId());
            map.put("quantity", 1);
            map.put("source", "Mobile");

            Observable request = createApiService().addItemToCart(map);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // The results loader shows progress from subscription until onComplete
                            // switches it back to content. An error replaces it with the error
                            // view instead.
                            binding.emptyLoader.showLoading();
                        }

                        public void handleResponse(Response groceryCartData) {
                            addToCartResponse = groceryCartData;
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.emptyLoader,e);
                        }

                        @Override
                        public void onComplete() {
                            binding.emptyLoader.showContent();
                            try {
                                JSONObject jsonChild = getUserSession().parseResponse(addToCartResponse);
                                getUserSession().updateSession(jsonChild);
                                ResAddToCart addToCartModel = new ResAddToCart();
                                // optInt gives 0 when "choice" is absent, so only a value of 1
                                // takes the choice path. For example, {"choice":1} opens the
                                // choice screen, while a missing or 0 value updates the totals
                                // here.
                                int choiceInt = jsonChild.optInt("choice");
                                boolean choice = choiceInt == 1;
                                addToCartModel.choice = choice;
                                List foodChoiceGroupItems = null;
                                if (choice) {
                                    // throws when the "result" object is missing
                                    jsonChild.getJSONObject("result");
                                    foodChoiceGroupItems = ApiParser.parseItemChoices(jsonChild);
                                    addToCartModel.foodChoices = foodChoiceGroupItems;

                                    foodChoices = foodChoiceGroupItems;
                                    // The choice screen takes a GroceryItem, so the search item's
                                    // fields are copied into one.
                                    GroceryItem gItem = new GroceryItem();
                                    gItem.setBrand(item.getBrand());
                                    gItem.setCartQuantity(item.getCartQuantity());
                                    gItem.setCatName(item.getCatName());
                                    gItem.setGroceryId(item.getGroceryId());
                                    gItem.setId(item.getId());
                                    gItem.setImagePath(item.getImagePath());
                                    gItem.setItemId(item.getItemId());
                                    gItem.setItemName(item.getItemname());
                                    gItem.setPrice(item.getPrice());
                                    gItem.setQuantity(item.getQuantity());
                                    Intent intent = new Intent(GrocerySearchActivity.this, GroceryChoiceActivity.class);
                                    intent.putExtra("grocery_id", groceryId);
                                    intent.putExtra(GroceryChoiceActivity.EXTRA_SUB_ITEM, gItem);
                                    intent.putExtra(GroceryChoiceActivity.EXTRA_FOOD_CHOICES, (Serializable) foodChoices);
                                    // Request code 33 makes onActivityResult rerun the search and
                                    // reload the summary when the choice screen returns.
                                    startActivityForResult(intent, 33);
                                } else {

                                    // Totals are read from results.cart_summary and written into
                                    // the existing cartSummary. This requires a summary to have
                                    // been set earlier, for example by loadCartSummary.
                                    JSONObject results = jsonChild.getJSONObject("results");
                                    JSONObject cartSummaryJson = results.getJSONObject("cart_summary");
                                    cartSummary.setTotalItems(cartSummaryJson.getString("total_items"));
                                    cartSummary.setTotalAmount(cartSummaryJson.getString("total_amount"));
                                    // The local count goes up by one, without rereading the item
                                    // from the server, and the grid redraws to show it.
                                    item.setCartQuantity(item.getCartQuantity() + 1);
                                    updateCartSummaryView(cartSummary);
                                    resultsAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                // A reply missing any required key ends up here, and neither the
                                // totals nor the count change.
                                ErrorDisplay.showError(GrocerySearchActivity.this, e);
                            }

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * A summary with no total amount hides the footer and is not stored. Otherwise it becomes the
     * current cartSummary and the footer shows it.
     */
    public void updateCartSummaryView(GroceryCartSummary cartSummary) {
        if (cartSummary.getTotalAmount() != null) {
            this.cartSummary = cartSummary;
            binding.footerLayout.setVisibility(View.VISIBLE);
            // The amount is the rupee-sign string followed by the text_amount string formatted
            // with the total amount.
            String formattedAmount = binding.getRoot().getContext().getString(R.string.text_rupee_char) + binding.getRoot().getContext().getString(R.string.text_amount, cartSummary.getTotalAmount());
            binding.subtitleText.setText(formattedAmount);
            // This is a string comparison: "1" picks text_items and any other value, such as "3",
            // picks text_items_1.
            if (cartSummary.getTotalItems().equalsIgnoreCase("1")) {
                binding.titleText.setText(binding.getRoot().getContext().getString(R.string.text_items, cartSummary.getTotalItems()));
            } else {
                binding.titleText.setText(binding.getRoot().getContext().getString(R.string.text_items_1, cartSummary.getTotalItems()));
            }
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for the cart totals of this screen's store only, sending groceryId rather than an
     * item's grocery id.
     */
    private void loadCartSummary() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", groceryId);
            Observable request = createApiService().getCartInfo(map);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        // Parsing happens as each reply arrives. A failure is only logged and
                        // cartSummary keeps its previous value, or an empty summary if there was
                        // none, which the final callback then shows.
                        public void handleResponse(Response groceryMenuData) {
                            try {
                                JSONObject jsonChild = getUserSession().parseResponse(groceryMenuData);
                                getUserSession().updateSession(jsonChild);
                                GroceryCartInfoResponse groceryListResponse = new GroceryCartInfoResponse();
                                GroceryCartInfoData groceryListData = new GroceryCartInfoData();
                                GroceryCartSummary groceryListInfo = new GroceryCartSummary();
                                groceryListData.setCartSummary(groceryListInfo);
                                groceryListResponse.setCartInfoData(groceryListData);
                                JSONObject parentJson = jsonChild.getJSONObject("results");
                                // optString gives "" for a missing key. In that case the new
                                // summary's fields stay unset, so updateCartSummaryView finds no
                                // amount and hides the footer.
                                String totalAmount = parentJson.optString("total_amount");
                                String totalItems = parentJson.optString("total_items");
                                if (!totalAmount.equalsIgnoreCase("")) {
                                    groceryListResponse.getCartInfoData().getCartSummary().setTotalAmount(totalAmount);
                                    groceryListResponse.getCartInfoData().getCartSummary().setTotalItems(totalItems);
                                }
                                // Each successful reply replaces cartSummary with a new object
                                // rather than updating the old one.
                                cartSummary = groceryListResponse.getCartInfoData().getCartSummary();
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);
                                if (cartSummary == null) {
                                    cartSummary = new GroceryCartSummary();
                                }
                            }

                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a request failure cartSummary is untouched and the footer is not
                            // redrawn.
                            ErrorDisplay.showErrorInLayout(binding.emptyLoader, e);
                        }

                        @Override
                        public void onComplete() {
                            updateCartSummaryView(cartSummary);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.goToCartView) {
            // A zero total shows the add-to-cart message. Otherwise the discounted total is the
            // total minus total times offer over 100. For example, 500 with a 10 offer gives 450,
            // which passes a minimum of 400.
            if (Double.parseDouble(cartSummary.getTotalAmount()) > 0) {
                if (Double.parseDouble(cartSummary.getTotalAmount()) - ((Double.parseDouble(cartSummary.getTotalAmount())) * Double.parseDouble(groceryData.getOffer()) / 100) >= Double.parseDouble(groceryData.getMinimumPrice())) {
                    // A store marked not open asks for confirmation before checkout. An open store
                    // goes straight to checkout.
                    if (!groceryData.getOpenstatus()) {
                        DialogUtils.showConfirmDialog(this, getString(R.string.text_remark_grocery), confirmed -> onCheckoutConfirmed(confirmed));
                    } else {
                        openCheckout();
                    }
                } else {
                    // The shortfall is the minimum minus the discounted total, formatted with
                    // grouping and two decimals. A minimum of 1500 and a discounted total of 250.5
                    // show "1,249.50".
                    DialogUtils.showMessageDialog(GrocerySearchActivity.this,
                            getString(R.string.text_add_above_from_cart, String.format("%1$,.2f", Float.valueOf((float) (Double.parseDouble(groceryData.getMinimumPrice()) - (Double.parseDouble(cartSummary.getTotalAmount()) - ((Double.parseDouble(cartSummary.getTotalAmount())) * Double.parseDouble(groceryData.getOffer()) / 100)))))) + "\n" + getString(R.string.text_min_amt, groceryData.getMinimumPrice()), null);
                }
            } else {

                DialogUtils.showMessageDialog(GrocerySearchActivity.this, getString(R.string.text_add_to_cart), null);
            }
        }
    }

    /**
     * Only a confirmed dialog opens checkout; declining leaves the user on this screen.
     */
    private void onCheckoutConfirmed(boolean ok) {
        if (ok) {
            openCheckout();
        }
    }

    /**
     * Unlike the other cart calls, this reply arrives already mapped to GroceryCartInfoResponse
     * and does not go through the session parser.
     */
    public void decrementCartItem(GrocerySearchData item) {
        try {

            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", item.getGroceryId());
            map.put("item_id", item.getId());

            Observable request = createApiService().decrementItem(map);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        public void handleResponse(GroceryCartInfoResponse groceryCartData) {
                            // A reply without cart data becomes a blank summary. Its missing
                            // amount makes updateCartSummaryView hide the footer.
                            if (groceryCartData.getCartInfoData() != null) {
                                cartSummary = groceryCartData.getCartInfoData().getCartSummary();
                            } else {
                                groceryCartData.setCartInfoData(new GroceryCartInfoData());
                                groceryCartData.getCartInfoData().setCartSummary(new GroceryCartSummary());
                                cartSummary = groceryCartData.getCartInfoData().getCartSummary();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.emptyLoader,e);
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((GroceryCartInfoResponse) o);
                        }

                        @Override
                        public void onComplete() {
                            // The local count drops by one once the request completes, whatever
                            // the reply held. After an error it is left unchanged.
                            item.setCartQuantity(item.getCartQuantity() - 1);
                            updateCartSummaryView(cartSummary);
                            resultsAdapter.notifyDataSetChanged();
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    public void removeFromCart(GrocerySearchData item) {
        try {

            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", item.getGroceryId());
            map.put("item_id", item.getId());
            map.put("source", "Mobile");

            Observable request = createApiService().removeItemFromCart(map);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        public void handleResponse(GroceryCartInfoResponse cartInfoResponses) {
                            cartInfoResponse = cartInfoResponses;
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((GroceryCartInfoResponse) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.emptyLoader,e);

                        }

                        @Override
                        public void onComplete() {
                            // An error flag of 1 shows the server's message and leaves the count
                            // and the summary as they were.
                            if (cartInfoResponse.getError() == 1) {
                                DialogUtils.showMessageDialog(GrocerySearchActivity.this, cartInfoResponse.getErrorMessage(), null);
                            } else {
                                if (cartInfoResponse.getCartInfoData() != null) {
                                    cartSummary = cartInfoResponse.getCartInfoData().getCartSummary();
                                } else {
                                    cartInfoResponse.setCartInfoData(new GroceryCartInfoData());
                                    cartInfoResponse.getCartInfoData().setCartSummary(new GroceryCartSummary());
                                    cartSummary = cartInfoResponse.getCartInfoData().getCartSummary();
                                }

                                // As with decrement, the local count drops by one and the footer
                                // is redrawn from the new summary.
                                item.setCartQuantity(item.getCartQuantity() - 1);
                                resultsAdapter.notifyDataSetChanged();
                                updateCartSummaryView(cartSummary);
                            }
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

}
