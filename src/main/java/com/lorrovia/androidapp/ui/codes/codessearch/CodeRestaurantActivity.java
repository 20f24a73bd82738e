/*
 * Shows restaurant search results for a list of selected filters held in selectedFilters. Filters
 * come from the launching intent, from suggestions picked in the autocomplete field
 * (onFilterAdded) and from activity results, and removeFilter drops them. Each change refills the
 * horizontal filter list from selectedFilters and calls loadRestaurants. That method groups the
 * filter ids by parameter name into comma-joined request parameters and calls the search endpoint
 * on an IO thread. It parses the last response on the main thread into the restaurant list or an
 * empty state. Tapping a restaurant opens a sheet of its branches, and choosing a branch opens the
 * details screen.
 */
package com.lorrovia.androidapp.ui.codes.codessearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.base.DrawerBaseActivity;
import app.restaurant.ui2.BranchListSheet;
import app.restaurant.ui2.SelectionListener;
import codes.CodeRestaurantListener;
import codes.SearchListBinder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesRestaurantResponse;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.ui.codes.codesdetails.CodesDetailsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.Disposable;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import filters.FilterListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import search.CodeRestaurantBinder;
import search.SuggestionAdapter;

import transitions.ActivityTransitions;

public class CodeRestaurantActivity extends DrawerBaseActivity implements FilterListener, View.OnClickListener, CodeRestaurantListener, SelectionListener {
    private ImageView backButton;
    private LinearLayout searchLayout;
    private com.lorrovia.androidapp.core.MultiTypeAdapter restaurantAdapter;
    private FirebaseAnalytics analytics;
    private Bundle eventBundle;
    private ConstraintLayout resultContainer;
    private TextView resultTitle;
    private ImageView filterButton;

    @Override
    public void onClick(View v) {

    }

    private LoaderLayout resultLoader;
    /**
     * Written by onNext and read in onComplete; it always holds the most recent search response.
     */
    private Response lastResponse;
    private CodesRestaurantResponse response;
    private com.lorrovia.androidapp.core.MultiTypeAdapter filterAdapter;
    private BranchListSheet branchSheet;
    /**
     * Compared in onActivityResult; results with any other request code are passed straight to
     * super.
     */
    private int requestCode = 20;
    private LoaderLayout emptyLoader;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    List suggestions = new ArrayList<>();
    /**
     * The single source for the filter list: filterAdapter is cleared and refilled from it, and
     * loadRestaurants builds its parameters from it. Entries are cast to SearchList when read.
     */
    private List selectedFilters = new ArrayList<>();
    /**
     * Intent extra key for the starting filter; onActivityResult reads the same "search_data"
     * string as a literal.
     */
    public static String SEARCH_DATA_KEY = "search_data";

    ClearableAutoCompleteTextView searchInput;
    SuggestionAdapter suggestionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558454);

        analytics = FirebaseAnalytics.getInstance(this);
        resetNavigation();

        //initialise view
        getTopBar().setLocationIconShown(false, "restaurant");
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setLangShown(true, "");
        getTopBar().setCanNavBack(false);
        ImageView btnChat = findViewById(R.id.btnChat);
        // Null when the intent carries no such extra, and then no search is run in onCreate.
        final SearchList searchListData = (SearchList) getIntent().getSerializableExtra(SEARCH_DATA_KEY);
        RecyclerView restaurantsRecyclerView = findViewById(R.id.list);
        RecyclerView recyclerView = findViewById(R.id.categoryList);
        resultLoader = findViewById(R.id.resultLoader);
        emptyLoader = findViewById(R.id.emptyLoader);
        searchInput = findViewById(R.id.searchInput);
        backButton = findViewById(R.id.backButton);
        filterButton = findViewById(R.id.filterButton);
        searchLayout = findViewById(R.id.searchLayout);
        resultTitle = findViewById(R.id.resultTitle);
        resultContainer = findViewById(R.id.result_container);
        suggestions = new ArrayList();
        // The suggestion list starts empty and is handed to the adapter together with the selected
        // city id.
        suggestionAdapter = new SuggestionAdapter(getUserSession().getSelectedCity().id, this, suggestions,this);
        searchInput.setAdapter(suggestionAdapter);

        // A threshold of 1 makes suggestions appear after the first typed character.
        searchInput.setThreshold(1);



        // Swaps the search bar layout for the text field by hiding one and showing the other.
        filterButton.setOnClickListener(v -> showSearchInput(v));
        btnChat.setOnClickListener(v -> openChat(v));
        backButton.setOnClickListener(v -> onBackButtonClick(v));

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the clear icon, and empty text hides it. The icon's own
                // setText("") also passes through here and hides it again.
                if (s.toString().equalsIgnoreCase("")) {
                    searchInput.hideClearButton();
                } else {
                    searchInput.showClearButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        recyclerView.setFocusable(false);
        // A one-span horizontal grid lays the selected filters out in a single scrolling row.
        recyclerView.setLayoutManager(
                new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        );

        filterAdapter = new com.lorrovia.androidapp.core.MultiTypeAdapter(this, this);
        filterAdapter.register(SearchList.class, new SearchListBinder());
        recyclerView.setAdapter(filterAdapter);

        restaurantsRecyclerView.setFocusable(false);
        // A one-span vertical grid is a plain single-column list of restaurants.
        restaurantsRecyclerView.setLayoutManager(
                new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));

        restaurantAdapter = new com.lorrovia.androidapp.core.MultiTypeAdapter(this, this);
        restaurantAdapter.register(CodeRestaurant.class, new CodeRestaurantBinder());
        restaurantsRecyclerView.setAdapter(restaurantAdapter);

        // The intent's filter becomes the first entry in selectedFilters, so the first search runs
        // with just that filter.
        if (searchListData != null) {
            selectedFilters.add(searchListData);
            filterAdapter.addAll(selectedFilters);
            filterAdapter.notifyDataSetChanged();
            loadRestaurants();
            resultContainer.setVisibility(View.GONE);
        }

        getTopBar().setTitle("Search Result");
    }

    private void openChat(View v) {
        // Logs the event and plays the slide-in transition; no Intent is built in this method.
        eventBundle = new Bundle();
        eventBundle.putString("Code_Restaurant_Screen","search_click");
        analytics.logEvent("Code_Restaurant_Screen",eventBundle);
        ActivityTransitions.slideIn(this);
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    private void showSearchInput(View v) {
        searchLayout.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onBackPressed() {
        // finish() and the slide-out transition follow the default back handling, so leaving this
        // screen always animates out.
        super.onBackPressed();
        finish();
        ActivityTransitions.slideOut(this);
    }

    @Override
    public void dismissDialogs() {
        DialogUtils.dismissAll(this);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // The base activity uses resultLoader for its loading and content states.
        return resultLoader;
    }

    @Override
    public void adjustDropDown() {
        searchInput.setDropDownHeight(searchInput.getDropDownHeight());
    }

    @Override
    public void onFilterAdded(SearchList data) {
        eventBundle = new Bundle();
        eventBundle.putString("Code_Restaurant_Screen","filter_click");
        analytics.logEvent("filter_click", eventBundle);
        selectedFilters.add(data);
        loadRestaurants();
        filterAdapter.clear();
        filterAdapter.addAll(selectedFilters);
        filterAdapter.notifyDataSetChanged();
        // Putting the filter name into the field goes through the text watcher, which shows the
        // clear icon.
        searchInput.setText(data.getName());
        loadRestaurants();
    }

    @Override
    public void onFilterTapped(FilterListData filterData) {

    }

    @Override
    public void onRestaurantClicked(CodeRestaurant codeRestaurant) {
        eventBundle = new Bundle();
        eventBundle.putString("Code_Restaurant_Screen","display_branches");
        analytics.logEvent("display_branches", eventBundle);
        // The sheet gets the tapped restaurant's branches; a branch picked there comes back
        // through onBranchSelected.
        branchSheet = new BranchListSheet(codeRestaurant.getCodeBranches());
        branchSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        branchSheet.show(getSupportFragmentManager(), branchSheet.getTag());
    }

    @Override
    public void onSeeMoreClicked() {

    }

    /**
     * Each loop keeps the filters whose getParameter matches one name, ignoring case, and joins
     * their ids with commas. For example, filters location_id 5, cuisine_id 3 and location_id 9
     * give location_ids "5,9", cuisne_ids "3" and empty strings for the rest.
     */
    private void loadRestaurants() {
        try {
            // One list is reused for all five groups, so it must be cleared after each join or ids
            // would carry into the next parameter.
            List idsList = new ArrayList();
            for (SearchList selectedFilter : (List<SearchList>) selectedFilters) {
                if (selectedFilter.getParameter().equalsIgnoreCase("location_id")) {
                    idsList.add(selectedFilter.getId());
                }
            }
            String location_ids = TextUtils.join(",", idsList);
            idsList.clear();
            for (SearchList selectedFilter : (List<SearchList>) selectedFilters) {
                if (selectedFilter.getParameter().equalsIgnoreCase("restaurant_id")) {
                    idsList.add(selectedFilter.getId());
                }
            }
            String restaurant_ids = TextUtils.join(",", idsList);
            idsList.clear();
            for (SearchList selectedFilter : (List<SearchList>) selectedFilters) {
                if (selectedFilter.getParameter().equalsIgnoreCase("cuisine_id")) {
                    idsList.add(selectedFilter.getId());
                }
            }
            String cuisne_ids = TextUtils.join(",", idsList);
            idsList.clear();
            for (SearchList selectedFilter : (List<SearchList>) selectedFilters) {
                if (selectedFilter.getParameter().equalsIgnoreCase("facility_id")) {
                    idsList.add(selectedFilter.getId());
                }
            }
            String facility_ids = TextUtils.join(",", idsList);
            idsList.clear();
            for (SearchList selectedFilter : (List<SearchList>) selectedFilters) {
                if (selectedFilter.getParameter().equalsIgnoreCase("service_id")) {
                    idsList.add(selectedFilter.getId());
                }
            }
            String service_ids = TextUtils.join(",", idsList);
            idsList.clear();
            // api_id, city_id and cur_location_id come from the user session and are sent on every
            // search.
            HashMap<String, String> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("city_id", getUserSession().getSelectedCity().id);
            params.put("cur_location_id", getUserSession().getDeliveryLocation().value);
            // A group with no selected filters joins to an empty string and is left out of the
            // request entirely.
            if (!location_ids.isEmpty()) {
                params.put("location_id", location_ids);
            }
            if (!restaurant_ids.isEmpty()) {
                params.put("restaurant_id", restaurant_ids);
            }
            if (!cuisne_ids.isEmpty()) {
                params.put("cuisine_id", cuisne_ids);
            }
            if (!facility_ids.isEmpty()) {
                params.put("facility_id", facility_ids);
            }
            if (!service_ids.isEmpty()) {
                params.put("service_id", service_ids);
            }
            // The request runs on the IO scheduler and all callbacks below run on the main thread,
            // so they can touch views directly.
            createApiService().searchRestaurants(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading state shows as soon as the request is subscribed, before
                            // any data arrives.
                            resultLoader.showLoading();
                        }

                        public void handleResponse(Response response) {
                            // onNext only stores the response; parsing waits for onComplete, so
                            // only the last emitted response is used.
                            lastResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // Content is shown before parsing; if parsing throws, the catch below
                            // replaces it with an error in resultLoader.
                            resultLoader.showContent();
                            try {
                                // The session parses and caches the raw response, and the
                                // resulting JSON text is mapped by Gson onto
                                // CodesRestaurantResponse.
                                JSONObject output = getUserSession().parseResponse(lastResponse);
                                getUserSession().cacheResponse(output);
                                response = gson.fromJson(String.valueOf(output), CodesRestaurantResponse.class);
                                resultContainer.setVisibility(View.GONE);
                                // A non-empty list replaces the adapter's items. An empty one
                                // shows an empty-list state in emptyLoader instead.
                                if (response.getCodeRestaurantList().size() > 0) {
                                    emptyLoader.showContent();
                                    restaurantAdapter.clear();
                                    restaurantAdapter.addAll(response.getCodeRestaurantList());
                                    restaurantAdapter.notifyDataSetChanged();
                                } else {
                                    emptyLoader.showState(new EmptyListState(0, 2131951993));
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(resultLoader, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Under the RxJava contract onComplete does not follow onError, so a
                            // failed request only shows the error.
                            ErrorDisplay.showErrorInLayout(resultLoader, e);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building the request reach here. They are logged and
            // shown as an error in resultLoader.
            LogUtils.logError("Exception occurred while calling api", e);
            ErrorDisplay.showErrorInLayout(resultLoader, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this screen's request code adds its filter, refills the
        // filter list and reruns the search.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                SearchList searchData = data != null ? (SearchList) data.getSerializableExtra("search_data") : null;
                selectedFilters.add(searchData);
                loadRestaurants();
                filterAdapter.clear();
                filterAdapter.addAll(selectedFilters);
                filterAdapter.notifyDataSetChanged();
            }
        }
        // super is called for every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showBranches(List branches) {

    }

    @Override
    public void onFavouriteSelected(FavouriteChoiceData data) {

    }

    @Override
    public String getSelectedSort() {
        // An empty string means no sort is selected.
        return "";
    }

    /**
     * List.remove drops the first element equal to data. The filter list is refilled before the
     * search reruns, so the row updates at once.
     */
    public void removeFilter(SearchList data) {
        eventBundle = new Bundle();
        eventBundle.putString("Code_Restaurant_Screen","filter_click");
        analytics.logEvent("filter_click", eventBundle);
        selectedFilters.remove(data);
        filterAdapter.clear();
        filterAdapter.addAll(selectedFilters);
        filterAdapter.notifyDataSetChanged();
        loadRestaurants();
    }

    @Override
    public void onBranchSelected(CodeBranch data) {
        // Logs the branch's restaurant name and id before opening its details screen.
        eventBundle = new Bundle();
        eventBundle.putString("Code_Restaurant_Screen","code_rest_click");
        eventBundle.putString("rest_name",data.getRestName());
        eventBundle.putString("rest_id",data.getId());
        analytics.logEvent("code_rest_click", eventBundle);
        Intent openCodesDetails = new Intent(this, CodesDetailsActivity.class);
        openCodesDetails.putExtra(CodesDetailsActivity.EXTRA_REST_DETAILS, (CodeBranch) data);
        startActivity(openCodesDetails);
        // branchSheet is null if no restaurant has been tapped yet, so dismiss is only called on a
        // sheet that was created.
        if (branchSheet != null) {
            branchSheet.dismiss();
        }
        ActivityTransitions.slideIn(this);
    }
}
