/*
 * Shows one menu item with its choice groups, lets the user pick choice items and a quantity,
 * keeps a running price, and posts the result to a cart endpoint. onCreate reads the item, the
 * choices, the menu id, the branch id and the pickup flag from the intent, sorts the choices by
 * rank, and then initViews fills the list with the top-level groups. The FoodItemListener
 * callbacks update selectedItems and selectionsByChoice, recompute the price, and insert or remove
 * nested groups in visibleChoices and the adapter together. Add-to-cart validates the selections,
 * turns them into a "mapId|qty" string and sends it as home delivery or takeaway, depending on
 * isPickup.
 */
package com.lorrovia.androidapp.ui.choice;

import app.foodchoice.ChoiceManagerHolder;
import app.foodchoice.FoodChoiceViewBinder;
import app.foodchoice.FoodItemListener;
import app.foodchoice.ItemCache;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.models.addchoicetocart.ContinueToCartResponse;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ChoiceSelectionActivity extends DrawerBaseActivity implements FoodItemListener, View.OnClickListener {
    private MenuItem menuItem;

    /**
     * foodChoices holds every group, sorted by rank. visibleChoices holds the groups shown now, in
     * the same order as the adapter's contents, because every insert and remove is applied to both
     * at the same index.
     */
    private List<FoodChoice> foodChoices, visibleChoices;

    private TextView nameView, cuisineView, descriptionView, priceView, quantityView, addToCartView, quantityLabel;
    private SimpleDraweeView imageView;
    private ImageButton increaseButton, decreaseButton;
    private RecyclerView recycler;
    private LoaderLayout loader;
    private ImageView backButton;
    private ContinueToCartResponse cartSummary;
    /**
     * Subscription of the latest cart request, kept so onDestroy can dispose it.
     */
    private Disposable cartRequest;
    private EditText instructionEdit;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    private Bundle analyticsBundle;
    private FirebaseAnalytics analytics;

    private MultiTypeAdapter adapter;

    /**
     * Starts at 1, and the decrease button is disabled at 1, so the quantity stays at 1 or more.
     */
    private int quantity = 1;

    private String menuId, branchId, errorMessage;

    private boolean isPickup;

    private ChoiceManagerHolder presenter;

    /**
     * Sum of the selected items' prices, recomputed by updatePriceDisplay and reused by the
     * quantity buttons without recomputing.
     */
    private double extrasTotal = 0;

    /**
     * Items that count toward the price and toward isSelectable.
     */
    private List<FoodChoiceItem> selectedItems = new ArrayList<>();

    /**
     * Keyed by the choiceId of the first item in the list a callback reports; each value is that
     * reported list. It feeds both validations and the cart string.
     */
    private Map<Integer, List<FoodChoiceItem>> selectionsByChoice = new HashMap<>();

    private ItemCache helper = new ItemCache();
    /**
     * Holds the last result of findChoiceIndex between calls, so a lookup that finds no match
     * returns the previous index (0 at first).
     */
    private int selectedChoiceIndex;

    /**
     * Scans every group, not just the visible ones, comparing mapIds without regard to case; the
     * last matching group wins. storeSelections receives this index but keys by choiceId instead.
     */
    private int findChoiceIndex(FoodChoiceItem item) {
        for (int i = 0; i < foodChoices.size(); i++) {
            for (FoodChoiceItem choiceItem : foodChoices.get(i).choiceItems) {
                if (choiceItem.mapId.equalsIgnoreCase(item.mapId)) {
                    selectedChoiceIndex = i;
                }
            }
        }
        return selectedChoiceIndex;
    }

    /**
     * Returns the index of the last visible group that contains a matching mapId, or 0 when none
     * does. For example, with visible [A, B, C] and the item in B it returns 1, and onItemMoved
     * then inserts nested groups at 2.
     */
    private int findFirstChoiceIndex(FoodChoiceItem item) {
        int firstChoiceIndex = 0;
        for (int i = 0; i < visibleChoices.size(); i++) {
            for (FoodChoiceItem choiceItem : visibleChoices.get(i).choiceItems) {
                if (choiceItem.mapId.equalsIgnoreCase(item.mapId)) {
                    firstChoiceIndex = i;
                }
            }
        }
        return firstChoiceIndex;
    }

    /**
     * Must run after the views are found and foodChoices and menuItem are read, which is why
     * onCreate calls it last.
     */
    private void initViews() {
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        addToCartView.setOnClickListener(this);
        // The quantity starts at 1, so decreasing is blocked from the start.
        decreaseButton.setEnabled(false);
        presenter = new ChoiceManagerHolder();
        presenter.setManager(this);
        adapter = new MultiTypeAdapter(this, presenter);
        adapter.register(FoodChoice.class, new FoodChoiceViewBinder());

        recycler.setFocusable(false);
        // A grid with a span count of 1 lays the groups out as a single vertical column.
        recycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);

        visibleChoices = new ArrayList<>();
        // Only top-level choices are shown at first; nested ones appear on selection
        foodChoices.forEach(choiceResult -> {
            if (choiceResult.nested == 0) {
                visibleChoices.add(choiceResult);
            }
        });

        // Clearing first keeps the adapter's contents index-aligned with visibleChoices, which the
        // later positional inserts and removes rely on.
        adapter.clear();
        adapter.addAll(visibleChoices);
        adapter.notifyDataSetChanged();
        nameView.setText(menuItem.getName());
        cuisineView.setText(menuItem.getCuisine());
        descriptionView.setText(menuItem.getDescription());
        imageView.setImageURI(menuItem.getImage());
        quantityView.setText(String.valueOf(quantity));
        String item = String.valueOf(quantity);
        quantityLabel.setText(getString(R.string.x_quantity, item));
        // With nothing selected yet, this shows the base price times 1.
        updatePriceDisplay();
        setupCollapsingTitle();
    }

    /**
     * Only checks mandatory groups that already have a non-empty stored selection and a minChoice
     * above 0; empty mandatory groups are left to validateMandatoryChoices, which onClick runs
     * first. Quantity groups sum qty over all of the group's items. For example, with minChoice 3
     * and two items at qty 1, the total is 2, so it reports "Select a minimum of 3 choices of
     * <name>." The first failing group sets errorMessage and ends the loop.
     */
    private boolean validateMinChoices() {
        boolean isMinChoiceCorrect = true;
        for (int i = 0; i < visibleChoices.size(); i++) {
            FoodChoice choice = visibleChoices.get(i);
            if (choice.mandatory && selectionsByChoice.containsKey(choice.choiceId) && !selectionsByChoice.get(choice.choiceId).isEmpty() && choice.minChoice > 0) {
                if (choice.flagQuantity > 0) {
                    int totalQty = 0;
                    for (int j = 0; j < choice.choiceItems.size(); j++) {
                        totalQty += choice.choiceItems.get(j).qty;
                    }
                    if (totalQty < choice.minChoice) {
                        isMinChoiceCorrect = false;
                        errorMessage = "Select a minimum of " + choice.minChoice + " choices of " + choice.name + ".";
                        break;
                    }
                } else {
                    if (selectionsByChoice.get(choice.choiceId).size() < choice.minChoice) {
                        isMinChoiceCorrect = false;
                        errorMessage = "Select a minimum of " + choice.minChoice + " choices of " + choice.name + ".";
                        break;
                    }
                }
            }
        }
        return isMinChoiceCorrect;
    }

    /**
     * Only visible groups are checked, so a hidden nested group is never required. The first
     * mandatory group with no stored items sets errorMessage to "Select <name>".
     */
    private boolean validateMandatoryChoices() {
        boolean isSelectionsCorrect = true;
        for (int i = 0; i < visibleChoices.size(); i++) {
            FoodChoice choice = visibleChoices.get(i);
            if (choice.mandatory && (!selectionsByChoice.containsKey(choice.choiceId) || selectionsByChoice.get(choice.choiceId).isEmpty())) {
                isSelectionsCorrect = false;
                errorMessage = "Select " + choice.name;
                break;
            }
        }
        return isSelectionsCorrect;
    }

    @Override
    public void onItemOpened(FoodChoiceItem foodChoiceItem, List<FoodChoiceItem> list) {
        // Removing before adding moves the item to the end and keeps it from being listed twice in
        // selectedItems.
        selectedItems.remove(foodChoiceItem);
        selectedItems.add(foodChoiceItem);
        storeSelections(findChoiceIndex(foodChoiceItem), list);
        updatePriceDisplay();
    }

    @Override
    public void onItemMoved(FoodChoiceItem foodChoiceItem, List<FoodChoiceItem> list, FoodChoiceItem parent) {
        selectedItems.add(foodChoiceItem);
        int choiceIndex = findChoiceIndex(foodChoiceItem);
        int firstChoiceIndex = findFirstChoiceIndex(foodChoiceItem);
        storeSelections(choiceIndex, list);
        updatePriceDisplay();
        // Lambdas can only capture effectively final locals, so these atomic holders carry the
        // results out of the forEach calls.
        AtomicBoolean flag = new AtomicBoolean(false);
        AtomicReference<FoodChoice> lastChoice = new AtomicReference<>();
        Set<FoodChoice> childChoices = new HashSet<>();
        visibleChoices.forEach(choice -> selectSelectedItemDuplicate(foodChoiceItem, choice));
        if (parent != null) {
            visibleChoices.forEach(foodChoice -> deselectParentItems(parent, foodChoice));
        }

        foodChoices.forEach(foodChoice -> collectNestedChoices(foodChoiceItem, lastChoice, flag, childChoices, foodChoice));

        // lastChoice is only set when flag is true, so this guard keeps clearIfAlreadyVisible from
        // reading a null reference.
        if (flag.get()) {
            visibleChoices.forEach(choice -> clearIfAlreadyVisible(lastChoice, flag, choice));
        }
        // Checked again because clearIfAlreadyVisible may have reset the flag once it found the
        // group already shown.
        if (flag.get()) {
            // Each group is inserted at the same position, so with several groups a later insert
            // lands in front of an earlier one, and a HashSet's order is unspecified.
            childChoices.forEach(choice -> updateNestedLayout(firstChoiceIndex, choice));
        }
    }

    /**
     * Inserts into visibleChoices and the adapter at the same index. The notify call is posted to
     * the recycler so it runs on a later pass, and any exception, such as an index out of range,
     * is printed and then ignored.
     */
    private void updateNestedLayout(int firstChoiceIndex, FoodChoice choice) {
        try {
            visibleChoices.add(firstChoiceIndex + 1, choice);
            adapter.insert(firstChoiceIndex + 1, choice);

            recycler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemInserted(firstChoiceIndex + 1);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only while flag is true, when lastChoice is set; a visible group with the same id
     * means the nested group is already on screen.
     */
    private void clearIfAlreadyVisible(AtomicReference<FoodChoice> lastChoice, AtomicBoolean flag, FoodChoice choice) {
        if (choice.id.equals(lastChoice.get().id)) {
            flag.set(false);
        }
    }

    /**
     * A non-zero nested value is the mapId of the item that reveals this group, compared as its
     * decimal string; 0 marks a top-level group.
     */
    private void collectNestedChoices(FoodChoiceItem foodChoiceItem, AtomicReference<FoodChoice> lastChoice, AtomicBoolean flag, Set<FoodChoice> childChoices, FoodChoice foodChoice) {
        long nested = foodChoice.nested;
        if (nested > 0 && String.valueOf(nested).equals(foodChoiceItem.mapId)) {
            visibleChoices.forEach(visibleChoice -> lastItemSelected(foodChoice, lastChoice, flag, childChoices, visibleChoice));
        }
    }

    /**
     * Runs once per visible group and records the nested group whenever some visible group has a
     * different id. With two or more visible groups this sets the flag even when the nested group
     * is already shown, which clearIfAlreadyVisible then undoes.
     */
    private void lastItemSelected(FoodChoice nestedChoice, AtomicReference<FoodChoice> lastChoice, AtomicBoolean flag, Set<FoodChoice> childChoices, FoodChoice visibleChoice) {
        if (!nestedChoice.id.equals(visibleChoice.id)) {
            lastChoice.set(nestedChoice);
            flag.set(true);
            childChoices.add(nestedChoice);
        }
    }

    /**
     * Clears the selection on every visible item whose id equals the parent's, across all groups.
     */
    private void deselectParentItems(FoodChoiceItem parent, FoodChoice choice) {
        choice.choiceItems.forEach(mpItem -> deselectItem(parent, mpItem));
    }

    private void deselectItem(FoodChoiceItem parent, FoodChoiceItem mpItem) {
        if (mpItem.id.equals(parent.id)) {
            mpItem.isSelected = false;
        }
    }

    /**
     * Applied to every visible group, so an item listed under several groups shows as selected in
     * all of them.
     */
    private void selectSelectedItemDuplicate(FoodChoiceItem foodChoiceItem, FoodChoice choice) {
        choice.choiceItems.forEach(mpItem -> selectDuplicateItem(foodChoiceItem, choice, mpItem));
    }

    private void selectDuplicateItem(FoodChoiceItem foodChoiceItem, FoodChoice choice, FoodChoiceItem mpItem) {
        // This compares the item's id with the id of each item in the choice. An item with the
        // same id is marked selected.
        if (foodChoiceItem.id.equals(mpItem.id)) {
            mpItem.isSelected = true;
        }
    }

    /**
     * Replaces the stored list for the group named by the first item. An empty list leaves any
     * earlier entry in place, since there is no item to take a key from.
     */
    private void storeSelections(int i, List<FoodChoiceItem> items) {
        if (items.size() > 0) {
            selectionsByChoice.put(items.get(0).choiceId, items);
        }
    }

    private void setupCollapsingTitle() {
        // scrollRange is -1 until the first callback reads it. isShow makes sure the blank title
        // is set only once per expansion, not on every offset change.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The app bar is fully collapsed when the offset equals minus the total range; for
                // example, a range of 300 and an offset of -300 sum to 0.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(menuItem.getName());
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.START);
                    collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(

                            ChoiceSelectionActivity.this, R.color.white
                    ));
                    isShow = true;
                } else if (isShow) {
                    // Hide the title while the app bar is expanded
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }


    @Override
    public void onSelectionChanged(FoodChoiceItem foodChoiceItem, List<FoodChoiceItem> list) {
        selectedItems.remove(foodChoiceItem);
        storeSelections(findChoiceIndex(foodChoiceItem), list);
        updatePriceDisplay();
        AtomicInteger childIndex = new AtomicInteger(0);
        AtomicInteger nestIndex = new AtomicInteger(0);
        AtomicBoolean nestChoice = new AtomicBoolean(false);
        visibleChoices.forEach(choice -> setMatchingMapChild(foodChoiceItem, nestChoice, childIndex, nestIndex, choice));

        if (nestChoice.get()) {
            visibleChoices.remove(childIndex.get());
            adapter.removeAt(childIndex.get());
            adapter.notifyItemRemoved(childIndex.get());
        }
    }

    /**
     * index counts every visible group visited, so childIndex ends up as the position of the last
     * group whose nested value equals the item's mapId.
     */
    private void setMatchingMapChild(FoodChoiceItem foodChoiceItem, AtomicBoolean flag, AtomicInteger childIndex, AtomicInteger index, FoodChoice choice) {
        long nested = choice.nested;
        if (nested > 0 && String.valueOf(nested).equals(foodChoiceItem.mapId)) {
            flag.set(true);
            // remember the position of the nested child choice
            childIndex.set(index.get());
        }
        index.set(index.get() + 1);
    }

    @Override
    public void onItemAdded(FoodChoiceItem foodChoiceItem, List<FoodChoiceItem> list) {
        selectedItems.remove(foodChoiceItem);
        if (foodChoiceItem.qty > 0) {
            selectedItems.add(foodChoiceItem);
        }
        storeSelections(findChoiceIndex(foodChoiceItem), list);
        updatePriceDisplay();
    }

    @Override
    public void onItemRemoved(FoodChoiceItem foodChoiceItem, List<FoodChoiceItem> list) {
        selectedItems.remove(foodChoiceItem);
        selectedItems.add(foodChoiceItem);
        storeSelections(findChoiceIndex(foodChoiceItem), list);
        updatePriceDisplay();
    }

    @Override
    public int countSelected(List<FoodChoiceItem> list) {
        AtomicInteger selectedCount = new AtomicInteger(0);
        list.forEach(mpItem -> {
            getTotalQuantity(selectedCount, mpItem);
        });
        return selectedCount.get();
    }

    private void getTotalQuantity(AtomicInteger selectedCount, FoodChoiceItem mpItem) {
        selectedCount.set(selectedCount.get() + mpItem.qty);
    }

    @Override
    public boolean isSelectable(FoodChoiceItem foodChoiceItem) {
        AtomicBoolean showSelection = new AtomicBoolean(false);
        selectedItems.forEach(selection -> {
            updateFoodItem(foodChoiceItem, showSelection, selection);
        });
        return showSelection.get();
    }

    private void updateFoodItem(FoodChoiceItem foodChoiceItem, AtomicBoolean showSelection, FoodChoiceItem selection) {
        if (foodChoiceItem.mapId.equalsIgnoreCase(selection.mapId)) {
            showSelection.set(true);
        }
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Choice_Selection_Screen", "back_button_click");
                analytics.logEvent("back_button_click", analyticsBundle);
                onBackPressed();
                break;
            case R.id.ib_add:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Choice_Selection_Screen", "quantity_add_click");
                analytics.logEvent("quantity_add_click", analyticsBundle);
                quantity++;
                quantityView.setText(String.valueOf(quantity));
                // For example, a base price of "10.00", extras of 2.5 and a quantity of 2 give
                // 25.0, shown as "25.00"; Locale.ENGLISH keeps "." for decimals and "," for
                // grouping.
                double finalPrice = (Double.parseDouble(menuItem.getPrice()) + extrasTotal) * quantity;
                priceView.setText(getString(R.string.currency_symbol, String.format(Locale.ENGLISH, "%1$,.2f", finalPrice)));
                quantityLabel.setText(getString(R.string.x_quantity, String.valueOf(quantity)));
                if (quantity > 1) {
                    decreaseButton.setEnabled(true);
                } else {
                    decreaseButton.setEnabled(false);
                }
                break;
            case R.id.ib_remove:
                analyticsBundle = new Bundle();
                analyticsBundle.putString("Choice_Selection_Screen", "quantity_reduce_click");
                analytics.logEvent("quantity_reduce_click", analyticsBundle);
                quantity--;
                quantityView.setText(String.valueOf(quantity));
                quantityLabel.setText(getString(R.string.x_quantity, String.valueOf(quantity)));
                priceView.setText(getString(R.string.currency_symbol, String.format(Locale.ENGLISH, "%1$,.2f", (Double.parseDouble(menuItem.getPrice()) + extrasTotal) * quantity)));
                // Disabling at 1 keeps the quantity from reaching 0, as long as the button is the
                // only way to decrease it.
                if (quantity == 1) {
                    decreaseButton.setEnabled(false);
                }
                break;
            case R.id.tv_add_to_cart:
                if (validateMandatoryChoices()) {
                    if (!validateMinChoices()) {
                        ErrorDisplay.showSnackbarMessage(this, errorMessage);
                        break;
                    }
                    analyticsBundle = new Bundle();
                    analyticsBundle.putString("Choice_Selection_Screen", "add_to_cart_click");
                    analytics.logEvent("add_to_cart_click", analyticsBundle);
                    List<String> contents = new ArrayList<>();
                    String choiceId = "";
                    // Each stored item becomes "mapId|qty" for quantity items, or "mapId|1"
                    // otherwise, joined by commas. For example, a quantity item 12 at qty 2 and a
                    // plain item 7 give "12|2,7|1". The order follows the HashMap's key order, not
                    // the screen order.
                    for (Integer choiceIntegerId : selectionsByChoice.keySet()) {
                        List<FoodChoiceItem> items = selectionsByChoice.get(choiceIntegerId);
                        for (FoodChoiceItem item : items) {
                            if (item.flagQuantity > 0) {
                                contents.add(item.mapId + "|" + item.qty);
                                choiceId = choiceId + item.mapId + "|" + item.qty + ",";
                            } else {
                                contents.add(item.mapId + "|1");
                                choiceId = choiceId + (item.mapId + "|1") + ",";
                            }
                        }
                    }
                    // Drops the trailing comma. The emptiness guard skips this when nothing was
                    // appended, so charAt is never called on an empty string.
                    if (!TextUtils.isEmpty(choiceId) && (choiceId.charAt(choiceId.length() - 1) == ',')) {
                        choiceId = choiceId.substring(0, choiceId.length() - 1);
                    }
                    if (!isPickup) {
                        submitHomeDelivery(choiceId, instructionEdit.getText().toString());
                    } else {
                        submitTakeaway(choiceId, instructionEdit.getText().toString());
                    }
                } else {
                    ErrorDisplay.showSnackbarMessage(this, errorMessage);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_selection);
        resetNavigation();
        setNavigationEnabled(false);
        analytics = FirebaseAnalytics.getInstance(this);
        menuItem = (MenuItem) getIntent().getSerializableExtra("food_item");
        foodChoices = (ArrayList<FoodChoice>) getIntent().getSerializableExtra("food_choices");
        menuId = getIntent().getStringExtra("menu_id");
        isPickup = getIntent().getBooleanExtra("is_pickup", false);
        branchId = getIntent().getStringExtra("branch_id");
        // A missing branch id is replaced so the request maps never carry null for "branch_id".
        if (branchId == null) {
            branchId = "";
        }
        loader = findViewById(R.id.vLoader);
        recycler = findViewById(R.id.rvChoices);
        nameView = findViewById(R.id.tv_name);
        cuisineView = findViewById(R.id.tv_cuisine);
        descriptionView = findViewById(R.id.tv_description);
        imageView = findViewById(R.id.iv_food_img);
        priceView = findViewById(R.id.tv_price);
        decreaseButton = findViewById(R.id.ib_remove);
        increaseButton = findViewById(R.id.ib_add);
        quantityView = findViewById(R.id.tv_quantity);
        addToCartView = findViewById(R.id.tv_add_to_cart);
        instructionEdit = findViewById(R.id.et_instructions);
        backButton = findViewById(R.id.iv_back);
        quantityLabel = findViewById(R.id.tv_price_label);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        appBar = findViewById(R.id.app_bar);
        backButton.setOnClickListener(this);
        // Sorting before initViews makes the visible groups, and the positions used for nested
        // inserts, follow rank order.
        Collections.sort(foodChoices, new RankComparator());
        initViews();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending cart request from delivering callbacks that would touch this
        // destroyed screen.
        if (cartRequest != null) {
            cartRequest.dispose();
        }
        super.onDestroy();
    }

    /**
     * Quantity items add price × qty and others add their price once. The base price is parsed
     * from its string each time. For example, a base of "8.50", a quantity item at 1.00 × 3 and a
     * plain item at 2.00 give extras of 5.00, and a quantity of 2 shows (8.50 + 5.00) × 2 =
     * "27.00".
     */
    void updatePriceDisplay() {
        extrasTotal = 0d;
        for (FoodChoiceItem choiceItem : selectedItems) {
            if (choiceItem.flagQuantity > 0) {
                extrasTotal = extrasTotal + (choiceItem.price * choiceItem.qty);
            } else {
                extrasTotal = extrasTotal + choiceItem.price;
            }
        }
        double finalPrice = (Double.parseDouble(menuItem.getPrice()) + extrasTotal) * quantity;
        String amount = String.format(java.util.Locale.ENGLISH, "%1$,.2f", finalPrice);
        priceView.setText(getString(R.string.currency_symbol, amount));
    }

    /**
     * Sends the selection as order type "hd". Work runs on the io scheduler, and results arrive on
     * the main thread. Any exception thrown while building or subscribing is only logged, and the
     * screen stays open.
     */
    private void submitHomeDelivery(String choiceId, String instruction) {
        try {
            Map<String, Object> homeDelivery = new HashMap<>();
            homeDelivery.put("api_id", getUserSession().getUser().apiId);
            homeDelivery.put("food_id", menuItem.getId());
            homeDelivery.put("quantity", quantity);
            homeDelivery.put("order_type", "hd");
            homeDelivery.put("instruction", instruction);
            homeDelivery.put("choice_id", choiceId);
            homeDelivery.put("branch_id", branchId);
            createApiService().addHomeDeliveryToCart(homeDelivery, menuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onComplete() {
                    // The result is set only on completion, so an error leaves the screen open
                    // with the message shown in the loader layout.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("cart_summary", cartSummary);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Keeping the disposable lets onDestroy cancel the request if the screen
                    // closes first.
                    cartRequest = disposable;
                    loader.showLoading();
                }

                @Override
                public void onNext(Response response) {
                    loader.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Same flow as submitHomeDelivery, but with order type "ta" and the takeaway endpoint.
     */
    private void submitTakeaway(String choiceId, String instruction) {
        try {
            Map<String, Object> takeaway = new HashMap<>();
            takeaway.put("api_id", getUserSession().getUser().apiId);
            takeaway.put("food_id", menuItem.getId());
            takeaway.put("quantity", quantity);
            takeaway.put("order_type", "ta");
            takeaway.put("instruction", instruction);
            takeaway.put("choice_id", choiceId);
            takeaway.put("branch_id", branchId);
            createApiService().addTakeawayToCart(takeaway, menuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onComplete() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("cart_summary", cartSummary);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    cartRequest = disposable;
                    loader.showLoading();
                }

                @Override
                public void onNext(Response response) {
                    loader.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loader, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sorts by ascending rank; for example, rank 1 comes before rank 3 because 1 - 3 is negative.
     */
    private class RankComparator implements Comparator<FoodChoice> {
        @Override
        public int compare(FoodChoice me, FoodChoice other) {
            return me.rank - other.rank;
        }
    }
}
