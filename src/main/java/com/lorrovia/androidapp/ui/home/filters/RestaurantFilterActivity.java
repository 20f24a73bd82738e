/*
 * Shows restaurant filter choices as an expandable list of six groups, including payment and food
 * type, and passes the chosen set on to the next screen. onCreate wires the apply and reset
 * buttons to onClick, starts loadFilters, takes the shared selection from FilterRegistry and
 * creates the adapter. loadFilters zips the cuisine and food-type requests. handleResponses
 * rebuilds every option list, marks options already in selectedFilters, and sets the adapter
 * through setupExpandableList. As the adapter's FilterSelectionListener, the activity edits
 * selectedFilters in place. Every finish plays a custom transition.
 */
package com.lorrovia.androidapp.ui.home.filters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;

import app.error.ErrorDisplay;
import app.filter.FilterRegistry;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.core.ClearableEditText;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.Cuisine;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.FoodType;
import com.lorrovia.androidapp.models.restaurantfilter.FilterData;
import com.lorrovia.androidapp.models.restaurantfilter.FilterResponse;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RestaurantFilterActivity extends DrawerBaseActivity implements FilterExpandableAdapter.FilterSelectionListener, View.OnClickListener {
    private static final FoodType defaultFoodType = new FoodType();
    private static final Cuisine defaultCuisine = new Cuisine();
    private ClearableEditText searchBox;
    private LoaderLayout loaderLayout;
    /**
     * Created once in onCreate over groupTitles and childMap. setupExpandableList mutates those
     * same collections and sets this adapter again.
     */
    FilterExpandableAdapter adapter;
    ExpandableListView expandableList;
    List groupTitles;
    HashMap childMap;


    private TextView applyButton;
    private TextView resetButton;
    /**
     * Null until the first successful load; reset rebuilds from it only when present.
     */
    Object[] responses;
    /**
     * Raw FilterData from the last cuisine and food-type responses, replaced by handleResponses.
     */
    List cuisineResults = new ArrayList();
    List foodTypeResults = new ArrayList();
    List cuisineFilters = new ArrayList();
    List foodTypeFilters = new ArrayList();
    /**
     * The option lists are cleared and refilled in place, so childMap keeps the same list objects
     * across reloads.
     */
    List paymentTypeFilters = new ArrayList();
    List dealsFilters = new ArrayList();
    List minOrderFilters = new ArrayList();
    List deliveryFeeFilters = new ArrayList();
    /**
     * Becomes the same object as FilterRegistry.selectedFilters in onCreate, until reset assigns a
     * new list to both.
     */
    List selectedFilters = new ArrayList<>();
    /**
     * Set in onSubscribe, so each new load overwrites the stored subscription.
     */
    private Disposable filterDisposable;

    /**
     * Two options of type "deals", ids "0" and "1". Each is marked when a selected entry matches
     * id and type, ignoring case; the name is not compared.
     */
    private List createDealsFilters() {
        List options = new ArrayList();
        Filter filter = new Filter();
        filter.id = "0";
        filter.name = getResources().getString(2131951680);
        String type = "deals";
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        filter = new Filter();
        filter.id = "1";
        filter.name = getResources().getString(2131952534);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        return options;
    }

    /**
     * Two options of type "delFee", ids "0" and "1", marked by the same id and type match.
     */
    private List createDeliveryFeeFilters() {
        String type = "delFee";
        List options = new ArrayList();
        Filter filter = new Filter();
        filter.id = "0";
        filter.name = getResources().getString(2131951680);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        Filter filter2 = new Filter();
        filter2.id = "1";
        filter2.name = getResources().getString(2131952031);
        filter2.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter2.id) && selected.type.equalsIgnoreCase(filter2.type)) {
                filter2.isSelected = true;
            }
        }
        options.add(filter2);
        return options;
    }

    /**
     * Four options of type "minOrder", ids "0", "25", "50" and "100". Example: a selected {id
     * "25", type "MINORDER"} marks only the second.
     */
    private List createMinOrderFilters() {
        String type = "minOrder";
        List options = new ArrayList();
        Filter filter = new Filter();
        filter.id = "0";
        filter.name = getResources().getString(2131952270);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        filter = new Filter();
        filter.id = "25";
        filter.name = getResources().getString(2131951702);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        filter = new Filter();
        filter.id = "50";
        filter.name = getResources().getString(2131951703);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        filter = new Filter();
        filter.id = "100";
        filter.name = getResources().getString(2131951701);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        return options;
    }

    /**
     * Two options of type "paymentType", ids "0" and "1", marked by the same id and type match.
     */
    private List createPaymentTypeFilters() {
        String type = "paymentType";
        List options = new ArrayList();
        Filter filter = new Filter();
        filter.id = "0";
        filter.name = getResources().getString(2131951682);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        filter = new Filter();
        filter.id = "1";
        filter.name = getResources().getString(2131952291);
        filter.type = type;
        for (Filter selected : (List<Filter>) selectedFilters) {
            if (selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                filter.isSelected = true;
            }
        }
        options.add(filter);
        return options;
    }

    private void loadFilters() {
        try {
            List requests = new ArrayList();
            // Request order fixes the array index: cuisines land at 0 and food types at 1.
            requests.add(createApiService().getCuisineFilters(getUserSession().getDeliveryLocation().value).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            requests.add(createApiService().getFoodTypeFilters(getUserSession().getDeliveryLocation().value).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            // Zip waits for one item from each request before emitting the pair. If either request
            // fails, onError runs and no list is rebuilt.
            Observable.zip(requests, objects -> objects).subscribe(new Observer() {
                public void onNext(Object obj) {
                    onResponses((Object[]) obj);
                }

                public void onError(Throwable th) {
                    // The error is shown in the loader layout, and the previous responses stay
                    // cached.
                    ErrorDisplay.showErrorInLayout(loaderOf(RestaurantFilterActivity.this), th);
                }

                public void onSubscribe(Disposable disposable) {
                    filterDisposable = disposable;
                    loaderOf(RestaurantFilterActivity.this).showLoading();
                }

                public void onComplete() {
                    loaderOf(RestaurantFilterActivity.this).hideLoading();
                }

                public void onResponses(Object[] results) {
                    loaderOf(RestaurantFilterActivity.this).hideLoading();
                    RestaurantFilterActivity restaurantFilterActivity = RestaurantFilterActivity.this;
                    // Caching the pair lets reset rebuild without another request.
                    restaurantFilterActivity.responses = results;
                    restaurantFilterActivity.handleResponses(results);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously while building or subscribing are only logged.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Groups and children are paired by index and keyed by title. Groups 2 and 5 use fixed English
     * titles instead of resources.
     */
    private void setupExpandableList() {

        // Clearing first keeps repeated calls from appending duplicate groups.
        groupTitles.clear();
        childMap.clear();

        groupTitles.add(getResources().getString(2131951883));
        groupTitles.add(getResources().getString(2131952345));
        groupTitles.add("Minimum Order Amount");
        groupTitles.add(getResources().getString(2131951921));
        groupTitles.add(getResources().getString(2131951889));
        groupTitles.add("Food Type");


        childMap.put(groupTitles.get(0), cuisineFilters);
        childMap.put(groupTitles.get(1), paymentTypeFilters);
        childMap.put(groupTitles.get(2), minOrderFilters);
        childMap.put(groupTitles.get(3), deliveryFeeFilters);
        childMap.put(groupTitles.get(4), dealsFilters);
        childMap.put(groupTitles.get(5), foodTypeFilters);

        // Setting the adapter again makes the list read the refreshed groups and children.
        expandableList.setAdapter(adapter);

    }


    @Override
    protected void refreshContent() {

        loadFilters();
    }

    /**
     * Reads cuisines from index 0 and food types from index 1, the order in which loadFilters
     * added the requests.
     */
    private void handleResponses(Object[] results) {
        FilterResponse filterResponse = (FilterResponse) results[0];
        FilterResponse foodTypeResponse = (FilterResponse) results[1];
        this.cuisineResults = filterResponse.getResults();
        this.foodTypeResults = foodTypeResponse.getResults();

        this.cuisineFilters.clear();
        this.foodTypeFilters.clear();
        this.deliveryFeeFilters.clear();
        this.minOrderFilters.clear();
        this.paymentTypeFilters.clear();
        this.dealsFilters.clear();

        for (FilterData filterData : (List<FilterData>) this.cuisineResults) {
            Filter filter = new Filter();
            filter.id = filterData.getValue();
            filter.name = filterData.getLabel();
            filter.type = "cuisines";
            Iterator it = this.selectedFilters.iterator();
            while (it.hasNext()) {
                Filter selected = (Filter) it.next();
                if (selected.id.equalsIgnoreCase(filter.id) && selected.name.equalsIgnoreCase(filter.name)) {
                    filter.isSelected = true;
                }
            }
            this.cuisineFilters.add(filter);
        }
        // Food-type options get type "foodTypes" and, like cuisines, are marked by an id and name
        // match, ignoring case, without comparing type.
        for (FilterData foodTypeData : (List<FilterData>) this.foodTypeResults) {
            Filter foodTypeFilter = new Filter();
            foodTypeFilter.id = foodTypeData.getValue();
            foodTypeFilter.name = foodTypeData.getLabel();
            foodTypeFilter.type = "foodTypes";
            Iterator it = this.selectedFilters.iterator();
            while (it.hasNext()) {
                Filter selected = (Filter) it.next();
                if (selected.id.equalsIgnoreCase(foodTypeFilter.id) && selected.name.equalsIgnoreCase(foodTypeFilter.name)) {
                    foodTypeFilter.isSelected = true;
                }
            }
            this.foodTypeFilters.add(foodTypeFilter);
        }
        // The fixed groups are built after clearing, so they reflect the current selection.
        this.deliveryFeeFilters.addAll(createDeliveryFeeFilters());
        this.minOrderFilters.addAll(createMinOrderFilters());
        this.paymentTypeFilters.addAll(createPaymentTypeFilters());
        this.dealsFilters.addAll(createDealsFilters());

        setupExpandableList();
    }

    /**
     * Static accessor the anonymous Observer uses to reach loaderLayout.
     */
    static LoaderLayout loaderOf(RestaurantFilterActivity restaurantFilterActivity) {
        return restaurantFilterActivity.loaderLayout;
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the ones from apply and back, so the exit always uses
        // these animations.
        overridePendingTransition(2130772055, 2130772012);
    }


    @Override
    public void onFilterDeselected(Filter filter) {

        for (int i = 0; i < selectedFilters.size(); i++) {
            Filter selected = (Filter) selectedFilters.get(i);
            if (selected.name.equalsIgnoreCase(filter.name) && selected.id.equalsIgnoreCase(filter.id) && filter.type.equalsIgnoreCase(selected.type)) {
                selectedFilters.remove(i);
                break;
            }
        }
    }

    @Override
    public void onFilterSelected(Filter filter) {

        selectedFilters.add(filter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish here sends the exit through the overridden finish and its transition.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_apply_button:
                // The registry receives the same list object. Unlike the pager screen, a non-empty
                // selection launches FavouriteChoiceActivity and then closes this screen. An empty
                // one leaves through onBackPressed.
                FilterRegistry.selectedFilters = selectedFilters;
                if (selectedFilters.size() > 0) {
                    Intent intent = new Intent(this, FavouriteChoiceActivity.class);
                    intent.putExtra("key_filter", (Serializable) selectedFilters);
                    startActivity(intent);
                    finish();
                    return;

                }
                onBackPressed();
                return;
            case R.id.filter_reset_button:
                // Clears the selection and rebuilds the lists from the last responses
                FilterRegistry.selectedFilters = selectedFilters = new ArrayList();
                if (responses != null) {
                    handleResponses(responses);
                }
                return;
            default:
                return;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558553);

        getTopBar().setMenuNavEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle(getResources().getString(2131952017));


        // Must be found before loadFilters, because onSubscribe runs synchronously during
        // subscribe and calls showLoading on it.
        loaderLayout = findViewById(R.id.loaderLayout);
        RecyclerView recyclerFilter = findViewById(R.id.recyclerview);
        searchBox = findViewById(R.id.search_box);
        applyButton = findViewById(R.id.filter_apply_button);
        resetButton = findViewById(R.id.filter_reset_button);
        resetButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        // The zipped response is delivered through the main-thread scheduler after onCreate
        // returns. By then selectedFilters, groupTitles, childMap and adapter below are set for
        // handleResponses.
        loadFilters();
        selectedFilters = FilterRegistry.selectedFilters;


        expandableList = findViewById(R.id.expandable_list);
        this.groupTitles = new ArrayList();
        this.childMap = new HashMap<String, List<Filter>>();
        // The activity is passed as the selection listener, so adapter taps reach onFilterSelected
        // and onFilterDeselected.
        this.adapter = new FilterExpandableAdapter(this, groupTitles, childMap, this, expandableList);

    }

    @Override
    public void onDestroy() {
        if (filterDisposable != null) {
            // Null when loadFilters threw before subscribing.
            filterDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
