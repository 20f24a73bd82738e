/*
 * Searches delivery restaurants and cuisines for the quick-link picker. Text in the search field
 * is debounced by one second and, when non-empty, triggers searchRestaurants with the user id, the
 * delivery location value and the query. The result is split by main type into the restaurants and
 * cuisines lists, and notifying the pager makes its two tabs rebuild their fragments from those
 * lists. Only the latest search subscription is kept, and the response field carries each result
 * from onNext to onComplete.
 */
package com.lorrovia.androidapp.ui.customize;

import android.os.Bundle;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.restsearch.RestSearchResponse;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class DeliveryQuickLinkActivity extends DrawerBaseActivity{

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private Gson gson;
    private LoaderLayout loader;
    /**
     * Written by onNext of the running search and read in that search's onComplete.
     */
    private Response response;
    private RestSearchResponse searchResponse;
    private String searchQuery;
    /**
     * Both lists start empty in the constructor, so tabs built before any search show nothing.
     * Each completed search replaces them with new lists.
     */
    private List restaurants;
    private List cuisines;
    /**
     * Holds at most the latest search request, because onSubscribe clears it before adding the new
     * one.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();
    private Disposable textChangesDisposable;

    public DeliveryQuickLinkActivity(){
        searchQuery="";
        gson = new Gson();
        restaurants= new ArrayList();
        cuisines= new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_quicklink);
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle("Choose Delivery Quick Link");
        Space space=findViewById(R.id.barSpace);
        viewPager=findViewById(R.id.delivery_search_pager);
        TextView searchView=findViewById(R.id.deliverySearchField);
        loader=findViewById(R.id.loader);
        space.setVisibility(View.GONE);
        // search one second after the text stops changing
        textChangesDisposable = RxTextView.textChanges(searchView)
                .map(charSequence -> charSequence.toString())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s-> onSearchTextChanged(searchView,s));
        searchView.requestFocus();
        DialogUtils.showKeyboard(this);
        tabLayout=findViewById(R.id.delivery_tabs);
        // TabLayout is attached before the adapter exists. setupWithViewPager follows adapter
        // changes on the pager, so the tabs pick up their titles once setupPager sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        setupPager(viewPager);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    protected void onDestroy() {
        // The text stream and any in-flight search are both disposed before super.onDestroy, so no
        // callback reaches the views afterwards.
        textChangesDisposable.dispose();
        searchDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void refreshContent() {
        if(App.isNetworkAvailable()){
            if(searchQuery.length()>0) {
                searchRestaurants();
            }
            loader.hideLoading();
        }
    }

    /**
     * Runs on the main thread because of observeOn, since debounce emits on RxJava's computation
     * scheduler. The query is reread from the field, which may hold newer text than s. Only s
     * decides whether a search runs, so an empty field leaves the previous results in place.
     */
    private void onSearchTextChanged(TextView textView, String s){
        searchQuery = textView.getText().toString();
        if (s.length() > 0) {
            searchRestaurants();
        }
    }

    private void notifyPagerAdapter(){
        pagerAdapter.notifyDataSetChanged();
    }

    private void setupPager(ViewPager pager){
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new QuickLinkListFragment(),"Restaurant");
        pagerAdapter.addFragment(new QuickLinkListFragment(),"Cuisines");
        viewPager.setAdapter(pagerAdapter);
    }

    public void searchRestaurants(){
        try {
            createApiService().searchDeliveryRestaurants(getUserSession().getUser().id,
                    getUserSession().getDeliveryLocation().value,
                    searchQuery)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                loader.hideLoading();
                                JSONObject responseJson= getUserSession().parseResponse(DeliveryQuickLinkActivity.this.response);
                                getUserSession().checkApiResponse(responseJson);
                                searchResponse = gson.fromJson(String.valueOf(responseJson),RestSearchResponse.class);
                                restaurants = new ArrayList();
                                cuisines = new ArrayList();
                                // An item whose main type equals "cuisines" goes to cuisines, and
                                // any other value, null included, goes to restaurants. For
                                // example, the types "cuisines", "restaurant", "cuisines" give 2
                                // cuisines and 1 restaurant.
                                for (SearchData data : searchResponse.getRestSearchResult()) {
                                    ("cuisines".equals(data.getMainType()) ? cuisines : restaurants).add(data);
                                }
                                notifyPagerAdapter();
                            } catch (Exception e) {
                                ErrorDisplay.showError(DeliveryQuickLinkActivity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Clearing disposes the previous search before this one is tracked, so
                            // an older, slower response cannot overwrite newer results.
                            searchDisposables.clear();
                            searchDisposables.add(d);
                        }

                        @Override
                        public void onNext(Object value) {
                            DeliveryQuickLinkActivity.this.response=(Response)value;
                        }
                    });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }

    /**
     * Two-tab adapter. The fragments added through addFragment determine the count, titles and
     * position lookups, but getItem builds the fragments that are actually returned.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments=new ArrayList<>();
        private final List<String> titles=new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds each tab's fragment from the current lists: position 0 gets restaurants and
         * position 1 gets cuisines. setupPager adds two fragments, so getCount is 2 and the blank
         * fallback fragment is not requested.
         */
        @Override
        public Fragment getItem(int position) {
            if(position==0){
                return QuickLinkListFragment.newInstance(restaurants);
            }else if(position==1){
                return QuickLinkListFragment.newInstance(cuisines);
            }
            return new QuickLinkListFragment();
        }

        @Override
        public int getItemPosition(Object object) {
            int position= fragments.indexOf(object);
            if(position==-1){
                return POSITION_NONE;
            }else {
                return position;
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * The order of calls sets the tab order, because the count and the titles come from these
         * two lists.
         */
        public void addFragment(Fragment fragment,String title){
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
