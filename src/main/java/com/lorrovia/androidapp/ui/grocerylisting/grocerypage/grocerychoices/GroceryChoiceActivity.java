/*
 * Shows one grocery item with its choice groups and lets the user pick choices and a quantity
 * before adding the item to the cart. The item and its groups arrive as serializable intent extras
 * in onCreate. setupContent fills the header and sorts the groups by rank into a one-column list.
 * The list's selection events return through the FoodItemListener methods, which record each
 * group's current selections in selectionsByGroup, keyed by the group's position in the sorted
 * list. On submit, the mandatory groups are checked, the selected mapIds are joined into one
 * string and sent to the cart endpoint, and a successful reply ends the activity with the chosen
 * quantity as its result.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices;

import app.foodchoice.ChoiceManagerHolder;
import app.foodchoice.FoodItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.models.grocery.GroceryCartSummary;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import binders.FoodChoiceBinder;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class GroceryChoiceActivity extends DrawerBaseActivity implements View.OnClickListener, FoodItemListener {


    /**
     * Intent extra key for the list of FoodChoice groups; the list is read with
     * getSerializableExtra and cast, so the sender must put a serializable List<FoodChoice> here.
     */
    public static String EXTRA_FOOD_CHOICES = "food_choices";
    /**
     * Intent extra key for the GroceryItem being customised, also read as a serializable extra.
     */
    public static String EXTRA_SUB_ITEM = "sub_item";
    /**
     * Group index last found by findChoiceIndex; it is kept between calls, so a lookup with no
     * match returns the previous result, or 0 before any match.
     */
    private int selectedGroupIndex;
    private double totalPrice = 0;
    /**
     * Starts at 1 and the minus button never takes it below 1; it is sent as "quantity" in the
     * cart request and returned in the result intent.
     */
    private int quantity = 1;
    private List<FoodChoice> choiceGroups = new ArrayList<>();
    /**
     * Holds all the selections. This will be in the format
     * selectedgroupindex, list of its selections
     */
    private Map<Integer, List<FoodChoiceItem>> selectionsByGroup;
    private com.google.gson.Gson gson;
    private RecyclerView choicesRecycler;
    private TextView descriptionText;
    private SimpleDraweeView itemImage;
    private TextView itemNameText;
    private ImageButton decreaseButton;
    private ImageButton increaseButton;
    private TextView submitButton;
    private TextView quantityText;
    /**
     * Last value delivered by onNext, held here so onComplete can parse it once the stream has
     * ended.
     */
    private Response response;
    private ChoiceManagerHolder choiceSelector;
    /**
     * Items added by onItemOpened and onItemMoved and removed by onSelectionChanged;
     * updateTotalPrice sums their prices.
     */
    private List<FoodChoiceItem> selectedItems;
    private GroceryItem item;
    private String groceryId;
    private ImageView backButton;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;
    private LoaderLayout loaderLayout;
    private MultiTypeAdapter adapter;
    private GroceryCartSummary cartSummary;
    /**
     * Subscription of the running cart request, kept so onDestroy can dispose it.
     */
    private Disposable cartDisposable;


    public GroceryChoiceActivity() {
        gson = new com.google.gson.Gson();
        selectedItems = new ArrayList<>();
        selectionsByGroup = new HashMap<>();
        cartSummary = new GroceryCartSummary();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view is looked up before setupContent because it writes into them; the item and
        // the group list must both be in the intent, since setupContent dereferences the item and
        // sorts the list.
        setContentView(R.layout.activity_food_choice);
        resetNavigation();
        setNavigationEnabled(false);
        loaderLayout = findViewById(R.id.loaderLayout);
        choicesRecycler = findViewById(R.id.choicesRecycler);
        descriptionText = findViewById(R.id.foodDescriptionText);
        itemImage = findViewById(R.id.foodItemImage);
        decreaseButton = findViewById(R.id.decreaseQuantityButton);
        increaseButton = findViewById(R.id.increaseQuantityButton);
        submitButton = findViewById(R.id.submitButton);
        quantityText = findViewById(R.id.quantity_text);
        itemNameText = findViewById(R.id.foodItemNameText);
        backButton = findViewById(R.id.back_button);
        collapsingToolbar = findViewById(R.id.collapse_toolbar);
        appBar = findViewById(R.id.appbar);
        backButton.setOnClickListener(this);
        this.groceryId = getIntent().getStringExtra("grocery_id");
        this.item = (GroceryItem) getIntent().getSerializableExtra(GroceryChoiceActivity.EXTRA_SUB_ITEM);
        choiceGroups = (List<FoodChoice>) getIntent().getSerializableExtra(GroceryChoiceActivity.EXTRA_FOOD_CHOICES);
        setupContent();
    }

    /**
     * Builds the request body from the user's api id, the grocery id, the quantity, the item id
     * and the joined choice ids. Work runs on the io scheduler and callbacks arrive on the main
     * thread; any exception thrown while building the map or subscribing is only logged.
     */
    private void addItemToCart(String choiceId) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("grocery_id", groceryId);
            map.put("quantity", quantity);
            map.put("item_id", item.getId());
            map.put("choice_id", choiceId);
            createApiService()
                    .addGroceryToCart(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            loaderLayout.hideLoading();
                            try {
                                // Parses the Response stored by onNext, then runs checkApiResponse
                                // before reading results.cart_summary; any failure here is shown
                                // to the user and the activity stays open.
                                JSONObject response = getUserSession().parseResponse(GroceryChoiceActivity.this.response);
                                getUserSession().checkApiResponse(response);
                                JSONObject cartSummaryObject = response.getJSONObject("results").getJSONObject("cart_summary");
                                cartSummary.setTotalItems(cartSummaryObject.getString("total_items"));
                                cartSummary.setTotalAmount(cartSummaryObject.getString("total_amount"));
                                adapter.notifyDataSetChanged();
                                Intent intent = new Intent();
                                intent.putExtra("quantity", quantity);
                                // RESULT_OK with the quantity extra tells the calling screen how
                                // many were added.
                                setResult(RESULT_OK, intent);
                                finish();
                            } catch (Exception ex) {
                                ErrorDisplay.showError(GroceryChoiceActivity.this, ex);
                            }

                        }

                        @Override
                        public void onNext(Object response) {
                            onSuccess((Response) response);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Keeping the disposable lets onDestroy cancel the call; the loader
                            // stays visible until onComplete hides it or onError shows the error
                            // on it.
                            cartDisposable = disposable;
                            loaderLayout.showLoading();
                        }

                        public void onSuccess(Response response) {
                            GroceryChoiceActivity.this.response = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The activity is not finished on error, so the user can submit again.
                            ErrorDisplay.showErrorOnLoader(loaderLayout, e);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Scans every group for an item whose mapId matches ignoring case. The break leaves only the
     * inner loop, so later groups are still scanned and the last match wins: if "x" is in groups 0
     * and 2, 2 is returned.
     */
    private int findChoiceIndex(FoodChoiceItem choiceItem) {
        for (int index = 0; index < choiceGroups.size(); index++) {
            FoodChoice choice = choiceGroups.get(index);
            for (FoodChoiceItem foodChoiceItem : choice.choiceItems) {
                if (foodChoiceItem.mapId.equalsIgnoreCase(choiceItem.mapId)) {
                    selectedGroupIndex = index;
                    break;
                }
            }
        }
        return selectedGroupIndex;
    }

    private void setupContent() {
        itemNameText.setText(item.getItemName());
        descriptionText.setText(item.getDescription());

        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is loaded at its
        // original size.
        Glide.with(this)
                .load(item.getImagePath())
                .override(Integer.MIN_VALUE)
                .into(itemImage);
        setupCollapsingTitle();
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Disabled at start because quantity begins at 1.
        decreaseButton.setEnabled(false);
        choiceSelector = new ChoiceManagerHolder();
        choiceSelector.setManager(this);
        // The adapter gets the holder whose manager is this activity, so the binder's selection
        // events reach the FoodItemListener methods here.
        adapter = new MultiTypeAdapter(this, choiceSelector);
        adapter.register(FoodChoice.class, new FoodChoiceBinder());
        choicesRecycler.setFocusable(false);
        choicesRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        choicesRecycler.setHasFixedSize(true);
        choicesRecycler.setNestedScrollingEnabled(false);
        choicesRecycler.setAdapter(adapter);


        // Sorting happens before any selection arrives, so selectionsByGroup keys and
        // findChoiceIndex both use positions in this sorted list.
        Collections.sort(choiceGroups, new RankComparator());
        adapter.clear();
        adapter.addAll(choiceGroups);
        adapter.notifyDataSetChanged();


    }

    /**
     * Returns false at the first mandatory group with no entry or an empty list, and true
     * otherwise, including when there are no groups. With groups [optional, mandatory] and only
     * key 0 stored, index 1 is missing, so it returns false.
     */
    private boolean areMandatoryChoicesSelected() {
        boolean choiceSelected = true;
        for (int index = 0; index < choiceGroups.size(); index++) {
            if (!choiceGroups.get(index).mandatory) {
                continue;
            }
            if (!selectionsByGroup.containsKey(index) ||
                    selectionsByGroup.get(index).isEmpty()) {
                choiceSelected = false;
                break;
            }
        }
        return choiceSelected;
    }

    /**
     * Replaces any earlier list for the group, so the map holds the latest list passed by a
     * callback, not a merge of lists.
     */
    private void storeSelection(int groupIndex, List<FoodChoiceItem> items) {
        selectionsByGroup.put(groupIndex, items);
    }

    private void setupCollapsingTitle() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean expanded = true;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached for all later
                // ones.
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // A sum of zero means the bar is fully collapsed: with a range of 300, an offset
                // of -300 gives 0 and the item name becomes the title.
                if (totalScrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(item.getItemName());
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.START);
                    collapsingToolbar.setCollapsedTitleTextColor(
                            getResources().getColor(R.color.colorWhite, null));
                    expanded = true;
                } else if (expanded) {
                    collapsingToolbar.setTitle(" ");
                    expanded = false;
                }
            }
        });

    }

    @Override
    public void onItemAdded(FoodChoiceItem item, List<FoodChoiceItem> items) {

    }

    @Override
    public void onItemRemoved(FoodChoiceItem item, List<FoodChoiceItem> items) {

    }

    @Override
    public void onSelectionChanged(FoodChoiceItem item, List<FoodChoiceItem> items) {
        // Removes the item from the price list but stores the callback's full list for its group.
        selectedItems.remove(item);
        storeSelection(findChoiceIndex(item), items);
        updateTotalPrice();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onItemOpened(FoodChoiceItem item, List<FoodChoiceItem> items) {
        selectedItems.add(item);
        // Stores the full list for the item's group, then recomputes the price from selectedItems.
        storeSelection(findChoiceIndex(item), items);
        updateTotalPrice();
    }

    @Override
    public int countSelected(List<FoodChoiceItem> listSelectedItems) {
        return 0;
    }

    @Override
    public boolean isSelectable(FoodChoiceItem item) {
        return false;
    }

    void updateTotalPrice() {
        // Recomputes from zero over selectedItems on each call, so the total is the sum of current
        // prices: items at 1.5 and 2.0 give 3.5.
        totalPrice = 0;
        for (FoodChoiceItem choiceItem : selectedItems) {
            totalPrice += choiceItem.price;
        }

    }


    @Override
    public void onItemMoved(FoodChoiceItem item, List<FoodChoiceItem> items, FoodChoiceItem otherItem) {
        // Handled like onItemOpened: the item is added to the price list and its group's list is
        // stored.
        selectedItems.add(item);
        storeSelection(findChoiceIndex(item), items);
        updateTotalPrice();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.decreaseQuantityButton) {


            // At quantity 2, a tap gives 1 and the button stays enabled; only the next tap, at 1,
            // disables it without changing the count.
            if (quantity > 1) {
                quantityText.setText(String.valueOf(--quantity));
            } else {
                decreaseButton.setEnabled(false);
            }


        } else if (id == R.id.increaseQuantityButton) {

            // Any increase makes a decrease possible again.
            decreaseButton.setEnabled(true);


            quantityText.setText(String.valueOf(++quantity));
        } else if (id == R.id.submitButton) {


            if (areMandatoryChoicesSelected()) {
                String choiceName = "";
                List<String> choiceIds = new ArrayList<>();
                // Iteration follows the HashMap's key set, not group rank, so the order of ids in
                // the string is not tied to the list's order.
                for (int groupIndex : selectionsByGroup.keySet()) {
                    for (FoodChoiceItem choiceItem : selectionsByGroup.get(groupIndex)) {
                        choiceIds.add(choiceItem.mapId);
                        choiceName += (choiceItem.mapId + ",");
                    }
                }
                // Drops the single trailing comma, so "a,b," becomes "a,b"; with no selections the
                // string stays empty and is sent as is.
                if (!TextUtils.isEmpty(choiceName)) {
                    if (choiceName.charAt(choiceName.length() - 1) == ',') {
                        choiceName = choiceName.substring(0, choiceName.length() - 1);
                    }
                }


                addItemToCart(choiceName);


            } else {
                ErrorDisplay.showSnackbar(this, R.string.choose_all_mandatory_choices);
            }

        } else if (id == R.id.back_button) {
            onBackPressed();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending cart request so its callbacks do not run against a destroyed
        // activity.
        if (cartDisposable != null) {
            cartDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Orders groups by ascending rank by subtracting ranks: rank 1 against rank 3 gives -2, so
     * rank 1 comes first. It is a raw Comparator, so compare casts both arguments to FoodChoice.
     */
    private static class RankComparator implements Comparator {
        public int compareRanks(FoodChoice choice1,
                                FoodChoice choice2) {
            return choice1.rank - choice2.rank;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareRanks((FoodChoice) o1, (FoodChoice) o2);
        }


    }


}
