/*
 * Drives one shop's grocery catalogue screen: a main-category picker, a row of sub-category tabs
 * over a grouped item list, a cart bar, and a shopping-list workflow. onCreate reads the intent
 * extras, builds the adapters, and starts the shop-detail, shopping-list and main-category
 * requests. The main-category load then fills the item list from either a shopping list (when
 * masterId is non-empty) or a category. Every request runs on the RxJava io scheduler and reports
 * on the main thread; onNext keeps the raw result in a field and onComplete parses it.
 * subCategoryData, groceryItemsList, subCategoryNames, cartSummary, masterId and categoryId are
 * shared by the loaders, filters and cart callbacks.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.SwipeTouchListener;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoData;
import com.lorrovia.androidapp.models.grocery.GroceryCartInfoResponse;
import com.lorrovia.androidapp.models.grocery.GroceryCartSummary;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryData;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryResponse;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryData;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryName;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.GroceryResponse;
import com.lorrovia.androidapp.models.groceryshoppinglist.AddEditListResponse;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListData;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListItem;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListItemResponse;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListResponse;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.lorrovia.androidapp.ui.grocerylisting.filter.GroceryFilterActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices.GroceryChoiceActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.api.ApiParser;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ButtonsBarBinding;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.grocery.list.CategoryBottomSheet;
import app.grocery.list.CategorySelectListener;
import app.grocery.list.ShoppingListActionListener;
import app.grocery.list.ShoppingListAdapter;
import app.grocery.list.ShoppingListBinder;
import app.grocery.list.SubCategoryBinder;
import app.grocery.list.SubCategoryBottomSheet;
import grocerylist.GroceryAdapter;
import grocerylist.GroceryListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import transitions.ActivityTransitions;
import app.tree.ExpandableItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * One activity serves as the listener for the category and sub-category sheets, view clicks, the
 * grocery item adapter and the shopping-list rows. Its callbacks all mutate the fields below on
 * the main thread.
 */
@SuppressWarnings("unchecked")
public class GroceryNewActivity extends DrawerBaseActivity implements CategorySelectListener, View.OnClickListener, GroceryListener, ShoppingListActionListener {

    /**
     * categoryId starts as an empty string, but onCreate replaces it with the "category_id" extra.
     * loadCategory later stores each id it loads, so filtering in category mode targets the
     * category currently shown.
     */
    private String groceryId, categoryId = "";
    private LoaderLayout mainLoader, subLoader;
    private ShimmerFrameLayout shimmerMain, shimmerSub;
    /**
     * groceryInfo is the parsed shop-detail response. groceryData is its first entry, and checkout
     * reads the offer, minimum price and open status from it.
     */
    private GroceryResponse groceryInfo;
    /**
     * Holds the latest item and sub-category payload from any of the loaders. The filter result
     * handler and the filter click both read it, and the filter click replaces a null value with
     * an empty one before opening the filter screen.
     */
    private GrocerySubCategoryData subCategoryData;
    private RecyclerView itemsRecycler;
    private GroceryAdapter itemsAdapter;
    /**
     * Each load reassigns this to the list inside subCategoryData and hands it to itemsAdapter via
     * setItems, so the adapter and this field point at the same list after a load.
     */
    private List groceryItemsList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced by the server's list in loadMainCategories. A synthetic "Shopping List" entry is
     * then inserted at index 0, so server categories sit at indices 1 and above.
     */
    private List mainCategories = new ArrayList<>();
    /**
     * Tab entries shown by subCategoryAdapter. Indices here match tab positions, and exactly one
     * entry is marked selected after a load, a tab tap or a scroll sync.
     */
    List subCategoryNames = new ArrayList<>();
    private LinearLayout cartBar, footerLayout;
    private TextView mainCategoryButton, subCategoryButton, cartTotalText, itemsCountText, titleText;
    private ImageView addItemIcon, backButton, toolbarIcon;
    private FrameLayout contentFrame;
    /**
     * Index into mainCategories of the category whose name becomes the title when loadCategory
     * completes. onCreate shifts the incoming extra by one, and onMainCategorySelected sets it by
     * id lookup.
     */
    private int categoryPosition;
    /**
     * Raw responses parked between onNext and onComplete. apiResponse is shared by the
     * master-list, shopping-list and list create, edit, open and delete requests, and each of them
     * reads it back in its own onComplete.
     */
    private Response groceryApiResponse, cartResponse, apiResponse, cartListResponse;
    /**
     * A non-empty masterId means a shopping list is open. Loads, refreshes and filters then use
     * the master-list endpoints, and masterListName becomes the toolbar title.
     */
    private String groceryName, masterId, masterListName;
    /**
     * Captured when the list sheet opens for an existing list. They are copied into masterId and
     * masterListName only when the user saves.
     */
    private String editingMasterId, editingListName;
    private GroceryData groceryData;

    private EditText listItemInput, listNameInput;
    private RecyclerView listDialogRecycler;
    private ShoppingListAdapter listItemAdapter;
    private LoaderLayout shoppingListLoader;

    /**
     * isCreatingList decides whether saving creates a new list or edits the open one. It also
     * decides whether adding an item counts as a change.
     */
    private boolean isEditingList, isCreatingList;
    /**
     * isMasterListChanged records edits to an existing list, and save uses it to choose between an
     * update call and a plain reload. While isDialogDismissed is false, closing the list editor
     * reopens the list picker. loadMasterListItems sets it to true so both sheets stay closed.
     */
    private boolean isMasterListChanged, isDialogDismissed = false;
    private ShoppingListResponse shoppingListResponse;
    private ShoppingListItemResponse shoppingListItemResponse;
    private FirebaseAnalytics analytics;
    private Bundle bundle;

    /**
     * Backing list for the chips in the list editor. listItemAdapter holds this same instance, so
     * it is only cleared and refilled, never reassigned.
     */
    private List<ShoppingListItem> listItems = new ArrayList<>();
    private List foodChoices;
    /**
     * Filters chosen in the filter screen. The whole list is sent back to that screen as its
     * preselection, and the result handler replaces it with whatever the screen returns.
     */
    List selectedFilters = new ArrayList<>();
    /**
     * Names of the selected filters whose type is "2". They are converted to a String array for
     * the filter requests.
     */
    private List selectedBrands = new ArrayList<>();
    /**
     * Brands offered by the most recent category or master-list load. The filter screen receives
     * them as its brand choices.
     */
    private List brandNames = new ArrayList<>();
    /**
     * Index of the current tab used by the swipe handler. Only setCurrentTabIndex writes it.
     */
    private int currentTabIndex;
    /**
     * typeFilter, priceFilter and sortOrder are request parameters rebuilt from selectedFilters in
     * onActivityResult. Each starts as an empty string there, so an absent filter category is sent
     * as empty.
     */
    private String typeFilter, priceFilter, sortOrder = "", selectedMainCategoryId;
    /**
     * Static, so the value outlives this instance. The filter click sets it to true, and from then
     * on onResume reloads filtered items instead of running the plain category or list path.
     */
    public static boolean isFilterApplied = false;
    private Gson gson = new Gson();
    private MultiTypeAdapter subCategoryAdapter, shoppingListAdapter;
    /**
     * Snapshot of the chip texts taken on save. createMasterList and updateMasterList join it with
     * commas.
     */
    private String[] selectedListItems;
    /**
     * hasFilterResult is set by onActivityResult. Once it is set, onResume refreshes an open
     * shopping list in place instead of running the full master-list load.
     */
    private boolean isFirstLoad = false, hasFilterResult;
    /**
     * Set after the first master-list load completes. onResume uses it to choose between reloading
     * the category and reloading the list.
     */
    private boolean isCategoryLoaded;
    /**
     * The user's carts across shops, from loadCartList. Entry 0 is compared with groceryId before
     * an item is added.
     */
    private List cartList;
    private GroceryCartInfoResponse cartInfoResponse;
    private CategoryBottomSheet mainCategoryDialog;
    private SubCategoryBottomSheet subCategoryDialog;
    private GravitySnapRecyclerView subCategoryTabs;
    private NestedScrollView scrollView;
    /**
     * Latest cart totals, replaced by each cart call. The checkout button reads its total amount.
     */
    private GroceryCartSummary cartSummary;
    private BottomSheetDialog shoppingListSheet, masterListSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(2131558500);
        getTopBar().setLocationIconShown(false, "");
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        setNavigationEnabled(false);
        getTopBar().setShowFilter(true);
        View filterImage = findViewById(2131362499);
        groceryId = getIntent().getStringExtra("grocery_id");
        categoryId = getIntent().getStringExtra("category_id");
        masterId = getIntent().getStringExtra("master_id");
        masterListName = getIntent().getStringExtra("master_list_name");
        categoryPosition = getIntent().getIntExtra("category_position", 0);
        // Makes room for the "Shopping List" entry that loadMainCategories inserts at index 0. For
        // example, an extra of 2 (the third server category) becomes 3, which is that category's
        // index once the entry is inserted.
        categoryPosition = categoryPosition + 1;

        List groceryItems = (List) getIntent().getSerializableExtra("grocery_products");

        String category = getIntent().getStringExtra("category_title");
        // When a category title is passed, the product screen opens on top right away with the
        // forwarded products. Setup continues below, so this screen is ready when the user comes
        // back.
        if(!TextUtils.isEmpty(category)){

            Intent productIntent = new Intent(GroceryNewActivity.this, GroceryProductActivity.class);
            productIntent.putExtra("grocery_products", (Serializable) groceryItems);
            productIntent.putExtra("category_title",category);
            productIntent.putExtra("grocery_id", groceryId);
            startActivity(productIntent);
            overridePendingTransition(2130772013, 2130772055);
        }
        getTopBar().setLangShown(true, "");
        analytics = FirebaseAnalytics.getInstance(this);

        View searchButton = findViewById(2131362519);
        itemsRecycler = findViewById(2131363200);
        subCategoryTabs = findViewById(2131363243);
        mainLoader = findViewById(2131362794);
        subLoader = findViewById(2131362833);
        shimmerMain = findViewById(2131363417);
        shimmerSub = findViewById(2131363419);
        cartBar = findViewById(2131362865);
        cartTotalText = findViewById(2131363690);
        itemsCountText = findViewById(2131363691);
        titleText = findViewById(2131363864);
        backButton = findViewById(2131362394);
        toolbarIcon = findViewById(2131362467);
        mainCategoryButton = findViewById(2131361974);
        subCategoryButton = findViewById(2131362013);
        scrollView = findViewById(2131363381);
        contentFrame = findViewById(2131362326);
        footerLayout = findViewById(2131362570);

        Button cartCheckoutButton = findViewById(2131361977);
        cartCheckoutButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        mainCategoryButton.setOnClickListener(this);
        subCategoryButton.setOnClickListener(this);
        filterImage.setOnClickListener(this);

        // The adapters are created before the requests start. Their callbacks are posted to the
        // main thread and so run only after onCreate returns, when itemsAdapter and
        // subCategoryAdapter already exist.
        setupRecyclers();
        loadGroceryDetails();
        loadShoppingLists();
        loadMainCategories();
    }

    /**
     * Chooses what to reload on each resume. Without a filter it runs reloadCategory until a
     * master list has loaded, and afterwards it reloads the list. With a filter it reruns the
     * filtered request for the current mode. On first start this runs right after onCreate, so
     * reloadCategory can fire alongside the load started by loadMainCategories.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isFilterApplied == false){
            Log.d("Filtered","!isfilter");
            if(!isCategoryLoaded){

                // An empty categoryId means no category was requested, so no reload is issued.
                if(!categoryId.equalsIgnoreCase("")){
                    reloadCategory(categoryId);
                }

            }else{
                // After a filter or choice screen returns, the list is refreshed in place, keeping
                // its tabs and sheets. Otherwise the full load runs again.
                if(hasFilterResult){
                    refreshMasterListItems();
                }else{
                    loadMasterListItems();
                }
            }
        }else{
            Log.d("Filtered","isfilter");
            // An open shopping list is filtered through the master-list endpoint, and anything
            // else through the category endpoint.
            if(!masterId.equalsIgnoreCase("")){
                loadFilteredItemsByCategory(selectedBrands);
            }else{
                loadFilteredItems(selectedBrands);
            }
        }

        // The cart list is refreshed on every resume so the add-to-cart check sees carts changed
        // on other screens.
        loadCartList();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return mainLoader;
    }

    /**
     * Runs only while the network is available. It redoes the startup requests and then calls
     * onResume directly to rerun the resume-time reloads.
     */
    @Override
    protected void refreshContent() {
        if (App.isNetworkAvailable()) {
            mainLoader.showContent();
            loadGroceryDetails();
            loadShoppingLists();
            loadMainCategories();
            onResume();
        }
    }

    /**
     * Fetches the shop's details for the session's delivery location and user. groceryData feeds
     * checkout rules and the search screen. Failures show in mainLoader.
     */
    private void loadGroceryDetails() {
        try {
            createApiService().getGroceryDetails(groceryId, getUserSession().getDeliveryLocation().value, getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                            groceryApiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(groceryApiResponse);
                                getUserSession().checkApiResponse(json);
                                groceryInfo = gson.fromJson(String.valueOf(json), GroceryResponse.class);
                                // Only the first element of the returned grocery data is used.
                                groceryData = (GroceryData) groceryInfo.getGroceryData().get(0);
                                groceryName = groceryData.getName();
                                // When the response carries delivery details, they replace the
                                // session's delivery location.
                                if (groceryInfo.getDeliveryDetails() != null) {
                                    Location location = new Location();
                                    location.value = groceryInfo.getDeliveryDetails().getLocationId();
                                    location.name = groceryInfo.getDeliveryDetails().getLocationName();
                                    getUserSession().setLocation(location, true);
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(mainLoader, e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Opens the sheet for creating or editing a shopping list. listTitle fills both the title and
     * the name field, and masterListId becomes the current masterId once an existing list is saved.
     */
    public void showMasterListSheet(String listTitle, String masterListId) {
        isMasterListChanged = false;
        isEditingList = true;
        isDialogDismissed = false;
        editingMasterId = masterListId;
        editingListName = listTitle;


        // The chip list is emptied before the new adapter is bound, so chips from a previous sheet
        // never carry over.
        this.listItems.clear();
        View view = getLayoutInflater().inflate(2131558612, null);
        masterListSheet = new BottomSheetDialog(this, 2132017468);
        masterListSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleNavigationBar(masterListSheet);
        }

        // Resizes the sheet when the keyboard opens so the input fields stay visible.
        masterListSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView saveText = view.findViewById(2131362011);
        listNameInput = view.findViewById(2131362259);
        TextView title = view.findViewById(2131364148);
        listItemInput = view.findViewById(2131362263);
        addItemIcon = view.findViewById(2131362389);
        TextView clearAllText = view.findViewById(2131361979);
        listDialogRecycler = view.findViewById(2131363238);
        listItemAdapter = new ShoppingListAdapter(this.listItems, this);
        // Chips wrap horizontally, with the same spacing dimension used on both axes.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
        listDialogRecycler.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(2131166168), getResources().getDimensionPixelOffset(2131166168)));
        listDialogRecycler.setLayoutManager(chipsLayoutManager);
        listDialogRecycler.setAdapter(listItemAdapter);

        title.setText(listTitle);
        clearAllText.setOnClickListener((it) -> {
            clearListItems(it);
        });

        addItemIcon.setOnClickListener((it) -> {
            addListItem(it);
        });

        listItemInput.setOnEditorActionListener((v, actionId, event) -> {
            return onListItemEditorAction(v, actionId, event);
        });

        listNameInput.setText(listTitle);

        List<String> listItem = new ArrayList<>();

        // When editing an existing list, the chips are prefilled from shoppingListItemResponse,
        // which onItemOpen loads just before calling here. New lists start with no chips.
        if (!this.isCreatingList) {
            this.listItems.addAll(this.shoppingListItemResponse.getShoppingListItem());

            for (ShoppingListItem a : this.shoppingListItemResponse.getShoppingListItem()) {
                listItem.add(a.getShoppingList());
            }
        }
        listItemAdapter.notifyDataSetChanged();

        // Closing this sheet without saving can reopen the list picker; see
        // onShoppingDialogDismiss.
        masterListSheet.setOnDismissListener((it) -> {
            onShoppingDialogDismiss(it);
        });

        // The loader only exists once the shopping list sheet has been shown
        if (shoppingListLoader != null) {
            shoppingListLoader.showContent();
        }
        // The save text routes to onClick, which validates the chips and then creates, updates or
        // reloads.
        saveText.setOnClickListener(this);
        masterListSheet.show();

        // The picker is closed only after the editor is shown. Its dismissal does not go through
        // the editor's dismiss listener.
        if(shoppingListSheet!=null){
            shoppingListSheet.dismiss();
        }
    }

    /**
     * Ignores an empty input. A new item marks the list as changed only when an existing list is
     * being edited, because a new list is created on save regardless.
     */
    private void addListItem(View view) {

        if(listItemInput.getText().toString().equalsIgnoreCase(""))
            return;
        ShoppingListItem item = new ShoppingListItem();
        item.setShoppingList(listItemInput.getText().toString());
        listItems.add(item);
        listItemAdapter.notifyDataSetChanged();
        listItemInput.setText("");
        if(!isCreatingList) {
           isMasterListChanged = true;
        }
    }

    /**
     * Also sets the changed flag when creating a list. The flag is read only on the edit path, so
     * it has no effect there.
     */
    private void clearListItems(View view) {

        listItems.clear();
        listItemAdapter.notifyDataSetChanged();
        isMasterListChanged = true;
    }

    /**
     * Adds the typed item when the Enter key or the IME Done action fires, using the same rules as
     * addListItem. Returning false leaves the event unconsumed, so the default editor handling
     * still runs.
     */
    private boolean onListItemEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

            if(!listItemInput.getText().toString().equalsIgnoreCase("")) {
                ShoppingListItem item = new ShoppingListItem();
                item.setShoppingList(listItemInput.getText().toString());
                listItems.add(item);
                listItemAdapter.notifyDataSetChanged();
                listItemInput.setText("");
                if(!isCreatingList) {
                    isMasterListChanged = true;
                }
            }
        }

        return false;
    }



    /**
     * Builds the picker of saved shopping lists from shoppingListResponse, so the caller must have
     * loaded it. Row actions reach onItemOpen and onItemRemove.
     */
    private void showShoppingListSheet() {

        View view = getLayoutInflater().inflate(2131558614, null);
        this.shoppingListSheet = new BottomSheetDialog(this, 2132017468);
        this.shoppingListSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleNavigationBar(this.shoppingListSheet);
        }

        // The loader is created here, and onItemOpen, onItemRemove and loadShoppingLists use it
        // afterwards to show progress inside this sheet.
        this.shoppingListLoader = view.findViewById(2131362832);
        RecyclerView recyclerView = view.findViewById(2131363199);
        MaterialButton addButton = view.findViewById(2131363745);

        addButton.setOnClickListener(this);

        recyclerView.setFocusable(false);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        this.shoppingListAdapter = new MultiTypeAdapter(this, this);
        this.shoppingListAdapter.register(ShoppingListData.class, new ShoppingListBinder());
        recyclerView.setAdapter(this.shoppingListAdapter);

        // Filled from the response already held. loadShoppingLists refreshes this adapter later if
        // the lists are reloaded.
        this.shoppingListAdapter.addItems(this.shoppingListResponse.getShoppingListData());
        this.shoppingListAdapter.notifyDataSetChanged();
        this.shoppingListSheet.show();
    }

    /**
     * Loads the products of the shopping list masterId and rebuilds the item list, tabs and brands
     * from them. It also closes both list sheets, marks the screen loaded and refreshes the cart
     * bar.
     */
    private void loadMasterListItems() {
        try {
            createApiService().getMasterListProducts(getUserSession().getUser().apiId, masterId, groceryId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            // Set before the dismissals below, so the editor's dismiss listener
                            // does not reopen the picker.
                            isDialogDismissed = true;

                            // The sub-list shimmer is shown only when the full-screen shimmer is
                            // not already running, so two placeholders never appear at once.
                            if(!shimmerMain.isShimmerStarted()) {
                                shimmerSub.startShimmer();
                                shimmerSub.showShimmer(true);
                                shimmerSub.setVisibility(View.VISIBLE);
                                subLoader.setVisibility(View.GONE);
                            }

                            if(shoppingListSheet!=null) {
                                shoppingListSheet.dismiss();
                            }
                            if(masterListSheet!=null) {
                                masterListSheet.dismiss();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            apiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(apiResponse);
                                getUserSession().checkApiResponse(json);

                                shimmerSub.stopShimmer();
                                shimmerSub.setVisibility(View.GONE);
                                shimmerSub.hideShimmer();
                                subLoader.setVisibility(View.VISIBLE);

                                // With a shopping list open, the toolbar shows the list's name
                                // rather than a category name.
                                getTopBar().setTitle(masterListName);
                                GrocerySubCategoryResponse response = gson.fromJson(String.valueOf(json), GrocerySubCategoryResponse.class);
                                subCategoryData = response.getGrocerySubCategoryData();
                                onDataRefreshedHook();
                                if (subCategoryData != null) {

                                    groceryItemsList.clear();

                                    // The cleared list is replaced by the response's list, and
                                    // setItems gives the adapter the new instance.
                                    groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                                    itemsAdapter.setItems(groceryItemsList);
                                    itemsAdapter.notifyDataSetChanged();
                                    subCategoryNames.clear();
                                    // The first tab is marked selected. An empty name list makes
                                    // get(0) throw, and the catch below logs it.
                                    subCategoryNames.addAll(subCategoryData.getSubCategoryNames());
                                    ((GrocerySubCategoryName) subCategoryNames.get(0)).setSelected(true);

                                    subCategoryAdapter.clearItems();
                                    subCategoryAdapter.addItems(subCategoryNames);
                                    subCategoryAdapter.notifyDataSetChanged();
                                    itemsRecycler.scrollToPosition(0);
                                    subLoader.showContent();
                                    brandNames = subCategoryData.getBrands();
                                } else {
                                    subLoader.showState(new EmptyListState(0, 2131951991));
                                }

                                // On the first load with a list id, this is the step that removes
                                // the full-screen shimmer and reveals the content.
                                shimmerMain.stopShimmer();
                                shimmerMain.setVisibility(View.GONE);
                                contentFrame.setVisibility(View.VISIBLE);
                                // Later resumes reload this list instead of the category from the
                                // intent.
                                isCategoryLoaded=true;
                                loadCartSummary();

                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);

                            }
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Same request as loadMasterListItems, but lighter: it shows subLoader's spinner and replaces
     * only the items. Tabs, brands and sheets stay as they were. onResume uses it after a filter
     * or choice screen returns.
     */
    private void refreshMasterListItems() {
        try {
            createApiService().getMasterListProducts(getUserSession().getUser().apiId, masterId, groceryId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                                subLoader.showLoading();

                        }

                        @Override
                        public void onNext(Object o) {
                            apiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(apiResponse);
                                getUserSession().checkApiResponse(json);

                                shimmerSub.stopShimmer();
                                shimmerSub.setVisibility(View.GONE);
                                shimmerSub.hideShimmer();
                                subLoader.setVisibility(View.VISIBLE);
                                getTopBar().setTitle(masterListName);
                                GrocerySubCategoryResponse response = gson.fromJson(String.valueOf(json), GrocerySubCategoryResponse.class);
                                subCategoryData = response.getGrocerySubCategoryData();
                                onDataRefreshedHook();
                                if (subCategoryData != null) {

                                    groceryItemsList.clear();
                                    groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                                    itemsAdapter.setItems(groceryItemsList);
                                    itemsAdapter.notifyDataSetChanged();
                                    subLoader.showContent();

                                } else {

                                    subLoader.showState(new EmptyListState(0, 2131951991));

                                }

                                loadCartSummary();


                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);

                            }
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    private void showSubCategoryPicker(View view) {
        List<String> names = new ArrayList<>();
        // The picker shows tab names in tab order, so the index it reports back maps directly to
        // subCategoryNames.
        for (GrocerySubCategoryName category : (List<GrocerySubCategoryName>) subCategoryNames) {
            names.add(category.getSubCategoryName());
        }
        subCategoryDialog = new SubCategoryBottomSheet(names, this);
        subCategoryDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        subCategoryDialog.show(getSupportFragmentManager(), subCategoryDialog.getTag());
    }

    /**
     * Backing out of the list editor returns the user to the picker. After a save or load,
     * isDialogDismissed is true and the picker stays closed.
     */
    private void onShoppingDialogDismiss(DialogInterface dialogInterface) {

        if (shoppingListSheet != null && !isDialogDismissed) {
                shoppingListSheet.show();
        }

    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Save in the list editor: gathers the chip texts, rejects an empty list, and then
            // creates, updates or just loads.
            case 2131362011:

                List<String> listItem = new ArrayList<>();

                for (ShoppingListItem a : listItems) {
                    listItem.add(a.getShoppingList());
                }
                selectedListItems = new String[listItem.size()];
                selectedListItems = listItem.toArray(selectedListItems);


                // A list with no items is rejected with a message and nothing is sent.
                if(selectedListItems.length==0){
                    DialogUtils.showMessage(GroceryNewActivity.this,
                            "Add List items to continue",
                            null
                    );
                }else{

                    if(isCreatingList){
                        createMasterList();
                    }else{

                        // The edited list's id and name are committed first. The name field is
                        // then compared with the committed name, so a rename alone triggers an
                        // update. For example, opening "Weekly" and saving as "Weekly 2" with no
                        // chip changes calls updateMasterList.
                        masterId = editingMasterId;
                        masterListName = editingListName;
                        if(isMasterListChanged || !listNameInput.getText().toString().equals(masterListName)){
                            updateMasterList();
                        }else{
                            // With no edits, the saved list is simply opened.
                            loadMasterListItems();
                        }

                    }

                }
                break;

            // Checkout: the cart must be non-empty, meet the shop's minimum after its offer, and
            // the shop must be open or the user must agree to an advance order.
            case 2131361977:
                bundle = new Bundle();
                bundle.putString("grocery_details", "groc_details_checkout");

                analytics.logEvent("groc_details_checkout", bundle);

                // The total is parsed from a string. A non-positive total shows the empty-cart
                // message. For example, a total of 500 with a 10 percent offer gives 500 - 50 =
                // 450.
                if (Double.parseDouble(cartSummary.getTotalAmount()) > 0.0) {
                    // Total after the shop's percentage offer
                    double cart_value = Double.parseDouble(cartSummary.getTotalAmount()) - Double.parseDouble(cartSummary.getTotalAmount()) * Double.parseDouble(groceryData.getOffer()) / 100.0;

                    // The discounted value is compared with the minimum. If the minimum is 600 and
                    // the value is 450, the message shows the shortfall 150.00, formatted with
                    // grouping separators and two decimals, followed by the minimum itself.
                    if (cart_value >= Double.parseDouble(groceryData.getMinimumPrice())) {
                        if (groceryData.getOpenstatus()) {
                            openCheckout();
                        } else {
                            DialogUtils.showConfirm(
                                    this, "This Shop is closed now, you may place advance order by scheduling your delivery.", (confirmView) -> {
                                        onShopClosedConfirmed(confirmView);
                                    }
                            );
                        }
                    } else {
                        DialogUtils.showMessage(this,
                                getString(2131952254, String.format("%1$,.2f",
                                        (float) (Double.parseDouble(groceryData.getMinimumPrice()) - cart_value)))
                                        + "\n" + getString(2131952165, groceryData.getMinimumPrice()),
                                null
                        );
                    }

                } else {
                    DialogUtils.showMessage(this,
                            getString(2131952267),
                            null
                    );
                }
                break;

            case 2131362013:
                showSubCategoryPicker(v);
                break;

            // The category sheet opens only after categories have loaded. Once loaded, the list
            // holds at least the "Shopping List" entry.
            case 2131361974:
                bundle = new Bundle();
                bundle.putString("grocery_details", "groc_details_category_icon");
                analytics.logEvent("groc_details_category_icon", bundle);

                if(mainCategories.size() > 0){
                    mainCategoryDialog =
                            new CategoryBottomSheet(mainCategories, this);
                    mainCategoryDialog.setStyle(DialogFragment.STYLE_NORMAL,
                            2132017454
                    );
                    mainCategoryDialog.show(getSupportFragmentManager(),
                            mainCategoryDialog.getTag()
                    );
                }
                break;

            case 2131362519:
                bundle = new Bundle();
                bundle.putString("grocery_details", "groc_details_search");
                analytics.logEvent("groc_details_search", bundle);
                Intent intent = new Intent(this, GrocerySearchActivity.class);
                intent.putExtra("grocery_id", groceryId);
                intent.putExtra("grocery_details", groceryData);
                startActivity(intent);
                break;

            // The add button in the list picker starts a new, empty list.
            case 2131363745:
                isCreatingList = true;
                showMasterListSheet("","");
                break;

            case 2131362394:
                onBackPressed();
                break;

            // Marks filtering as active for later resumes and makes sure subCategoryData exists,
            // because the result handler reads its items. Request code 30 is matched in
            // onActivityResult.
            case 2131362499:

                bundle = new Bundle();
                bundle.putString("Grocery_Items", "groc_filter_icon");
                analytics.logEvent("groc_filter_icon", bundle);
                isFilterApplied = true;
                if (subCategoryData == null) {
                    subCategoryData = new GrocerySubCategoryData();
                    subCategoryData.setBrands(new ArrayList<>());
                }

                Intent filterIntent = new Intent(this, GroceryFilterActivity.class);
                filterIntent.putExtra("selected_filter", (Serializable) selectedFilters);
                filterIntent.putExtra("brand_name", (Serializable) brandNames);
                startActivityForResult(filterIntent, 30);
                overridePendingTransition(2130772013, 2130772055);
                break;

            default:
                break;
        }

    }

    /**
     * Checkout proceeds only when the user confirms the advance-order prompt.
     */
    private void onShopClosedConfirmed(boolean v) {

        if(v){
            openCheckout();
        }

    }

    /**
     * The checkout screen receives only the shop id.
     */
    private void openCheckout() {
        Intent intent = new Intent(GroceryNewActivity.this, GroceryCartCheckoutActivity.class);
        intent.putExtra("grocery_id", groceryId);
        startActivity(intent);
    }

    /**
     * hasFilterResult is set for every returning screen, including the choice screen and cancelled
     * results. Only an OK result for request 30 rebuilds the filter parameters.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hasFilterResult=true;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 30) {
                selectedFilters = new ArrayList<>();
                // The items are reset to the unfiltered list of the current data before the new
                // filters are applied.
                groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                selectedFilters = (List) data.getSerializableExtra("selected_filter");
                selectedBrands = new ArrayList<>();
                priceFilter = "";
                typeFilter = "";
                sortOrder = "";
                Log.d("selectedFilter", selectedFilters.toString());
                // Filters of type "0" map ids 2001, 2002 and 2003 to typeFilter "1", "2" and "3".
                // If several match, the last one wins.
                for (int i = 0; i < selectedFilters.size(); i++) {
                    if (((Filter) selectedFilters.get(i)).type.equalsIgnoreCase("0")) {
                        Filter filter = (Filter) selectedFilters.get(i);
                        if (filter.id.equalsIgnoreCase("2001")) {
                            typeFilter = "1";
                        } else if (filter.id.equalsIgnoreCase("2002")) {
                            typeFilter = "2";
                        } else if (filter.id.equalsIgnoreCase("2003")) {
                            typeFilter = "3";
                        }


                    }
                }


                // Filters of type "3" map ids 3001 to 3003 to priceFilter "1" to "3". For example,
                // id "3002" gives "2".
                for (int i = 0; i < selectedFilters.size(); i++) {
                    if (((Filter) selectedFilters.get(i)).type.equalsIgnoreCase("3")) {
                        Filter filter = (Filter) selectedFilters.get(i);
                        if (filter.id.equalsIgnoreCase("3001")) {
                            priceFilter = "1";
                        } else if (filter.id.equalsIgnoreCase("3002")) {
                            priceFilter = "2";
                        } else if (filter.id.equalsIgnoreCase("3003")) {
                            priceFilter = "3";
                        }
                    }
                }


                // Filters of type "2" contribute their display names as brands.
                for (int i = 0; i < selectedFilters.size(); i++) {
                    Filter filter = (Filter) selectedFilters.get(i);
                    if (filter.type.equalsIgnoreCase("2")) {
                        selectedBrands.add(filter.name);
                    }
                }
                // A type "1" filter sets the sort: id 1001 means ascending, and any other id means
                // descending.
                for (int i = 0; i < selectedFilters.size(); i++) {
                    if (((Filter) selectedFilters.get(i)).type.equalsIgnoreCase("1")) {

                        if(((Filter) selectedFilters.get(i)).id.equalsIgnoreCase("1001")){
                            sortOrder = "asc";
                        }else{
                            sortOrder = "desc";
                        }

                    }

                    if(!masterId.equalsIgnoreCase("")){
                        loadFilteredItemsByCategory(selectedBrands);
                    }else{
                        loadFilteredItems(selectedBrands);
                    }

                }

            }
        }
    }

    /**
     * Requests the current category's items with the type, brand, sort and price filters. It then
     * rebuilds the items and tabs, selects the first tab and refreshes the cart bar. A null
     * payload shows the empty state.
     */
    private void loadFilteredItems(List selectedBrands) {
        try {
            String[] brandFilter = null;
            brandFilter = new String[selectedBrands.size()];
            // toArray fills the pre-sized array, so an empty selection sends an empty brand array.
            brandFilter = (String[]) selectedBrands.toArray(brandFilter);
            createApiService().filterSubCategories(getUserSession().getUser().apiId, groceryId,
                    categoryId, typeFilter, brandFilter, sortOrder, priceFilter
            )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            subLoader.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            // This endpoint already delivers a parsed response object, not a raw
                            // Response.
                            subCategoryData = ((GrocerySubCategoryResponse) o).getGrocerySubCategoryData();
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            if (subCategoryData != null) {
                                onDataRefreshedHook();
                                if (groceryItemsList != null) groceryItemsList.clear();
                                groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                                itemsAdapter.setItems(groceryItemsList);
                                itemsAdapter.notifyDataSetChanged();
                                subLoader.showContent();
                                loadCartSummary();
                                subCategoryNames.clear();
                                subCategoryNames.addAll(subCategoryData.getSubCategoryNames());
                                ((GrocerySubCategoryName) subCategoryNames.get(0)).setSelected(true);
                                onDataRefreshedHook();
                                subCategoryAdapter.clearItems();
                                subCategoryAdapter.addItems(subCategoryNames);
                                subCategoryAdapter.notifyDataSetChanged();
                                itemsRecycler.scrollToPosition(0);

                            } else {
                                subLoader.showState(new EmptyListState(0, 2131951991));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Shopping-list variant of loadFilteredItems. It sends "0" as the category and masterId as the
     * list, and handles the result the same way.
     */
    private void loadFilteredItemsByCategory(List selectedBrands) {
        try {
            String[] brandFilter = null;
            brandFilter = new String[selectedBrands.size()];
            brandFilter = (String[]) selectedBrands.toArray(brandFilter);
            createApiService().filterMasterListProducts(getUserSession().getUser().apiId, groceryId,
                    "0", typeFilter, masterId,brandFilter, sortOrder, priceFilter
            )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            subLoader.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            subCategoryData = ((GrocerySubCategoryResponse) o).getGrocerySubCategoryData();
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            if (subCategoryData != null) {
                                onDataRefreshedHook();
                                if (groceryItemsList != null) groceryItemsList.clear();
                                groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                                itemsAdapter.setItems(groceryItemsList);
                                itemsAdapter.notifyDataSetChanged();
                                subLoader.showContent();
                                loadCartSummary();
                                subCategoryNames.clear();
                                subCategoryNames.addAll(subCategoryData.getSubCategoryNames());
                                ((GrocerySubCategoryName) subCategoryNames.get(0)).setSelected(true);
                                onDataRefreshedHook();
                                subCategoryAdapter.clearItems();
                                subCategoryAdapter.addItems(subCategoryNames);
                                subCategoryAdapter.notifyDataSetChanged();
                                itemsRecycler.scrollToPosition(0);

                            } else {
                                subLoader.showState(new EmptyListState(0, 2131951991));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Fetches the shop's main categories behind the full-screen shimmer, prepends the
     * shopping-list entry, and then loads either the open list or the intent's category, plus the
     * cart bar. Under RxJava rules onComplete does not run after onError, so a failure leaves the
     * shimmer up and the error in mainLoader.
     */
    private void loadMainCategories() {
        try {
            createApiService().getMainCategories(groceryId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            shimmerMain.setVisibility(View.VISIBLE);
                            shimmerMain.startShimmer();
                            contentFrame.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Object o) {
                            mainCategories = ((GroceryMainCategoryResponse) o).getMainCategoryDataList();

                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {

                            // The shopping list entry always comes first
                            GroceryMainCategoryData shoppingListEntry = new GroceryMainCategoryData();
                            shoppingListEntry.setCategoryName("Shopping List");
                            // The entry is inserted before loadCategory can read mainCategories by
                            // categoryPosition, which onCreate already shifted by one.
                            mainCategories.add(0,shoppingListEntry);
                            onDataRefreshedHook();
                            if(!masterId.equalsIgnoreCase("")) {
                                loadMasterListItems();
                            } else {
                                loadCategory(categoryId);
                            }

                            loadCartSummary();

                           // Called with the shifted position. Its body is empty.
                           onInitialCategorySelected(categoryPosition);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Refetches a category's items and brands and refreshes the cart bar. Unlike loadCategory, it
     * leaves categoryId, the tabs, the title and the shimmers unchanged.
     */
    private void reloadCategory(String id) {
        try {
            createApiService().getSubCategories(getUserSession().getUser().apiId, groceryId, id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            subLoader.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            subCategoryData = ((GrocerySubCategoryResponse) o).getGrocerySubCategoryData();
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            if (subCategoryData != null) {
                                onDataRefreshedHook();
                                if (groceryItemsList != null) groceryItemsList.clear();
                                groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                                itemsAdapter.setItems(groceryItemsList);
                                itemsAdapter.notifyDataSetChanged();

                                brandNames = subCategoryData.getBrands();

                                subLoader.showContent();

                                loadCartSummary();
                            } else {
                                subLoader.showState(new EmptyListState(0, 2131951991));

                            }

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Switches the screen to a category: stores its id, reloads the items, rebuilds and resets the
     * tabs, and sets the title. On the first load it also removes the full-screen shimmer.
     */
    private void loadCategory(String id) {

        categoryId = id;
        try {
            createApiService().getSubCategories(getUserSession().getUser().apiId, groceryId, id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            if(!shimmerMain.isShimmerStarted()) {
                                shimmerSub.startShimmer();
                                shimmerSub.showShimmer(true);
                                shimmerSub.setVisibility(View.VISIBLE);
                                subLoader.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(Object o) {



                            subCategoryData = ((GrocerySubCategoryResponse) o).getGrocerySubCategoryData();

                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {

                            // The title comes from mainCategories at categoryPosition, so callers
                            // must set that index first. onMainCategorySelected does so before
                            // calling.
                            getTopBar().setTitle(((GroceryMainCategoryData) mainCategories.get(categoryPosition)).getCategoryName());

                            shimmerSub.stopShimmer();
                            shimmerSub.setVisibility(View.GONE);
                            shimmerSub.hideShimmer();
                            subLoader.setVisibility(View.VISIBLE);

                            if (subCategoryData != null) {

                                if (groceryItemsList != null) groceryItemsList.clear();
                                groceryItemsList = subCategoryData.getGrocerySubCategoryItems();
                                itemsAdapter.setItems(groceryItemsList);
                                itemsAdapter.notifyDataSetChanged();
                                subCategoryNames.clear();
                                subCategoryNames.addAll(subCategoryData.getSubCategoryNames());
                                ((GrocerySubCategoryName) subCategoryNames.get(0)).setSelected(true);
                                onDataRefreshedHook();
                                subCategoryAdapter.clearItems();
                                subCategoryAdapter.addItems(subCategoryNames);
                                subCategoryAdapter.notifyDataSetChanged();
                                itemsRecycler.scrollToPosition(0);
                                shimmerMain.stopShimmer();
                                shimmerMain.setVisibility(View.GONE);
                                contentFrame.setVisibility(View.VISIBLE);
                                subLoader.showContent();
                                brandNames = subCategoryData.getBrands();
                            } else {
                                // An empty payload still reveals the content frame, so the empty
                                // state replaces the shimmer.
                                shimmerMain.stopShimmer();
                                shimmerMain.setVisibility(View.GONE);
                                contentFrame.setVisibility(View.VISIBLE);
                                subLoader.showContent();
                                subLoader.showState(new EmptyListState(0, 2131951991));
                            }

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Adds one unit of the item. If the server reports that the item has choices, the choice
     * screen opens (request 33) and the local count is not changed. Otherwise the cart totals from
     * the response update the bar and the item's count goes up by one.
     */
    private void addToCart(GroceryItem groceryItem) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", groceryItem.getGroceryId());
            map.put("item_id", groceryItem.getId());
            map.put("master_item_id", groceryItem.getItemId());
            map.put("quantity", 1);
            map.put("source", "Mobile");
            createApiService().addToCart(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            subLoader.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            cartResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            subLoader.showContent();
                            try {
                                JSONObject json = getUserSession().parseResponse(cartResponse);
                                getUserSession().checkApiResponse(json);
                                ResAddToCart res = new ResAddToCart();
                                // optInt yields 0 when "choice" is missing, so such responses take
                                // the plain add path.
                                boolean choice = json.optInt("choice") == 1;
                                res.choice = choice;
                                if (choice) {
                                    // getJSONObject throws when "result" is missing, so the choice
                                    // screen opens only when it is present. Otherwise the catch
                                    // shows the error.
                                    json.getJSONObject("result");
                                    res.foodChoices = ApiParser.parseItemChoices(json);
                                    foodChoices = res.foodChoices;


                                    Intent activityChangeIntent = new Intent(GroceryNewActivity.this, GroceryChoiceActivity.class);
                                    activityChangeIntent.putExtra("grocery_id", groceryId);
                                    activityChangeIntent.putExtra(GroceryChoiceActivity.EXTRA_SUB_ITEM, groceryItem);
                                    activityChangeIntent.putExtra(GroceryChoiceActivity.EXTRA_FOOD_CHOICES, (Serializable) foodChoices);
                                    GroceryNewActivity.this.startActivityForResult(activityChangeIntent, 33);
                                } else {

                                    // Totals are read from results.cart_summary, and the held
                                    // cartSummary object is updated in place.
                                    JSONObject results = json.getJSONObject("results");
                                    JSONObject jsonObject = results.getJSONObject("cart_summary");
                                    cartSummary.setTotalItems(jsonObject.getString("total_items"));
                                    cartSummary.setTotalAmount(jsonObject.getString("total_amount"));
                                    groceryItem.setCartQuantity(groceryItem.getCartQuantity() + 1);
                                    updateCartSummary(cartSummary);
                                    itemsAdapter.notifyDataSetChanged();

                                }

                            } catch (Exception e) {
                                ErrorDisplay.showError(GroceryNewActivity.this,
                                        e);
                            }


                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Removes one unit of the item. An error flag of 1 shows the server message and leaves counts
     * alone. Otherwise the cart summary is taken from the response, or an empty one is substituted
     * when it carries no cart data, and the local count drops by one.
     */
    private void decrementCartItem(final GroceryItem groceryItem) {

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", groceryItem.getGroceryId());
            map.put("item_id", groceryItem.getId());
            map.put("source", "Mobile");
            createApiService().reduceCartItem(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            // This call blocks the whole screen with mainLoader, while adding uses
                            // the sub-list loader.
                            mainLoader.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            cartInfoResponse = (GroceryCartInfoResponse) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            if (cartInfoResponse.getError() == 1) {
                                DialogUtils.showMessage(GroceryNewActivity.this, cartInfoResponse.getErrorMessage(), null);
                            } else {
                                if (cartInfoResponse.getCartInfoData() != null) {
                                    cartSummary = cartInfoResponse.getCartInfoData().getCartSummary();
                                } else {
                                    cartInfoResponse.setCartInfoData(new GroceryCartInfoData());
                                    cartInfoResponse.getCartInfoData().setCartSummary(new GroceryCartSummary());
                                    cartSummary = cartInfoResponse.getCartInfoData().getCartSummary();
                                }
                                groceryItem.setCartQuantity(groceryItem.getCartQuantity() - 1);
                                itemsAdapter.notifyDataSetChanged();
                                updateCartSummary(cartSummary);

                            }
                            mainLoader.showContent();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Sends the remove call for the item and adopts the returned cart summary, or an empty one
     * when none comes back. On completion it lowers the local count by one and refreshes the bar.
     */
    private void removeCartItem(final GroceryItem groceryItem) {

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", groceryItem.getGroceryId());
            map.put("item_id", groceryItem.getId());
            createApiService().removeCartItem(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            GroceryCartInfoResponse response = (GroceryCartInfoResponse) o;
                            if (response.getCartInfoData() != null) {
                                cartSummary = response.getCartInfoData().getCartSummary();
                            } else {
                                response.setCartInfoData(new GroceryCartInfoData());
                                response.getCartInfoData().setCartSummary(new GroceryCartSummary());
                                cartSummary = response.getCartInfoData().getCartSummary();
                            }
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            groceryItem.setCartQuantity(groceryItem.getCartQuantity() - 1);
                            updateCartSummary(cartSummary);
                            itemsAdapter.notifyDataSetChanged();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Fetches this shop's cart totals and replaces cartSummary. When total_amount is missing or
     * empty, optString returns "" and the summary is left without totals, so updateCartSummary
     * hides the bar.
     */
    private void loadCartSummary() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", groceryId);

            createApiService().getCartSummary(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            Response response = (Response) o;
                            try {
                                JSONObject json = getUserSession().parseResponse(response);
                                getUserSession().checkApiResponse(json);
                                GroceryCartInfoResponse cartInfo = new GroceryCartInfoResponse();
                                cartInfo.setCartInfoData(new GroceryCartInfoData());
                                cartInfo.getCartInfoData().setCartSummary(new GroceryCartSummary());
                                JSONObject results = json.getJSONObject("results");
                                String amount = results.optString("total_amount");
                                String count = results.optString("total_items");
                                if (!amount.equalsIgnoreCase("")) {
                                    cartInfo.getCartInfoData().getCartSummary().setTotalAmount(amount);
                                    cartInfo.getCartInfoData().getCartSummary().setTotalItems(count);
                                }
                                cartSummary = cartInfo.getCartInfoData().getCartSummary();
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);

                            }
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            // The null check protects the bar update when the request produced no
                            // summary.
                            if (cartSummary != null) updateCartSummary(cartSummary);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Loads the user's carts for the add-to-cart shop check. Any failure leaves an empty list, so
     * adding then proceeds without a discard prompt.
     */
    private void loadCartList() {

        try {
            createApiService().getCartListAll(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            cartListResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            cartList = new ArrayList<>();
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(cartListResponse);
                                getUserSession().checkApiResponse(json);
                                CartListAllResponse response = gson.fromJson(String.valueOf(json), CartListAllResponse.class);
                                cartList = response.getCartListAllData();
                            } catch (Exception e) {
                                cartList = new ArrayList<>();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Fetches the saved shopping lists into shoppingListResponse. If the picker sheet has already
     * been built, its loader and rows are refreshed too, which is how a delete shows up.
     */
    private void loadShoppingLists() {
        try {
            createApiService().getShoppingLists(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            apiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(apiResponse);
                                getUserSession().checkApiResponse(json);
                                shoppingListResponse = gson.fromJson(String.valueOf(json), ShoppingListResponse.class);

                                if(shoppingListLoader!=null){
                                    shoppingListLoader.showContent();
                                }

                                if(shoppingListAdapter!=null) {
                                    shoppingListAdapter.clearItems();
                                    shoppingListAdapter.addItems(shoppingListResponse.getShoppingListData());
                                    shoppingListAdapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);

                            }

                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }

    }

    /**
     * Creates a list from the name field and the comma-joined chips. For example, chips "Milk" and
     * "Eggs" send "Milk,Eggs". The returned id becomes masterId, and loadMasterListItems then
     * shows the list and closes the sheets.
     */
    private void createMasterList() {
        try {
            String listNames = TextUtils.join(",", selectedListItems);
            masterListName = listNameInput.getText().toString();
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("master_list_name", listNameInput.getText().toString());
            map.put("shopping_list_name", listNames);
            createApiService().addShoppingList(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            apiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(apiResponse);
                                getUserSession().checkApiResponse(json);
                                AddEditListResponse response = gson.fromJson(String.valueOf(json), AddEditListResponse.class);
                                masterId = response.getAddEditListData().getMasterId();
                                loadMasterListItems();
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);

                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Edits the open list: sends masterId with the new name and the comma-joined chips. The title
     * and id are taken from the name field and the response before the list is reloaded.
     */
    private void updateMasterList() {
        try {
            String listNames = TextUtils.join(",", selectedListItems);
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("master_list_name", listNameInput.getText().toString());
            map.put("master_id", masterId);
            map.put("shopping_list_name", listNames);
            createApiService().editShoppingList(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            apiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject json = getUserSession().parseResponse(apiResponse);
                                getUserSession().checkApiResponse(json);
                                AddEditListResponse response = gson.fromJson(String.valueOf(json), AddEditListResponse.class);
                                // Same follow-up as createMasterList, with masterListName taken
                                // from the name field.
                                masterListName = listNameInput.getText().toString();
                                masterId = response.getAddEditListData().getMasterId();
                                loadMasterListItems();
                            } catch (Exception e) {
                                LogUtils.logError("Exception occurred while calling api", e);

                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Empty hook that loadMainCategories calls with the shifted category position.
     */
    public void onInitialCategorySelected(int position) {
    }

    /**
     * Empty. It is called after each data load and after a shopping-list choice.
     */
    private void onDataRefreshedHook(){

    }

    private void setupRecyclers() {


        subCategoryTabs.setFocusable(false);
        // A one-row grid laid out horizontally turns the tabs into a single scrolling strip.
        subCategoryTabs.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        itemsRecycler.setFocusable(false);
        linearLayoutManager = new LinearLayoutManager(this);
        itemsRecycler.setLayoutManager(linearLayoutManager);

        subCategoryAdapter = new MultiTypeAdapter(this, this);
        subCategoryAdapter.register(GrocerySubCategoryName.class, new SubCategoryBinder());
        subCategoryTabs.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();

        itemsAdapter = new GroceryAdapter(this, groceryItemsList, this);
        itemsRecycler.setAdapter(itemsAdapter);


        // Keep the highlighted sub-category tab in step with the scrolled list
        itemsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Each time the scroll state changes, the first visible row's sub-category is found: a
            // group's type or a child's category type. The matching tab is then selected and
            // scrolled into view. For example, if the top row is a child whose category type is
            // "Snacks", the tab named "Snacks" becomes selected.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisible = findFirstVisiblePosition(itemsRecycler);
                int selectedIndex = 0;
                String category = "";
                // An empty list has no row to read, so nothing changes.
                if(itemsAdapter.rows.size() == 0){
                    return;
                }
                ExpandableItem expandableItem = (ExpandableItem) itemsAdapter.rows.get(firstVisible);
                if(expandableItem.isGroup()){
                    GrocerySubCategoryItem subCategoryItem = (GrocerySubCategoryItem) expandableItem.getGroup();
                    category = subCategoryItem.getType();

                }else{
                    GroceryItem groceryItem = (GroceryItem) expandableItem.getChild();
                    category = groceryItem.getCatType();
                }

                // Names are compared ignoring case. When none matches, every tab is deselected and
                // the strip scrolls to position 0.
                for(int i=0; i<subCategoryNames.size(); i++){
                    GrocerySubCategoryName name = (GrocerySubCategoryName) subCategoryNames.get(i);
                    if(category.equalsIgnoreCase(name.getSubCategoryName())){
                        name.setSelected(true);
                        selectedIndex = i;
                    }else{
                        name.setSelected(false);
                    }

                }
                subCategoryTabs.scrollToPosition(selectedIndex);
                subCategoryAdapter.notifyDataSetChanged();
            }
        });

        itemsRecycler.setOnTouchListener( new SwipeTouchListener(this){
            int snapPosition = subCategoryTabs.getCurrentSnappedPosition();

            // Swiping right moves to the previous tab and swiping left to the next. Both are
            // bounded by the tab count and based on currentTabIndex.
            @Override
            public void onSwipeRight() {
                if(currentTabIndex>0){
                    onSubCategorySelected(currentTabIndex - 1);
                }

            }

            @Override
            public void onSwipeLeft() {
                if(currentTabIndex<subCategoryNames.size() - 1) {
                    onSubCategorySelected(currentTabIndex + 1);
                }
            }
        });
    }

    /**
     * Falls back to 0 when there is no list or the layout manager is not a LinearLayoutManager.
     */
    private int findFirstVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
        }
        return 0;
    }

    /**
     * Back always leads to the shop's categories screen: it starts that screen, finishes this one
     * and plays the back transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        Intent categoriesIntent = new Intent(GroceryNewActivity.this, GroceryCategoriesActivity.class);
        categoriesIntent.putExtra("grocery_id", groceryId);
        startActivity(categoriesIntent);

        finish();
        ActivityTransitions.applyBackTransition(this);

    }


    /**
     * Logs the event, then checks the first cart in cartList. If that cart belongs to another
     * shop, a discard prompt appears. With no carts, or a cart from this shop, the item is added
     * directly.
     */
    @Override
    public void onItemIncremented(GroceryItem groceryItem) {

        bundle = new Bundle();
        bundle.putString("grocery_details", "groc_details_add_cart");
        bundle.putString("Item_Name", groceryItem.getItemName());
        analytics.logEvent("groc_details_add_cart", bundle);

        if(cartList!=null && cartList.size()>0){

            if(((CartListAllData) cartList.get(0)).getRestId().equals(groceryId)){
                addToCart(groceryItem);
            }else{
                showDiscardCartDialog(groceryItem);
            }
        }else{
            addToCart(groceryItem);
        }

    }

    /**
     * Logs the event and removes one unit through the reduce-cart endpoint.
     */
    @Override
    public void onItemDecremented(GroceryItem groceryItem) {

        bundle = new Bundle();
        bundle.putString("grocery_details", "groc_details_reduce_cart");
        bundle.putString("Item_Name", groceryItem.getItemName());
        analytics.logEvent("groc_details_reduce_cart", bundle);

        decrementCartItem(groceryItem);

    }

    /**
     * Logs the removal and sends the remove-cart request.
     */
    @Override public void onItemDeleted(GroceryItem groceryItem) {
        bundle = new Bundle();
        bundle.putString("grocery_details", "Remove_Item_Click");
        bundle.putString("Item_Name", groceryItem.getItemName());
        analytics.logEvent("grocery_details", bundle);
        removeCartItem(groceryItem);

    }

    /**
     * Opens the product screen with that sub-category's items, its type as the title, and the shop
     * id.
     */
    @Override
    public void onSubCategorySelected(GrocerySubCategoryItem item) {
        bundle = new Bundle();
        bundle.putString("grocery_details", "groc_details_tiles_page");
        analytics.logEvent("groc_details_tiles_page", bundle);
        Intent intent = new Intent(this, GroceryProductActivity.class);
        intent.putExtra("grocery_products", (Serializable) item.getGroceryItems());
        intent.putExtra("category_title", item.getType());
        intent.putExtra("grocery_id", groceryId);
        startActivity(intent);
        overridePendingTransition(2130772013, 2130772055);
    }

    /**
     * A summary with a null total hides the bar and is not stored. Otherwise it becomes the
     * current summary and fills the bar. The count text uses the singular string only when the
     * item total is exactly "1".
     */
    public void updateCartSummary(GroceryCartSummary cartSummary) {

        if (cartSummary.getTotalAmount() == null) {
            cartBar.setVisibility(View.GONE);
            return;
        } else {
            this.cartSummary = cartSummary;
        }
        cartBar.setVisibility(View.VISIBLE);
        String cartTotal = getString(2131952580) + getString(2131951677, cartSummary.getTotalAmount());
        cartTotalText.setText(cartTotal);

        if(cartSummary.getTotalItems().equalsIgnoreCase("1")){
            itemsCountText.setText(getString(2131952586, cartSummary.getTotalItems()));
        }else{
            itemsCountText.setText(getString(2131952587, cartSummary.getTotalItems()));
        }
    }

    /**
     * Reads shoppingListResponse from loadShoppingLists. With saved lists the picker opens;
     * with none, or before they have loaded, the new-list sheet opens directly.
     */
    public void onShoppingListCategorySelected() {
        if (shoppingListResponse != null && shoppingListResponse.getShoppingListData().size() > 0) {
            isCreatingList = false;
            showShoppingListSheet();
        } else {
            isCreatingList = true;
            showMasterListSheet("", "");
        }
        onDataRefreshedHook();

        // The main-category sheet is closed once a choice is made from it.
        if(mainCategoryDialog!=null){
            mainCategoryDialog.dismiss();
        }
    }

    /**
     * Finds the chosen category's index by id so loadCategory can title the screen. When no id
     * matches, the previous index stays. The title is set here right away and set again by
     * loadCategory when it completes.
     */
    public void onMainCategorySelected(GroceryMainCategoryData groceryMainCategoryData) {

        selectedMainCategoryId = groceryMainCategoryData.getId();
        for (int i = 0; i < mainCategories.size(); i++) {
            if (selectedMainCategoryId != null && selectedMainCategoryId.equals(((GroceryMainCategoryData) mainCategories.get(i)).getId())) {
                categoryPosition = i;
                break;
            }
        }
        getTopBar().setTitle(groceryMainCategoryData.getCategoryName());
        loadCategory(groceryMainCategoryData.getId());

        if(mainCategoryDialog!=null){
            mainCategoryDialog.dismiss();
        }
    }

    /**
     * Scrolls the list so the first group row whose type matches the chosen tab's name (ignoring
     * case) is at the top. If none matches, it scrolls to row 0. It then highlights that tab,
     * scrolls the strip to it, and closes the sub-category picker if it is showing.
     */
    @Override
    public void onSubCategorySelected(int idx) {

        int position = 0;
        String selectedCategory = ((GrocerySubCategoryName) subCategoryNames.get(idx)).getSubCategoryName();

        for (int i = 0; i < itemsAdapter.rows.size(); i++) {

            ExpandableItem row = (ExpandableItem) itemsAdapter.rows.get(i);
            if(row.isGroup()){
                GrocerySubCategoryItem subCategory = (GrocerySubCategoryItem)row.getGroup();
                if(subCategory.getType().equalsIgnoreCase(selectedCategory)){

                    position =i;
                    break;
                }
            }

        }


        // An offset of 0 pins the group header to the top edge rather than just bringing it into
        // view.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);

        linearLayoutManager.findFirstVisibleItemPosition();

        for(int i=0; i<subCategoryNames.size(); i++){
            if(i==idx){
                ((GrocerySubCategoryName) subCategoryNames.get(i)).setSelected(true);
            }else{
                ((GrocerySubCategoryName) subCategoryNames.get(i)).setSelected(false);
            }
        }
        subCategoryTabs.smoothScrollToPosition(idx);
        subCategoryAdapter.notifyDataSetChanged();

        if(subCategoryDialog!=null && subCategoryDialog.isVisible()){
            subCategoryDialog.dismiss();
        }
    }

    public void setCurrentTabIndex(int index) {
        currentTabIndex = index;
    }

    /**
     * Position of the selected main category in the side list (shifted by one for the shopping
     * list entry at 0).
     */
    public int getSelectedPosition() {
        return categoryPosition;
    }

    /**
     * Removes the tapped chip from the list editor and marks the list as changed for the save
     * decision.
     */
    @Override public void onItemSelected(int position) {
        listItems.remove(position);
        listItemAdapter.notifyDataSetChanged();
        isMasterListChanged = true;

    }

    /**
     * Loads a saved list's items and then opens the editor for that list with its name and id. On
     * failure the error appears in mainLoader and the picker closes.
     */
    @Override public void onItemOpen(ShoppingListData shoppingListData) {

try {
    createApiService().getShoppingListItems(getUserSession().getUser().apiId,
            shoppingListData.getMasterId()
    )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                    shoppingListLoader.showLoading();
                }

                @Override
                public void onNext(Object o) {

                    apiResponse = (Response) o;

                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(mainLoader, e);
                    shoppingListSheet.dismiss();
                }

                @Override
                public void onComplete() {


                    try {
                        JSONObject json = getUserSession().parseResponse(apiResponse);
                        getUserSession().checkApiResponse(json);
                        shoppingListItemResponse = gson.fromJson(String.valueOf(json), ShoppingListItemResponse.class);
                        isCreatingList = false;

                        showMasterListSheet(shoppingListData.getName(), shoppingListData.getMasterId());

                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);

                    }

                }
            });
} catch (Exception e) {
    LogUtils.logError("Exception occurred while calling api", e);

}

    }

    /**
     * Deletes a saved list. On success the lists are reloaded, which refreshes the open picker. On
     * failure the error appears in mainLoader and the picker closes.
     */
    @Override public void onItemRemove(ShoppingListData shoppingListData) {

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("master_id", shoppingListData.getMasterId());
            map.put("api_id", getUserSession().getUser().apiId);
            createApiService().deleteShoppingList(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            shoppingListLoader.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            apiResponse = (Response) o;
                        }

                        @Override public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mainLoader, e);
                            shoppingListSheet.dismiss();
                        }

                        @Override public void onComplete() {

                                try {
                                    JSONObject json = getUserSession().parseResponse(apiResponse);
                                    getUserSession().checkApiResponse(json);

                                    loadShoppingLists();
                                } catch (Exception e) {
                                    LogUtils.logError("Exception occurred while calling api", e);

                                }


                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);

        }
    }

    /**
     * Builds the clear-cart request for the shop of one cart entry. It returns null if building
     * the request throws.
     */
    io.reactivex.Observable clearCartRequest(CartListAllData item) {
        try {

            return createApiService().clearCart(getUserSession().getUser().apiId,item.getRestId());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Non-cancelable prompt naming the shop that owns the first cart. Tapping the root view closes
     * it, and the secondary button clears the carts and then adds the item.
     */
    public void showDiscardCartDialog(GroceryItem item) {

        ButtonsBarBinding layout = ButtonsBarBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layout.getRoot().setOnClickListener((it) -> {
            cancelDiscard(dialog, it);
        });

        layout.secondaryButton.setOnClickListener((it) -> {
            discardCartAndAdd(dialog, item, it);
        });

        layout.titleText.setText("Discard items in cart from " + ((CartListAllData) cartList.get(0)).getName()+"?");
        dialog.show();
    }

    private static void cancelDiscard(Dialog dialog, View it) {
        dialog.dismiss();
    }

    private void discardCartAndAdd(Dialog dialog, GroceryItem item, View it) {
        dialog.dismiss();
        clearCartThenAdd(item);

    }

    private void clearCartThenAdd(GroceryItem item) {
        // Sends clearCartRequest for the entries of cartList, then adds item. onError shows the
        // error.
        io.reactivex.Observable.fromIterable(cartList).flatMap((clearCartList) -> {
            return this.clearCartRequest((CartListAllData) clearCartList);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                ErrorDisplay.showErrorInLayout(mainLoader, e);
            }

            @Override
            public void onComplete() {
                // Once every clear has completed, the local cart list is emptied so the next add
                // skips the prompt, and the pending item is added.
                cartList = new ArrayList<>();
                addToCart(item);
            }
        });
    }

    private static void closeItemDetails(Dialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * Non-cancelable detail dialog for one item, filled from its fields. Only the close button
     * dismisses it.
     */
    @Override
    public void onItemSelected(GroceryItem item) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558922);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView itemImage = dialog.findViewById(2131362544);
        TextView itemName = dialog.findViewById(2131363884);
        TextView itemDetails = dialog.findViewById(2131363882);
        TextView itemCategory = dialog.findViewById(2131363693);
        TextView itemQuantity = dialog.findViewById(2131363887);
        TextView itemBrand = dialog.findViewById(2131363661);
        TextView itemPrice = dialog.findViewById(2131363885);
        TextView closeButton = dialog.findViewById(2131363950);

        // Glide treats Integer.MIN_VALUE as its original-size marker, so the image is loaded
        // without downscaling.
        Glide.with(this).load(item.getImagePath()).override(Integer.MIN_VALUE).into(itemImage);
        itemName.setText(item.getItemName());
        itemDetails.setText(item.getDescription());
        itemCategory.setText(item.getCatName());
        itemQuantity.setText(item.getQuantity());
        itemBrand.setText(item.getBrand());
        itemPrice.setText(item.getPrice());

        closeButton.setOnClickListener( (it) -> {
            closeItemDetails(dialog, it);
        });

        dialog.show();

    }

}
