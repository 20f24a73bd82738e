/*
 * Builds a two-tab filter screen, cuisines and deals, for pickup restaurants and passes the chosen
 * filters on to the restaurant list. Cuisine options come from one API call wrapped in zip. Each
 * response rebuilds the cuisine and deal lists, marks entries already in selectedFilters, and
 * installs a fresh pager adapter. selectedFilters is the list object taken from FilterRegistry on
 * creation, so the fragments' select and deselect callbacks change that shared list directly.
 * Apply writes it back to the registry; the reset action replaces it with an empty list and
 * redraws from the last response.
 */
package com.lorrovia.androidapp.ui.pickup.pickupfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.TabbedLoaderBinding;
import app.error.ErrorDisplay;
import app.filter.FilterListFragment;
import app.filter.FilterListener;
import app.filter.FilterRegistry;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.restaurantfilter.FilterData;
import com.lorrovia.androidapp.models.restaurantfilter.FilterResponse;
import com.lorrovia.androidapp.ui.pickup.pickuprestlist.PickupRestListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

public class PickupFilterActivity extends DrawerBaseActivity implements FilterListener {

    /**
     * Raw cuisine results from the last response; the Filter lists below are cleared and refilled
     * on every redraw.
     */
    List cuisineResults = new ArrayList();
    List<Filter> cuisineFilters = new ArrayList();
    List<Filter> pendingFilters = new ArrayList();
    List<Filter> dealFilters = new ArrayList<>();
    List<Filter> selectedFilters = new ArrayList();
    /**
     * Tab titles, plus a map from each title to its Filter list. setupPager reads the map using
     * the same string resources, so the keys and the lookups must stay in step.
     */
    List tabTitles;
    HashMap tabFilters;
    /**
     * Kept so the reset action can rebuild the tabs without another request.
     */
    Object[] lastResponseResults;
    private TabbedLoaderBinding binding;
    /**
     * Holds the filter subscription so that onDestroy can dispose of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void refreshContent() {
        loadFilters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TabbedLoaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle(getResources().getString(R.string.go_pickup_filter_title));
        // Takes the registry's list object rather than a copy, so select and deselect callbacks
        // edit the registry's list in place.
        selectedFilters = FilterRegistry.allFilters;

        binding.tabs.setupWithViewPager(binding.pager);
        tabTitles = new ArrayList();
        tabFilters = new HashMap();

        // The title text acts as the apply button, and the subtitle text triggers the reset in
        // openChat.
        binding.titleText.setOnClickListener(this::onApplyClicked);
        binding.subtitleText.setOnClickListener(this::openChat);

        loadFilters();

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the response callbacks from touching the binding after the activity
        // is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Builds the two fixed deal filters, with ids "0" and "1" and type deals. Each is marked
     * selected when selectedFilters holds an entry with the same id and type, ignoring case; the
     * name is not compared. The local list shadows the field, and the caller copies it in with
     * addAll.
     */
    private List createDealFilters() {
        List dealFilters = new ArrayList();

        Filter veg = new Filter();
        veg.id = "0";
        veg.name = getResources().getString(R.string.filter_tag_veg);
        veg.type = "deals";
        for (Filter filter : selectedFilters) {
            if (filter.id.equalsIgnoreCase(veg.id) && filter.type.equalsIgnoreCase(veg.type))
                veg.isSelected = true;
        }
        dealFilters.add(veg);

        Filter delivery = new Filter();
        delivery.id = "1";
        delivery.name = getResources().getString(R.string.filter_tag_hoteldiscounted);
        delivery.type = "deals";
        for (Filter filter : selectedFilters) {
            if (filter.id.equalsIgnoreCase(delivery.id) && filter.type.equalsIgnoreCase(delivery.type))
                delivery.isSelected = true;
        }
        dealFilters.add(delivery);

        return dealFilters;
    }

    // Passes the combined results through unchanged
    private static Object[] identityResults(Object[] results) {
        return results;
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Appends without a duplicate check, so a filter reported twice is stored twice.
        selectedFilters.add(filter);
    }

    @Override
    public void onFilterDeselected(Filter filter) {
        // Matches on name and id, ignoring case but not comparing type, and removes only the first
        // match; a filter added twice needs two deselections.
        for (int i = 0; i < selectedFilters.size(); i++) {
            if (selectedFilters.get(i).name.equalsIgnoreCase(filter.name) && selectedFilters.get(i).id.equalsIgnoreCase(filter.id)) {
                selectedFilters.remove(i);
                break;
            }
        }
    }

    private void onApplyClicked(View view) {
        // Written back before the branch, so the registry holds this list even when it is empty.
        FilterRegistry.allFilters = selectedFilters;
        if (selectedFilters.size() > 0) {
            Intent intent = new Intent(this, PickupRestListActivity.class);
            // Passed as a Serializable extra, which requires the list's runtime class to be
            // serializable; the ArrayList created in openChat is.
            intent.putExtra("key_filter", (Serializable) selectedFilters);
            startActivity(intent);
        } else {
            // With nothing selected the screen closes instead of opening the restaurant list.
            onBackPressed();
        }
    }

    private void loadFilters() {
        try {

            List requests = new ArrayList();
            // Cuisines for the current delivery location, fetched on the computation scheduler
            // with results delivered on the main thread.
            requests.add(
                    createApiService().getCuisineFilters(getUserSession().getDeliveryLocation().value)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            );


            // zip over a one-element list emits one Object[] of length 1 per response, so
            // results[0] is the cuisine FilterResponse; each added request would fill the next
            // index.
            Observable.zip(requests, results -> identityResults((Object[]) results))
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            binding.loader.hideLoading();
                        }

                        @Override
                        public void onNext(Object results) {
                            handleResponse((Object[]) results);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // Registering the disposable lets onDestroy cancel the request.
                            disposables.add(disposable);
                            binding.loader.showLoading();
                        }

                        public void handleResponse(Object[] results) {
                            // The loader is hidden here and again in onComplete, which follows for
                            // a normal response.
                            binding.loader.hideLoading();
                            PickupFilterActivity.this.lastResponseResults = results;
                            PickupFilterActivity.this.applyCuisineResults(results);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the loader shows the error, and the tabs keep whatever
                            // they last held.
                            ErrorDisplay.showErrorInLayout(binding.loader, throwable);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void refreshTabData() {
        // Both collections are emptied first, so repeated responses never stack extra tabs.
        tabTitles.clear();
        tabFilters.clear();
        tabTitles.add(getResources().getString(R.string.filter_tag_cuisines));
        tabTitles.add(getResources().getString(R.string.filter_tag_deals));
        tabFilters.put(tabTitles.get(0), cuisineFilters);
        tabFilters.put(tabTitles.get(1), dealFilters);

        setupPager(binding.pager);
    }

    /**
     * Casts results[0] to FilterResponse and turns every cuisine into a Filter of type cuisines. A
     * cuisine is marked selected when selectedFilters holds one with the same id and name,
     * ignoring case. Clearing and refilling the field lists keeps the same list objects, so the
     * map entries in refreshTabData point at the refreshed data.
     */
    private void applyCuisineResults(Object[] results) {

        FilterResponse cuisineResponse = ((FilterResponse) results[0]);
        cuisineResults = cuisineResponse.getResults();

        cuisineFilters.clear();
        pendingFilters.clear();
        dealFilters.clear();

        for (FilterData filterData : (List<FilterData>) cuisineResults) {
            Filter filter = new Filter();
            filter.id = filterData.getValue();
            filter.name = filterData.getLabel();
            filter.type = "cuisines";
            for (Filter filters : selectedFilters) {
                if (filters.id.equalsIgnoreCase(filter.id) && filters.name.equalsIgnoreCase(filter.name))
                    filter.isSelected = true;
            }
            cuisineFilters.add(filter);
        }
        dealFilters.addAll(createDealFilters());
        refreshTabData();
    }

    private void setupPager(ViewPager pager) {
        // A new adapter on every call makes the pager rebuild both pages from the current lists;
        // with this behavior only the visible page's fragment is resumed.
        FilterPagerAdapter adapter = new FilterPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addPage(new FilterListFragment(
                (List) tabFilters.get(getString(R.string.filter_tag_cuisines)),
                true
        ), getString(R.string.filter_tag_cuisines));

        adapter.addPage(new FilterListFragment(
                (List) tabFilters.get(getString(R.string.filter_tag_deals)),
                false
        ), getString(R.string.filter_tag_deals));
        pager.setAdapter(adapter);
        // The pager always returns to the cuisines tab after a redraw.
        pager.setCurrentItem(0);
    }

    private void openChat(View view) {
        // Drops every selection by giving both the activity and the registry a new empty list,
        // then redraws from the last response so no entry stays marked. Before any response has
        // arrived, only the lists are reset.
        this.selectedFilters = new ArrayList();
        FilterRegistry.allFilters = this.selectedFilters;
        if (lastResponseResults != null) {
            applyCuisineResults(lastResponseResults);
        }
    }

    /**
     * Keeps fragments and titles in parallel lists, so index i of each belongs to the same page;
     * addPage keeps the two aligned.
     */
    static class FilterPagerAdapter extends FragmentStatePagerAdapter {

        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public FilterPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment not in the list reports POSITION_NONE, which lets the pager drop it.
            int position = fragments.indexOf(object);
            return position == -1 ? POSITION_NONE : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public void addPage(Fragment fragment,String title){
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
