/*
 * Shows restaurant filter choices as four pager tabs and passes the chosen set on to the next
 * screen. onCreate takes the shared selection from FilterRegistry, wires the apply and reset
 * views, and calls loadFilters. loadFilters fetches cuisine options and passes the zipped response
 * to handleResponse. handleResponse rebuilds every option list, marks options already in
 * selectedFilters, and rebuilds the tabs through setupTabs and setupViewPager. As the
 * FilterListener, the activity edits selectedFilters in place through onFilterSelected and
 * onFilterDeselected. Apply stores the list in FilterRegistry and moves on only when it is
 * non-empty. Reset installs a new empty list and rebuilds from the cached responses.
 */
package com.lorrovia.androidapp.ui.home.filters;

import app.ui.binding.TabPagerBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.filter.FilterListFragment;
import app.filter.FilterListener;
import app.filter.FilterRegistry;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.Filter;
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

public class FilterActivity extends DrawerBaseActivity implements FilterListener {
    /**
     * Raw FilterData items from the last cuisine response; handleResponse replaces this list.
     */
    List cuisineResults = new ArrayList();
    List tempFilters = new ArrayList();
    List cuisineFilters = new ArrayList();
    List tempCuisines = new ArrayList();
    List tempFoodTypes = new ArrayList();
    /**
     * The option lists are cleared and refilled rather than replaced, so tabContents and the
     * fragments built from it keep pointing at the same list objects.
     */
    List dealsFilters = new ArrayList();
    List minOrderFilters = new ArrayList();
    List deliveryFeeFilters = new ArrayList();
    /**
     * After onCreate this is the same object as FilterRegistry.selectedFilters, so callback edits
     * are visible through the registry until reset assigns a new list to both.
     */
    List selectedFilters = new ArrayList<>();
    /**
     * Set in onSubscribe for each load, so a later load through refreshContent overwrites it with
     * the newest subscription.
     */
    private Disposable filterDisposable;
    private TabPagerBinding binding;

    /**
     * Builds two fixed options of type "deals" with ids "0" and "1". An option is marked when any
     * selected entry has the same id and type, ignoring case; names are not compared. Example: a
     * selected {id "1", type "DEALS"} marks only the second option.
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
     * Same pattern as createDealsFilters, for type "delFee" with ids "0" and "1".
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
     * Builds four options of type "minOrder" with ids "0", "25", "50" and "100". Example: a
     * selected {id "50", type "minOrder"} marks only the third option, while {id "50", type
     * "delFee"} marks none, because the type differs.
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
     * The registry receives the same list object. A non-empty selection is sent to
     * FavouriteChoiceActivity under "key_filter" without finishing this screen. An empty one just
     * leaves through onBackPressed.
     */
    private void onApplyClick(View view) {
        FilterRegistry.selectedFilters = selectedFilters;
        if (selectedFilters.size() > 0) {
            Intent intent = new Intent(this, FavouriteChoiceActivity.class);
            intent.putExtra("key_filter", (Serializable) selectedFilters);
            startActivity(intent);
            return;
        }
        onBackPressed();
    }

    private void loadFilters() {
        try {
            List requests = new ArrayList();
            // Runs the single cuisine request for the session's delivery location on the
            // computation scheduler and delivers on the main thread, so the Observer callbacks
            // below can touch views.
            requests.add(createApiService().getCuisineFilters(getUserSession().getDeliveryLocation().value).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            // Zip over one source emits an Object[] of length 1 per response, and the combiner
            // passes it through unchanged, so handleResponse reads index 0.
            Observable.zip(requests, objects -> objects).subscribe(new Observer() {
                public void onNext(Object obj) {
                    onResponses((Object[]) obj);
                }

                // On failure the loader layout shows the error, and responses keeps whatever the
                // last successful load stored.
                public void onError(Throwable th) {
                    ErrorDisplay.showErrorInLayout(binding.loaderView, th);
                }

                // Runs synchronously during subscribe, so the loader appears before any response.
                public void onSubscribe(Disposable disposable) {
                    filterDisposable = disposable;
                    binding.loaderView.showLoading();
                }

                public void onComplete() {
                    binding.loaderView.hideLoading();
                }

                // Caches the array so reset can rebuild the tabs without another request.
                public void onResponses(Object[] results) {
                    binding.loaderView.hideLoading();
                    FilterActivity filterActivity = FilterActivity.this;
                    filterActivity.responses = results;
                    filterActivity.handleResponse(results);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously while building or subscribing are only logged, and
            // the screen stays without options.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Both are created in onCreate; responses stays null until the first successful load.
     */
    List tabTitles;
    HashMap tabContents;
    Object[] responses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getTopBar().setMenuNavEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle(getResources().getString(2131952017));
        selectedFilters = FilterRegistry.selectedFilters;
        binding.tabLayout.setupWithViewPager(binding.pager);

        tabTitles =  new ArrayList();
        tabContents = new HashMap();

        // The title view acts as the apply action and the subtitle view as the reset action.
        binding.titleView.setOnClickListener((v) -> onApplyClick(v));
        binding.subtitleView.setOnClickListener((v) -> onResetClick(v));
        loadFilters();
    }

    /**
     * Adds four titles in fixed order and keys each option list by its title text. Because
     * tabContents is a HashMap, two titles with the same text would leave only the last list under
     * that key.
     */
    private void setupTabs() {

        tabTitles.clear();
        tabContents.clear();

        tabTitles.add(getResources().getString(2131951883));
        tabTitles.add(getResources().getString(2131952166));
        tabTitles.add(getResources().getString(2131951921));
        tabTitles.add(getResources().getString(2131951889));

        tabContents.put(tabTitles.get(0), cuisineFilters);
        tabContents.put(tabTitles.get(1), minOrderFilters);
        tabContents.put(tabTitles.get(2), deliveryFeeFilters);
        tabContents.put(tabTitles.get(3), dealsFilters);

        // Set up the ViewPager with the sections adapter.
        setupViewPager(binding.pager);

    }


    /**
     * Clears and refills every option list from results. It runs after each load and on reset, so
     * it always reflects the current selectedFilters.
     */
    private void handleResponse(Object[] results) {
        FilterResponse filterResponse = (FilterResponse) results[0];

        this.cuisineResults = filterResponse.getResults();

        this.cuisineFilters.clear();
        this.tempCuisines.clear();
        this.deliveryFeeFilters.clear();
        this.minOrderFilters.clear();
        this.dealsFilters.clear();


        // Cuisine options are marked when a selected entry matches both id and name, ignoring
        // case; type is not compared here, unlike the fixed groups.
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

        // The fixed groups are built after clearing, so their isSelected flags come from the
        // current selection.
        this.deliveryFeeFilters.addAll(createDeliveryFeeFilters());
        this.minOrderFilters.addAll(createMinOrderFilters());
        this.dealsFilters.addAll(createDealsFilters());


        // Each call builds a new adapter with new fragments.
        setupTabs();
    }

    @Override
    public void onFilterDeselected(Filter filter) {

        // Removes only the first entry equal by name, id and type, ignoring case. onFilterSelected adds
        // without a duplicate check, so a filter added twice needs two deselects.
        for (int i = 0; i < selectedFilters.size(); i++) {
            Filter selected = (Filter) selectedFilters.get(i);
            if (selected.name.equalsIgnoreCase(filter.name) && selected.id.equalsIgnoreCase(filter.id) && selected.type.equalsIgnoreCase(filter.type)) {
                selectedFilters.remove(i);
                break;
            }
        }
    }

    @Override
    public void onFilterSelected(Filter filter) {

        selectedFilters.add(filter);
    }

    /**
     * Adds one FilterListFragment per title. Only the first tab gets the true flag, and its list
     * is looked up by the same resource string that setupTabs stored first.
     */
    private void setupViewPager(ViewPager tabViewPager) {
        // Only the current fragment is resumed
        FilterPagerAdapter pagerAdapter = new FilterPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        for (int i = 0; i < tabTitles.size(); i++) {

            if (i==0) {
                pagerAdapter.addFragment(new FilterListFragment((List) tabContents.get(getString(2131951883)), true), getString(2131951883));
            }
            else {
                pagerAdapter.addFragment(new FilterListFragment((List) tabContents.get(tabTitles.get(i)), false), (String) tabTitles.get(i));
            }

        }


        tabViewPager.setAdapter(pagerAdapter);
        // Each rebuild returns the pager to the first tab.
        tabViewPager.setCurrentItem(0);

    }

    /**
     * Keeps fragments and titles as parallel lists; addFragment appends to both, so a position
     * indexes the same page in each.
     */
    static class FilterPagerAdapter extends FragmentStatePagerAdapter {
        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public int getCount() {
            return this.fragments.size();
        }

        public FilterPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Fragments still in the list keep their index; any other object yields POSITION_NONE.
         */
        public int getItemPosition(Object obj) {
            int indexOf = this.fragments.indexOf(obj);
            if (indexOf == -1) {
                return POSITION_NONE;
            }
            return indexOf;
        }

        /**
         * Returns the stored instance instead of creating a new fragment.
         */
        public Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        public CharSequence getPageTitle(int position) {
            return (CharSequence) this.titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }


    /**
     * Rebuilds only after a finished load, because responses stays null until the first successful
     * response and handleResponse reads index 0.
     */
    private void onResetClick(View v) {
        // Clears the selection and rebuilds the tabs from the last responses
        FilterRegistry.selectedFilters = selectedFilters = new ArrayList();
        if (responses != null) {
            handleResponse(responses);
        }
    }

    @Override
    protected void refreshContent() {

        // A new load whose response rebuilds all tabs.
        loadFilters();
    }

    @Override
    protected void onDestroy() {
        // Null when loadFilters threw before subscribing.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderView;
    }
}
