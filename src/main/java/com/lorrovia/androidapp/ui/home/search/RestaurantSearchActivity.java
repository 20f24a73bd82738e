/*
 * Runs a restaurant search screen. Text in the search input is debounced for one second, and a
 * query longer than two characters fires two requests in parallel: the first page of restaurants
 * and the carousel data. An empty query brings the recent-search chips back. Scrolling to the end
 * of the list requests pages of 15, and carousels of top offers, cuisines and brands are spliced
 * into the list at fixed positions. Sort chips and the filter sheet change sortKey and sortValue
 * and restart the search at offset zero. The activity also answers SearchSectionSheet's requests
 * for section titles and items from the last carousel response.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.foodchoice.FoodChoiceSheet;
import app.foodchoice.IndexHolder;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.RestaurantSearchBinding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.KeyboardUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.WrapContentLinearLayoutManager;
import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.lorrovia.androidapp.core.SpacingItemDecoration;
import com.lorrovia.androidapp.core.SpacingItemDecorationAlt;
import com.lorrovia.androidapp.models.ResAddToCart;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListResponse;
import com.lorrovia.androidapp.models.restsearch.RestRecentlySearchResponse;
import com.lorrovia.androidapp.models.restsearch.RestSearchResponse;
import com.lorrovia.androidapp.models.restsearch.RestSearchResult;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.lorrovia.androidapp.models.restsearch.SearchHorizontalResponse;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restauranthome.FilterSheetFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.Response;

import paging.EndlessScrollListener;

import io.reactivex.schedulers.Schedulers;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RestaurantSearchActivity extends DrawerBaseActivity
        implements SuggestionAdapter.SuggestionListener, FoodChoiceSheet.Callback,
        FilterAdapter.FilterListener, SearchSectionAdapter.SectionListener, SearchSectionSheet.SectionDataSource,
        SearchHorizontalAdapter.HorizontalListener, FilterSheetFragment.FilterSheetListener {

    private RestaurantSearchBinding binding;
    private SuggestionAdapter chipsAdapter;
    /**
     * Raw response kept by onNext of the recent-searches call and parsed in its onComplete,
     * because the parse needs the whole response to have arrived.
     */
    private Response recentResponse;
    private RestRecentlySearchResponse recentSearchResponse;
    private SearchSectionAdapter resultsAdapter;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Holds the first page after a search, then is overwritten by each later page; loadMoreResults
     * reads it in onComplete to append that page.
     */
    private RestSearchResponse searchResponse;
    /**
     * Zipped result of loadSearchResults: index 0 is the first search page, index 1 the raw
     * carousel response, matching the order the calls were added.
     */
    private Object[] searchResponses;
    /**
     * Read by the scroll listener as isLastPage. Set true when a page comes back empty or a later
     * page cannot be processed, and false after any non-empty page.
     */
    private boolean noMoreResults;
    /**
     * Read by the scroll listener as isLoading so only one extra page is requested at a time. Set
     * before each page request and cleared on completion, error, a failed call setup, or a new
     * search.
     */
    private boolean loadingMore;
    /**
     * Kept so a new search can cancel the in-flight first-page request before starting over.
     */
    private Disposable searchDisposable;
    /**
     * Kept so a new search can cancel an in-flight later-page request, stopping an old query's
     * page from being appended to new results.
     */
    private Disposable moreDisposable;
    /**
     * Offset of the last requested page, stepped by 15. Reset to 0 by every new search and stepped
     * back after a failed page.
     */
    private int pageOffset = 0;
    /**
     * Carousel lists and titles from the last search. Read when inserting carousels and by
     * getSectionTitle and getSectionItems.
     */
    private SearchHorizontalResponse horizontalResponse;
    /**
     * Together with brandsAdded, lets each carousel be inserted at most once per search; both are
     * cleared in loadSearchResults.
     */
    private boolean cuisinesAdded;
    private boolean brandsAdded;
    private FilterAdapter horizontalAdapter;
    private FilterListResponse filterListResponse;
    /**
     * Current sort value reported through getSelectedSort; it always changes together with sortValue.
     */
    private String sortKey = "";
    /**
     * Sort chips: the server filter list with a header item prepended. Stays null until
     * loadSortFilters completes.
     */
    private ArrayList sortFilters;
    private String sortValue = "";
    /**
     * Value of the last filter picked in the filter sheet, or its initial value if none was
     * picked; only onReset applies it.
     */
    private String defaultSort = "";
    private final Gson gson = new Gson();
    private RestSearchResult searchResult = new RestSearchResult();
    /**
     * Last debounced or chip-selected text. A length above two gates every search.
     */
    private String query = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.onContextReady(this);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    @Override
    protected void refreshContent() {
        // Only when the network is available: the search is rerun if the query is long enough, and
        // content is shown either way.
        if (App.isNetworkAvailable()) {
            if (query.length() > 2) {
                loadSearchResults();
            }
            binding.loader.showContent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RestaurantSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle(getString(R.string.search_placeholder));

        // Search once the input has been unchanged for a second
        RxTextView.textChanges(binding.searchInput).map(given -> given.toString())
                .debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(given -> onQueryChanged(given));
        binding.searchInput.requestFocus();

        this.chipsAdapter = new SuggestionAdapter(this);
        // Recent searches show as horizontal chips that wrap to new lines.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build();

        // One dimension resource sets both the horizontal and the vertical gap between chips.
        int chipsDecoration = getResources().getDimensionPixelOffset(R.dimen.bal_16);
        binding.recentSection.recentList.addItemDecoration(new com.beloo.widget.chipslayoutmanager.SpacingItemDecoration(chipsDecoration, chipsDecoration));
        binding.recentSection.recentList.setLayoutManager(chipsLayoutManager);
        binding.recentSection.recentList.setAdapter(chipsAdapter);

        // On a fresh activity query is still empty at this point, so the recent searches are
        // loaded.
        if (query.length() > 2) {
            loadSearchResults();
        } else {
            loadRecentSearches();
        }
        horizontalAdapter = new FilterAdapter(this);
        binding.horizontalList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.horizontalList.setAdapter(horizontalAdapter);
        // When the session language is Arabic, a different spacing decoration class is used for
        // the sort chips; both get the same arguments.
        if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
            binding.horizontalList
                    .addItemDecoration(new SpacingItemDecorationAlt(20, false));
        } else {
            binding.horizontalList
                    .addItemDecoration(new SpacingItemDecoration(20, false));
        }

        resultsAdapter = new SearchSectionAdapter(this);
        this.layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.resultsList.setLayoutManager(layoutManager);
        binding.resultsList.setAdapter(resultsAdapter);
        binding.resultsList
                .addItemDecoration(new DividerItemDecoration(this, Color.GRAY, Color.WHITE));
        // Sort filters are fetched once here; loadSearchResults and onAllSelected both read the
        // resulting sortFilters list.
        loadSortFilters();

        binding.resultsList.addOnScrollListener(new EndlessScrollListener(layoutManager) {

            @Override
            public boolean isLastPage() {
                return noMoreResults;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMore() {
                // Page requests use an "offset,count" string. The first page is "0,15", so the
                // first scroll sends "15,15" and the next sends "30,15".
                RestaurantSearchActivity.this.pageOffset += 15;
                loadingMore = true;
                loadMoreResults(RestaurantSearchActivity.this.pageOffset + ",15");
            }

        });
    }

    /**
     * Asks for the user's recent searches with the arguments 5 and "1". onComplete parses the kept
     * response through the session, caches the JSON and maps it with Gson. A non-empty list fills
     * the chips; an empty one hides the recent container. Network errors appear in the loader
     * layout, while parsing failures in onComplete are caught and leave the chips untouched.
     */
    private void loadRecentSearches() {
        try {
            createApiService().recentSearches(getUserSession().getUser().apiId, 5, "1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                            storeResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject searchJson = getUserSession().parseResponse(recentResponse);
                                getUserSession().cacheJson(searchJson);
                                recentSearchResponse = gson.fromJson(String.valueOf(searchJson), RestRecentlySearchResponse.class);
                                if (recentSearchResponse.getRecentSearch().size() > 0) {
                                    chipsAdapter.differ.submitList(recentSearchResponse.getRecentSearch());
                                } else {
                                    binding.recentSection.recentContainer.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                            }
                        }

                        public void storeResponse(Response response) {
                            recentResponse = response;
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches the filter list once. onNext keeps the typed response and onComplete turns it into
     * sortFilters, so n server filters become n+1 chips with the header first.
     */
    private void loadSortFilters() {
        try {
            createApiService().getFilterList()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                            storeFilterList((FilterListResponse) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        @Override
                        public void onComplete() {
                            sortFilters = new ArrayList<FilterListData>(filterListResponse.getFilterListData());
                            FilterListData sortHeader = new FilterListData();
                            sortHeader.setTitle(getString(R.string.sort_key));
                            // The header chip takes its title from R.string.sort_key and its value
                            // from the fixed text "Sort by".
                            sortHeader.setValue("Sort by");
                            sortFilters.add(0,sortHeader);
                        }

                        public void storeFilterList(FilterListResponse response) {
                            filterListResponse = response;
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * A one- or two-character query only updates the field. A longer one resets the sort to
     * relevance and searches. An empty one shows the recent section and hides results; INVISIBLE
     * keeps the results container's layout space.
     */
    private void onQueryChanged(String query) {
        this.query = query;
        if (query.length() > 2) {
            sortValue = "relevance";
            sortKey = "relevance";
            // Redraws the sort chips after the sort reset.
            horizontalAdapter.notifyDataSetChanged();
            loadSearchResults();
        } else if (query.isEmpty()) {
            binding.recentSection.getRoot().setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.resultsContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Setting the text fires the debounced textChanges stream, so the search runs through
     * onQueryChanged about a second later rather than directly here.
     */
    @Override
    public void onSuggestionSelected(String value) {
        this.query = value;
        binding.searchInput.setText(value);
        KeyboardUtils.hide(this);
    }

    /**
     * Combiner for zip: returns the array of emissions unchanged, ordered like the calls list
     * (search page first, carousels second).
     */
    private static Object[] passThrough(Object[] input) {
        return input;
    }

    public void loadSearchResults() {
        // Disposing both subscriptions first stops results of an earlier query or page from being
        // delivered after this search starts.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (moreDisposable != null) {
            moreDisposable.dispose();
        }
        // Resets paging and carousel state so the new query starts at offset 0 and can get its
        // carousels again.
        loadingMore = false;
        this.pageOffset = 0;
        this.brandsAdded = false;
        this.cuisinesAdded = false;
        try {
            List calls = new ArrayList<>();

            calls.add(createApiService().searchRestaurants(
                    getUserSession().getUser().apiId, getUserSession().getUser().id,
                    getUserSession().getDeliveryLocation().value, query, "0,15", sortValue)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

            calls.add(createApiService().searchHorizontal(getUserSession().getUser().apiId,
                    getUserSession().getUser().id, getUserSession().getDeliveryLocation().value, query, sortValue)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));

            // zip emits only when both calls have produced a value. An error in either call goes
            // to onError, which shows it in the loader layout.
            Observable.zip(calls, given -> passThrough((Object[]) given))
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            searchDisposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            storeResponses((Object[]) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        @Override
                        public void onComplete() {
                            // Content is shown before parsing, so a parse failure below leaves the
                            // previous list state visible and only logs the exception.
                            binding.loader.showContent();
                            try {
                                searchResponse = (RestSearchResponse) searchResponses[0];
                                Response response = (Response) searchResponses[1];
                                JSONObject jsonObject = getUserSession().parseResponse(response);
                                getUserSession().cacheJson(jsonObject);
                                horizontalResponse = gson.fromJson(String.valueOf(jsonObject), SearchHorizontalResponse.class);
                                // An empty first page marks the end of paging and shows the empty
                                // view in place of results.
                                if (!searchResponse.getRestSearchResult().isEmpty()) {
                                    noMoreResults = false;
                                    resultsAdapter.clearItems();
                                    // Top offers carousel goes after the fifth result
                                    if (searchResponse.getRestSearchResult().size() > 5) {
                                        if (!horizontalResponse.getTopOffers().isEmpty()) {
                                            SearchData data = new SearchData();
                                            data.setType(2);
                                            data.setHorizontalList(horizontalResponse.getTopOffers());
                                            searchResponse.getRestSearchResult()
                                                    .add(5, data);
                                        }
                                    }
                                    resultsAdapter.addAll(searchResponse.getRestSearchResult());
                                    binding.recentSection.getRoot().setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.resultsContainer.setVisibility(View.VISIBLE);
                                    // Sort chips appear only after a non-empty first page; the
                                    // last list submitted is a fresh copy of sortFilters.
                                    horizontalAdapter.differ.submitList(new ArrayList<FilterListData>());
                                    horizontalAdapter.differ.submitList(sortFilters);
                                    ArrayList sort = new ArrayList(sortFilters);
                                    horizontalAdapter.differ.submitList(sort);
                                } else {
                                    noMoreResults = true;
                                    binding.recentSection.getRoot().setVisibility(View.GONE);
                                    binding.resultsContainer.setVisibility(View.INVISIBLE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                LogUtils.logError("Exception occurred while calling api", ex);
                            }
                        }

                        public void storeResponses(Object[] responses) {
                            searchResponses = responses;
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches one later page at the given "offset,count" string with the current query and sort.
     * onNext keeps the page in searchResponse and onComplete appends it, then splices in the
     * cuisines and brands carousels once the list is long enough.
     */
    public void loadMoreResults(String offset) {
        try {
            createApiService().searchRestaurants(
                    getUserSession().getUser().apiId, getUserSession().getUser().id,
                    getUserSession().getDeliveryLocation().value, query, offset, sortValue)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            moreDisposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            storeSearch((RestSearchResponse) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Steps the offset back so the next scroll asks for the same page
                            // again. For example, a failed "30,15" returns pageOffset to 15, and
                            // the next loadMore raises it to 30 again.
                            pageOffset -= 15;
                            loadingMore = false;
                        }

                        @Override
                        public void onComplete() {
                            loadingMore = false;
                            try {
                                if (!searchResponse.getRestSearchResult().isEmpty()) {
                                    noMoreResults = false;
                                    resultsAdapter.addAll(searchResponse.getRestSearchResult());
                                    // Cuisines and brands carousels are inserted once, when enough results are loaded
                                    if (resultsAdapter.getItemCount() > 16 && !cuisinesAdded) {
                                        cuisinesAdded = true;
                                        if (!horizontalResponse.getCuisines().isEmpty()) {
                                            SearchData data = new SearchData();
                                            data.setType(3);
                                            data.setHorizontalList(horizontalResponse.getCuisines());
                                            resultsAdapter.addItemAt(16, data);
                                        }
                                    }
                                    if (resultsAdapter.getItemCount() > 27 && !brandsAdded) {
                                        brandsAdded = true;
                                        if (!horizontalResponse.getTopBrands().isEmpty()) {
                                            SearchData data = new SearchData();
                                            data.setType(4);
                                            data.setHorizontalList(horizontalResponse.getTopBrands());
                                            resultsAdapter.addItemAt(27, data);
                                        }
                                    }
                                } else {
                                    noMoreResults = true;
                                }
                            } catch (Exception ex) {
                                // Any failure while appending is treated as the end of paging, so
                                // the scroll listener stops asking for more.
                                noMoreResults = true;
                                LogUtils.logError("Exception occurred while calling api", ex);
                            }
                        }

                        public void storeSearch(RestSearchResponse response) {
                            searchResponse = response;
                        }
                    });

        } catch (Exception e) {
            // A call that fails to be set up clears the loading flag so scrolling can try again.
            loadingMore = false;
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onRestaurantImageClick(SearchData data, ShapeableImageView image) {
        Intent restaurantDetailsIntent = new Intent(this, RestaurantMenuActivity.class);
        restaurantDetailsIntent.putExtra("restaurant_id", data.getId());
        startActivity(restaurantDetailsIntent);
    }

    @Override
    public void onRestaurantClick(SearchData data) {
        Intent restaurantDetailsIntent = new Intent(this, RestaurantMenuActivity.class);
        restaurantDetailsIntent.putExtra("restaurant_id", data.getId());
        startActivity(restaurantDetailsIntent);
    }

    @Override
    public void reloadCart() {

    }

    @Override
    public void onAddedToCart(@Nullable ResAddToCart response, @Nullable String message, boolean isCombo) {

    }

    @Override
    public void openCart() {
        // Posts an IndexHolder with index 1 on the default EventBus for its subscribers to act on.
        EventBus.getDefault().post(new IndexHolder(1));
    }

    @Override
    public String getSelectedSort() {
        return this.sortKey;
    }

    /**
     * Opens the filter sheet with a copy of sortFilters, header item included at index 0.
     */
    @Override
    public void onAllSelected() {
        ArrayList list = new ArrayList(sortFilters);
        FilterSheetFragment sheetFragment = new FilterSheetFragment(list);
        sheetFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay);
        sheetFragment.show(getSupportFragmentManager(), sheetFragment.getTag());
    }

    @Override
    public void onFilterSelected(FilterListData filterListData) {
        // Only records the choice; it takes effect when onReset applies it.
        defaultSort = filterListData.getValue();
    }

    @Override
    public boolean isUnavailable(SearchData data) {
        // Every search item is reported as available.
        return false;
    }

    @Override
    public void onSeeAll(int sectionType) {
        SearchSectionSheet sectionSheet = new SearchSectionSheet();
        Bundle args = new Bundle();
        args.putInt("type", sectionType);
        sectionSheet.setArguments(args);
        sectionSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay);
        sectionSheet.show(getSupportFragmentManager(), sectionSheet.getTag());
    }

    @Override
    public String getSectionTitle(int type) {
        if (type == 2) {
            return horizontalResponse.getTopOffersTitle();
        } else if (type == 3) {
            return horizontalResponse.getCuisinesTitle();
        } else if (type == 4) {
            return horizontalResponse.getTopBrandsTitle();
        }
        return "";
    }

    @Override
    public List getSectionItems(int type) {
        if (type == 2) {
            return horizontalResponse.getTopOffers();
        } else if (type == 3) {
            return horizontalResponse.getCuisines();
        } else if (type == 4) {
            return horizontalResponse.getTopBrands();
        }
        return Collections.emptyList();
    }

    @Override
    public void onSortChipSelected(FilterListData filterListData) {
        sortKey = filterListData.getValue();
        sortValue = filterListData.getValue();
        loadSearchResults();
        horizontalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onApply() {
        sortValue = "relevance";
        sortKey = "relevance";
        loadSearchResults();
        horizontalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        sortValue = defaultSort;
        sortKey = defaultSort;
        loadSearchResults();
        horizontalAdapter.notifyDataSetChanged();
    }
}
