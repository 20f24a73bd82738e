/*
 * Hosts the order history screens in a ViewPager with three tabs: restaurant, grocery and gift
 * card history. onCreate reads the starting tab and the settings flag from the intent into static
 * fields. Those fields then pick the selected page and where back navigation goes after the base
 * handling. onResume reapplies the saved app language, or English when none is set, to the
 * activity's resources before resuming.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import app.grocery.history.GroceryOrderHistoryFragment;
import transitions.ActivityTransitions;
import app.grocery.history.OrderHistoryFragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.ui.giftcard.GiftCardHomeActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Restaurant, grocery and gift card order history tabs. The navigation state lives in static
 * fields, so it outlives this instance and is shared by anything that sets it.
 */
public class OrderHistoryNewActivity extends DrawerBaseActivity {

    /**
     * Tab index from the "tab" extra, default 0. It selects the first page and decides which home
     * screen back opens.
     */
    public static  int currentTab;

    public static boolean fromSettings;
    /**
     * Read and reset to false here only. When true, the next back press finishes without opening a
     * home screen.
     */
    public static boolean exitRequested;

    @Override
    protected void refreshContent() {

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    private void setupPager(ViewPager viewPager) {
        // Fragments are added in tab order, so titles line up with the positions getItem uses.
        TabPagerAdapter PagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        PagerAdapter.addFragment(new OrderHistoryFragment(), getString(R.string.restaurant_order_history));
        PagerAdapter.addFragment(new GroceryOrderHistoryFragment(), getString(R.string.grocery_order_history));
        PagerAdapter.addFragment(new GiftCardOrderListFragment(), getString(R.string.gift_card_history));
        viewPager.setAdapter(PagerAdapter);
        // Applied after the adapter is set; a value outside 0 to 2 is clamped by ViewPager.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_grocery);

        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle(getString(R.string.order_history));
        setNavigationEnabled(false);

        OrderHistoryNewActivity.currentTab = getIntent().getIntExtra("tab", 0);
        OrderHistoryNewActivity.fromSettings = getIntent().getBooleanExtra("is_from_setting", false);

        ViewPager viewPager = findViewById(R.id.order_history_pager);
        TabLayout tabLayout = findViewById(R.id.order_history_tabs);

        // The tabs are linked before the adapter exists; TabLayout picks up the adapter set in
        // setupPager and builds tabs from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        setupPager(viewPager);
    }

    static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            // The tab count comes from the addFragment calls, three in setupPager.
            return this.fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            int index = this.fragments.indexOf(object);
            // POSITION_NONE tells the adapter to drop that page and rebuild it on the next
            // notifyDataSetChanged.
            return index == -1 ? POSITION_NONE : index;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles list in addFragment order; a position past its size throws.
            return (CharSequence) this.titles.get(position);
        }

        /**
         * A new fragment is created for each position, and any position past 2 gets an empty
         * Fragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new OrderHistoryFragment();
                case 1:
                    return new GroceryOrderHistoryFragment();
                case 2:
                    return new GiftCardOrderListFragment();
                default:
                    return new Fragment();
            }
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }


    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the flags choose the follow-up. For example,
        // with exitRequested false, fromSettings false and currentTab 1, GroceryServicesActivity
        // is started; a tab of 3 or more starts nothing.
        super.onBackPressed();
        if (OrderHistoryNewActivity.exitRequested) {
            OrderHistoryNewActivity.exitRequested = false;
            finish();
        } else if (OrderHistoryNewActivity.fromSettings) {
            // Opened from settings: no home screen is started
        } else if (OrderHistoryNewActivity.currentTab == 0) {
            Intent intent = new Intent(this, RestaurantHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            ActivityTransitions.applyTransition(this);
        } else  if (OrderHistoryNewActivity.currentTab == 1) {
            startActivity(new Intent(this, GroceryServicesActivity.class));
            ActivityTransitions.applyTransition(this);
        } else if (OrderHistoryNewActivity.currentTab == 2) {
            startActivity(new Intent(this, GiftCardHomeActivity.class));
            ActivityTransitions.applyTransition(this);
        }
    }

    @Override
    protected void onResume() {
        // Falls back to English when no language has been saved.
        Locale locale = App.getApiManager().isLocaleSet() ? App.getApiManager().getLanguage() : Locale.ENGLISH;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Updated before super.onResume so resources read after this use the chosen locale and
        // layout direction.
        resources.updateConfiguration(configuration, metrics);
        super.onResume();
    }
}
