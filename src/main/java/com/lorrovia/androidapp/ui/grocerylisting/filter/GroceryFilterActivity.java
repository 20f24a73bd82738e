/*
 * Builds a tabbed grocery filter screen with sort, price, brand and deal options. Each option is a
 * Filter that is marked selected when its id matches an entry in the shared selectedFilters list,
 * and each tab's options go to their own FilterListFragment in a ViewPager. The fragments report
 * choices back through the FilterListener callbacks, which edit selectedFilters. Applying sets
 * GroceryNewActivity.isFilterApplied and returns the list to the caller under the
 * "selected_filter" extra with RESULT_OK. Clearing resets the flag, empties the list and rebuilds
 * every tab.
 */
package com.lorrovia.androidapp.ui.grocerylisting.filter;

import app.ui.binding.TabPagerBinding2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.DrawerBaseActivity;
import app.filter.FilterListFragment;
import app.filter.FilterListener;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.grocery.GroceryBrandName;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryNewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroceryFilterActivity extends DrawerBaseActivity implements
        View.OnClickListener,
        FilterListener {

    /**
     * Holds the four tab titles in page order; populateTabs clears and refills it, so onCreate
     * must create it first.
     */
    List tabTitles;
    /**
     * Maps each tab title to that tab's Filter list; setupViewPager looks entries up by the same
     * literal titles.
     */
    HashMap tabFilters;
    private TabPagerBinding2 binding;
    /**
     * Replaced in onCreate by the caller's "selected_filter" extra; every builder and callback
     * reads it, so that extra has to be present.
     */
    List selectedFilters = new ArrayList<>();
    private List brandNames = new ArrayList<>();

    /**
     * Brand options get type "2" and an id equal to their index in brandNames, so the third brand
     * gets id "2".
     */
    private List buildBrandFilters() {
        List filters = new ArrayList();
        for (int i = 0; i < brandNames.size(); i++) {
            Filter filter = new Filter();
            filter.name = ((GroceryBrandName) brandNames.get(i)).getBrandName();
            filter.type = "2";
            filter.id = "" + i;
            // Marks the option selected if any selected entry has the same id, compared without
            // case; matching ignores name and type.
            for (Filter selectedFilter : (List<Filter>) selectedFilters) {
                if (selectedFilter.id.equalsIgnoreCase(filter.id))
                    filter.isSelected = true;
            }

            filters.add(filter);
        }
        return filters;
    }

    /**
     * Deal options use type "3" and ids 3001 to 3003, then get the same id-matching selection
     * pass.
     */
    private List buildDealFilters() {
        List filters = new ArrayList();
        Filter one = new Filter();
        one.name = "Below 10%";
        one.type = "3";
        one.id = "3001";
        filters.add(one);

        Filter two = new Filter();
        two.name = "10% to 50%";
        two.type = "3";
        two.id = "3002";
        filters.add(two);

        Filter three = new Filter();
        three.name = "50% and Above";
        three.type = "3";
        three.id = "3003";
        filters.add(three);
        for (Filter filter : (List<Filter>) filters) {
            for (Filter selectedFilter : (List<Filter>) selectedFilters) {
                if (selectedFilter.id.equalsIgnoreCase(filter.id))
                    filter.isSelected = true;
            }
        }
        return filters;
    }

    /**
     * Price options use type "0" and ids 2001 to 2003.
     */
    private List buildPriceFilters() {
        List filters = new ArrayList();
        Filter one = new Filter();
        one.name = "Below 10 AED";
        one.type = "0";
        one.id = "2001";
        filters.add(one);

        Filter two = new Filter();
        two.name = "10 AED - 50 AED";
        two.type = "0";
        two.id = "2002";
        filters.add(two);

        Filter three = new Filter();
        three.name = "50 AED and Above";
        three.type = "0";
        three.id = "2003";
        filters.add(three);
        for (Filter filter : (List<Filter>) filters) {
            for (Filter selectedFilter : (List<Filter>) selectedFilters) {
                if (selectedFilter.id.equalsIgnoreCase(filter.id))
                    filter.isSelected = true;
            }
        }
        return filters;
    }

    /**
     * Sort options use type "1" and ids 1001 and 1002.
     */
    private List buildSortFilters() {
        List filters = new ArrayList();
        Filter one = new Filter();
        one.name = "A-Z";
        one.type = "1";
        one.id = "1001";
        filters.add(one);

        Filter two = new Filter();
        two.name = "Z-A";
        two.type = "1";
        two.id = "1002";
        filters.add(two);
        for (Filter filter : (List<Filter>) filters) {
            for (Filter selectedFilter : (List<Filter>) selectedFilters) {
                if (selectedFilter.id.equalsIgnoreCase(filter.id))
                    filter.isSelected = true;
            }
        }
        return filters;
    }

    /**
     * Does the same as the clear button: assigns a fresh empty list and rebuilds the tabs so no
     * option shows as selected.
     */
    private void onClearClick(View view) {
        GroceryNewActivity.isFilterApplied = false;
        selectedFilters = new ArrayList();
        populateTabs();
    }

    private void populateTabs() {
        tabTitles.clear();
        tabFilters.clear();
        tabTitles.add("Sort By");
        tabTitles.add("Price");
        tabTitles.add("Brand");
        tabTitles.add("Deals");
        List sortFilters = new ArrayList();
        List priceFilters = new ArrayList();
        List brandFilters = new ArrayList();
        List dealFilters = new ArrayList();
        sortFilters.addAll(buildSortFilters());
        priceFilters.addAll(buildPriceFilters());
        brandFilters.addAll(buildBrandFilters());
        dealFilters.addAll(buildDealFilters());
        // The four lists are keyed by the titles just added, which are the strings setupViewPager
        // asks for.
        tabFilters.put((String) tabTitles.get(0), sortFilters);
        tabFilters.put((String) tabTitles.get(1), priceFilters);
        tabFilters.put((String) tabTitles.get(2), brandFilters);
        tabFilters.put((String) tabTitles.get(3), dealFilters);
        // Each call builds a new adapter and new fragments, so a clear discards every page's
        // previous state.
        final ViewPager pager = binding.pagerView;
        setupViewPager(pager);
    }

    @Override
    protected void refreshContent() {

    }

    private void setupViewPager(ViewPager pager) {
        // With this behaviour only the visible page is moved to the resumed state.
        FilterPagerAdapter adapter =
                new FilterPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new FilterListFragment((List) tabFilters.get("Sort By"), false), "Sort By");
        adapter.addFragment(new FilterListFragment((List) tabFilters.get("Price"), false), "Price");
        // Only the Brand tab passes true as the second argument.
        adapter.addFragment(new FilterListFragment((List) tabFilters.get("Brand"), true), "Brand");
        adapter.addFragment(new FilterListFragment((List) tabFilters.get("Deals"), false), "Deals");
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
    }

    private void onApplyClick(View view) {
        // Tapping the title also applies the current selection.
        GroceryNewActivity.isFilterApplied = true;
        Intent intent = new Intent();
        // Uses the same key that onCreate reads, so the caller can pass this list back when it
        // reopens the screen.
        intent.putExtra("selected_filter", (Serializable) selectedFilters);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFilterDeselected(Filter filter) {
        // Removes only the first entry whose id matches, compared without case; if no entry
        // matches, nothing changes.
        for (int i = 0; i < selectedFilters.size(); i++) {
            if (((Filter) selectedFilters.get(i)).id.equalsIgnoreCase(filter.id)) {
                selectedFilters.remove(i);
                break;
            }
        }
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Sort, price and deal types each keep a single choice. For example, with 2001 selected,
        // choosing 2002 finds the type "0" entry, removes it and appends 2002. Brand entries (type
        // "2") fail the first check, so brands accumulate.
        for (int i = 0; i < selectedFilters.size(); i++) {
            if (((Filter) selectedFilters.get(i)).type.equalsIgnoreCase("1") ||
                    ((Filter) selectedFilters.get(i)).type.equalsIgnoreCase("0") ||
                    ((Filter) selectedFilters.get(i)).type.equalsIgnoreCase("3")) {
                // The loop removes at most one same-type entry and then stops.
                if (((Filter) selectedFilters.get(i)).type.equalsIgnoreCase(filter.type)) {
                    selectedFilters.remove(i);
                    break;
                }
            }
        }

        // The new filter is appended whether or not a match was removed.
        selectedFilters.add(filter);
    }

    @Override
    public void onClick(View v) {
        // R.id values are compared in a switch, so they must be compile-time constants in this
        // module.
        switch (v.getId()) {
            case R.id.apply_btn:
                GroceryNewActivity.isFilterApplied = true;
                // An empty selection is still returned with RESULT_OK, so the caller receives an
                // empty list rather than a cancelled result.
                if (selectedFilters.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("selected_filter", (Serializable) selectedFilters);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selected_filter", (Serializable) selectedFilters);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // Clearing keeps the screen open so the user can pick again before applying.
            case R.id.clear_btn:
                GroceryNewActivity.isFilterApplied = false;
                selectedFilters = new ArrayList();
                populateTabs();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding2.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);
        // The screen disables menu navigation and hides the cart in the top bar.
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle("Filter");
        // The tab layout takes its labels from the adapter's getPageTitle each time the pager gets
        // a new adapter.
        binding.tabLayout.setupWithViewPager(binding.pagerView);
        // Both extras are read before populateTabs, because the builders iterate selectedFilters
        // and brandNames.
        selectedFilters = (List) getIntent().getSerializableExtra("selected_filter");
        brandNames = (List) getIntent().getSerializableExtra("brand_name");

        // The subtitle acts as a clear action and the title as an apply action.
        binding.subtitleText.setOnClickListener(v -> onClearClick(v));//clear filters
        binding.titleText.setOnClickListener(v -> onApplyClick(v));
        tabTitles = new ArrayList();
        tabFilters = new HashMap();
        populateTabs();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Supplies the binding's loader view to DrawerBaseActivity.
        return this.binding.loaderView;
    }

    /**
     * Keeps pages and titles in two parallel lists, so index i of one always belongs to index i of
     * the other.
     */
    static class FilterPagerAdapter extends FragmentStatePagerAdapter {
        private final List fragments = new ArrayList<>();
        private final List titles = new ArrayList<>();

        public FilterPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // An object not in the list gives POSITION_NONE. Otherwise its index is returned.
            int i = fragments.indexOf(object);
            if (i == -1)
                return POSITION_NONE;
            else
                return i;
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return (CharSequence) titles.get(pos);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        /**
         * Both lists grow together; setupViewPager adds all four pages before calling setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
