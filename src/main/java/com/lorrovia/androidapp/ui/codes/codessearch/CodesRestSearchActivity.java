/*
 * Runs a debounced search over codes restaurants, cuisines and locations as the user types, and
 * shows the results in three tabs of a view pager. While the input is empty, a panel of
 * recent-search chips is shown instead. Text changes flow through onSearchTextChanged to
 * searchCodes, whose response is parsed into codeSearchResponse and copied by showResults into the
 * three list fields that SearchPagerAdapter.getItem reads when it rebuilds the tabs. Tapping a
 * chip writes its text into the input, which feeds the same debounced path. Picking an entry on
 * any tab opens CodeRestaurantActivity with a trimmed copy of that entry.
 */
package com.lorrovia.androidapp.ui.codes.codessearch;

import searchresults.SearchResultListener;
import searchresults.SearchResultsFragment;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.TabbedPagerBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.codessearch.CodeSearchResponse;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.models.restsearch.RestRecentlySearchResponse;
import com.lorrovia.androidapp.ui.home.search.SuggestionAdapter;
import com.lorrovia.androidapp.ui.home.search.SuggestionAdapter.SuggestionListener;
import com.google.gson.Gson;

import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding2.widget.RxTextView;

import transitions.ActivityTransitions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements both the chip listener and the result listener, and the three result callbacks all
 * open the same screen.
 */
public class CodesRestSearchActivity extends DrawerBaseActivity implements SuggestionListener, SearchResultListener {

    private TabbedPagerBinding binding;
    /**
     * These are the result lists, one per tab. They are null until the first successful search,
     * and getItem reads them each time the pager rebuilds a tab.
     */
    private List restaurants;
    /**
     * Holds the last response emitted to the search observer, which its onComplete reads back.
     */
    private Response response;
    private List cuisines;
    private List locations;
    private int pageSize = 20;
    private final Gson gson = new Gson();
    private RestRecentlySearchResponse recentSearchResponse;
    private SuggestionAdapter suggestionAdapter;
    private SearchPagerAdapter pagerAdapter;
    private String searchText;
    private CodeSearchResponse codeSearchResponse;
    /**
     * Subscription for the debounced text stream, disposed in onDestroy.
     */
    private Disposable textChangesDisposable;
    /**
     * Held so onDestroy can cancel a search that is still in flight.
     */
    private Disposable searchDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabbedPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle(getString(R.string.search));

        // setupWithViewPager listens for the adapter that setupPager sets next, and builds one tab
        // for each page title.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupPager(binding.viewPager);

        // RxTextView emits the current text on subscribe and on each edit. Debounce passes a value
        // only after one second without edits, so typing a word quickly yields a single search.
        // Debounce emits on a background scheduler, so the stream switches to the main thread
        // before any view is touched.
        textChangesDisposable = RxTextView.textChanges(binding.searchInput)
                .map(Object::toString)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);

        // Recent searches are shown as wrapping horizontal chips, spaced by dimen8 on both axes.
        suggestionAdapter = new SuggestionAdapter(this);
        ChipsLayoutManager cm = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.includedPanel.recyclerView.addItemDecoration(
                new SpacingItemDecoration(
                        getResources()
                                .getDimensionPixelOffset(R.dimen.dimen8),
                        getResources()
                                .getDimensionPixelOffset(R.dimen.dimen8))
        );
        binding.includedPanel.recyclerView.setLayoutManager(cm);
        binding.includedPanel.recyclerView.setAdapter(suggestionAdapter);

        loadRecentSearches();
    }

    /**
     * Loads recent searches into the chip adapter. The observer keeps the last emitted response
     * and parses it only in onComplete, once the stream has finished.
     */
    private void loadRecentSearches() {
        try {
            createApiService().getRecentCodesSearch(
                    getUserSession().getUser().apiId,
                    5,
                    "1",
                    getUserSession().getUser().id
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        private Response result;

                        @Override
                        public void onNext(Response response) {
                            result = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject res = getUserSession().parseResponse(result);
                                getUserSession().checkApiResponse(res);

                                recentSearchResponse = gson.fromJson(String.valueOf(res), RestRecentlySearchResponse.class);
                                // When there are entries, the chips are submitted through the
                                // adapter's differ. An empty list leaves the adapter unchanged and
                                // sets emptyState to GONE.
                                if (recentSearchResponse.getRecentSearch().size() > 0) {
                                    suggestionAdapter.differ.submitList(recentSearchResponse.getRecentSearch());

                                } else {
                                    binding.includedPanel.emptyState.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Recent searches are optional, so a bad response is ignored
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stream errors go to the loader layout, while parse errors in
                            // onComplete are dropped.
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is being built, before any subscription, are
            // only logged.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Non-empty text starts a search. Empty text hides the result tabs and the header and brings
     * back the recent-search panel. searchText is read from the input itself, and searchCodes
     * sends it as the query.
     */
    private void onSearchTextChanged(String text) {
        searchText = binding.searchInput.getText().toString();

        if (text.length() > 0) {
            searchCodes();

        } else {
            binding.leftPanel.setVisibility(View.GONE);
            binding.includedPanel.getRoot().setVisibility(View.VISIBLE);
            binding.headerText.setVisibility(View.GONE);
        }
    }

    private void showResults() {
        // The lists are set before pagerAdapter.notifyDataSetChanged() because the adapter's getItem builds each tab from
        // these fields.
        restaurants = codeSearchResponse.getResults().getRestaurants().getSearchList();
        cuisines = codeSearchResponse.getResults().getCuisines().getSearchList();
        locations = codeSearchResponse.getResults().getLocations().getSearchList();
        pagerAdapter.notifyDataSetChanged();

        // This mirrors the empty-text branch: the results panel is made visible and the
        // recent-search panel is hidden.
        binding.leftPanel.setVisibility(View.VISIBLE);
        binding.includedPanel.getRoot().setVisibility(View.GONE);
        binding.headerText.setVisibility(View.GONE);
    }

    /**
     * The tab order added here (Locations, Restaurants, Cuisines) must match positions 0, 1 and 2
     * in getItem, or the tab titles will label the wrong lists.
     */
    private void setupPager(ViewPager viewPager) {
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SearchResultsFragment(), "Locations");
        pagerAdapter.addFragment(new SearchResultsFragment(), "Restaurants");
        pagerAdapter.addFragment(new SearchResultsFragment(), "Cuisines");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onSuggestionSelected(String suggestion) {
        // Setting the input text fires the text-change stream, so the search runs after the
        // one-second debounce rather than here.
        this.searchText = suggestion;
        binding.searchInput.setText(suggestion);
        DialogUtils.hideKeyboard(this);
    }

    @Override
    public void onRestaurantSelected(SearchList restaurant) {
        // Only id, parameter and name are copied into a new SearchList before it is passed as the
        // extra. The cuisine and location callbacks do the same and open the same screen.
        SearchList locationSelected = new SearchList();
        locationSelected.setId(restaurant.getId());
        locationSelected.setParameter(restaurant.getParameter());
        locationSelected.setName(restaurant.getName());

        Intent intent = new Intent(CodesRestSearchActivity.this, CodeRestaurantActivity.class);
        intent.putExtra(CodeRestaurantActivity.SEARCH_DATA_KEY, locationSelected);
        startActivity(intent);
        ActivityTransitions.applyTransition(this);
    }

    @Override
    public void onCuisineSelected(SearchList cuisine) {
        SearchList cuisineSelected = new SearchList();
        cuisineSelected.setId(cuisine.getId());
        cuisineSelected.setParameter(cuisine.getParameter());
        cuisineSelected.setName(cuisine.getName());

        Intent intent = new Intent(CodesRestSearchActivity.this, CodeRestaurantActivity.class);
        intent.putExtra(CodeRestaurantActivity.SEARCH_DATA_KEY, cuisineSelected);
        startActivity(intent);
        ActivityTransitions.applyTransition(this);
    }

    @Override
    public void onLocationSelected(SearchList location) {
        SearchList locationSelected = new SearchList();
        locationSelected.setId(location.getId());
        locationSelected.setParameter(location.getParameter());
        locationSelected.setName(location.getName());

        Intent intent = new Intent(CodesRestSearchActivity.this, CodeRestaurantActivity.class);
        intent.putExtra(CodeRestaurantActivity.SEARCH_DATA_KEY, locationSelected);
        startActivity(intent);
        ActivityTransitions.applyTransition(this);
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void onDestroy() {
        // Disposing both streams stops a late debounce emission or a search completion from
        // touching the views of a destroyed activity.
        if (textChangesDisposable != null) {
            textChangesDisposable.dispose();
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Each call builds a new LoaderLayout rather than returning one from the binding.
        return new LoaderLayout(this);
    }

    public String getSearchTitle() {
        return getUserSession().getUser().name;
    }

    /**
     * Each call starts its own request and disposes the previous one, so only the latest query
     * decides what is shown.
     */
    public void searchCodes() {
        try {
            // The query is made of both user ids plus the current searchText. The response is
            // stored in the activity's response field and parsed once the stream completes.
            createApiService().searchCodeRestaurants(
                    getUserSession().getUser().apiId,
                            getUserSession().getUser().id,
                            searchText)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            CodesRestSearchActivity.this.response = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject res = getUserSession().parseResponse(CodesRestSearchActivity.this.response);
                                getUserSession().checkApiResponse(res);

                                codeSearchResponse = gson.fromJson(String.valueOf(res), CodeSearchResponse.class);
                                showResults();

                            } catch (Exception e) {
                                // Failures in parsing or in checkApiResponse are reported through
                                // ErrorDisplay.showError, while stream errors go to the loader
                                // layout.
                                ErrorDisplay.showError(CodesRestSearchActivity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (searchDisposable != null) {
                                searchDisposable.dispose();
                            }
                            searchDisposable = disposable;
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
     * The fragments list holds placeholders used only for the count, titles and position lookup.
     * The tab content comes from getItem.
     */
    class SearchPagerAdapter extends FragmentStatePagerAdapter {

        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return SearchResultsFragment.newInstance("location", locations);
            } else if (position == 1) {

                return SearchResultsFragment.newInstance("restaurant", restaurants);
            } else {

                return SearchResultsFragment.newInstance("cuisines", cuisines);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments returned by getItem are not in the placeholder list, so indexOf gives -1
            // and the method returns POSITION_NONE. That makes the notifyDataSetChanged call in
            // showResults drop each tab and call getItem again with the new lists.
            int index = fragments.indexOf(object);
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }

        /**
         * Fragments and titles are appended together, so index i of titles names page i.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The count follows the placeholders, which number three after setupPager.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }
}
