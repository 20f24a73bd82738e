/*
 * Lets the user search dine-in quick links and shows the results on two tabs, restaurants and
 * locations. Debounced typing triggers fetchQuickLinks, which calls the API with the user id,
 * delivery location and search text. It then parses the JSON into a CodeQuickLinksResponse and
 * passes it to applyResponse. That method replaces the restaurant and location lists held by the
 * activity and asks the pager to rebuild its pages, so each tab's fragment is recreated from the
 * new list.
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

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import app.ui.search.CustomizeFragment;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.customize.CodeQuickLinksResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class DineInQuickLinkActivity extends DrawerBaseActivity{
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CodeQuickLinksResponse codeQuickLinksResponse;
    /**
     * Holds the last value from onNext so that onComplete can parse it once the stream ends.
     */
    private Response response;
    /**
     * Text sent with the next request; refreshContent refetches only while it is non-empty.
     */
    private String searchText = "";
    private TabPagerAdapter pagerAdapter;
    private LoaderLayout loaderLayout;
    /**
     * Current tab data, replaced wholesale by applyResponse and read by TabPagerAdapter.getItem
     * when a page is built.
     */
    private List restaurants = new ArrayList<>();
    private List locations = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Kept so that a new search can cancel an earlier one still in flight, and so that onDestroy
     * can cancel it.
     */
    private io.reactivex.disposables.Disposable quickLinksDisposable;
    private io.reactivex.disposables.Disposable textChangesDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_actioncontact_layout);
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle("Choose Dine In Quick Link");
        Space infoContainer = findViewById(R.id.space_top);
        viewPager = findViewById(R.id.twoway_viewPager);
        TextView searchView = findViewById(R.id.editText_search);
        loaderLayout = findViewById(R.id.loaderLayout);
        infoContainer.setVisibility(View.GONE);

        // A value passes only after one second without typing, so a word typed quickly yields one
        // request; results move to the main thread because debounce emits on another scheduler and
        // the handler touches views.
        textChangesDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(searchView)
                .map(v-> v.toString())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((text) ->{onSearchTextChanged(searchView, text);});
        searchView.requestFocus();
        DialogUtils.setupWindow(this);

        {
            tabLayout = findViewById(R.id.tablayout);
            tabLayout.setupWithViewPager(viewPager);
            setupViewPager(viewPager);
        }
    }

    private void onSearchTextChanged(TextView searchView, String search) {
        // searchText is read from the field itself, while the emptiness check uses the debounced
        // value; clearing the field sends no request, so the last results stay on screen.
        searchText = searchView.getText().toString();
        if (search.length() > 0){
            fetchQuickLinks();
        }
    }

    private void applyResponse(){
        // Any exception while reading the result propagates to onComplete's catch and is shown
        // through ErrorDisplay.
        restaurants = codeQuickLinksResponse.getCodeQuickLinkResult().getRestaurants();
        locations = codeQuickLinksResponse.getCodeQuickLinkResult().getLocation();
        // This makes the pager call getItemPosition for each live page; that method explains why
        // the pages are rebuilt.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Page count and titles come from the lists filled by addFragment, while page content comes
     * from getItem, which builds a fresh CustomizeFragment from the activity's current lists.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter{
        private final List fragments = new ArrayList<>();
        private final List titles = new ArrayList<>();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Position 0 shows restaurants and position 1 shows locations, with the flag set true
            // only for locations; any other position gets an empty fragment.
            if (position == 0){
                return CustomizeFragment.newInstance(restaurants, false);
            } else if(position == 1){
                return CustomizeFragment.newInstance(locations, true);
            }
            return new CustomizeFragment();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Live pages are always instances made by getItem, never the placeholders kept in
            // fragments, so indexOf gives -1 and each page reports POSITION_NONE; the pager then
            // drops it and calls getItem again, which is how new results reach the tabs.
            int index = fragments.indexOf(object);
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are stored in step with fragments, so position 0 is Restaurant and position 1
            // is Locations.
            return (CharSequence) titles.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // These two instances only fix the page count at two and supply the titles; getItem never
        // returns them, so they are not displayed.
        pagerAdapter.addFragment(new CustomizeFragment(), "Restaurant");
        pagerAdapter.addFragment(new CustomizeFragment(), "Locations");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void refreshContent() {
        // Without a network nothing happens; with one, content is shown even when no search text
        // has been entered.
        if(App.isNetworkAvailable()){
            if(searchText.length() > 0){
                fetchQuickLinks();
            }
            loaderLayout.showContent();
        }
    }

    public void fetchQuickLinks() {
        try {
            // An exception thrown while building the call, for example from the session getters,
            // goes to the outer catch and is only logged.
            createApiService().getDineInQuickLinks(getUserSession().getUser().id, getUserSession().getDeliveryLocation().value, searchText).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onNext(Response value) {
                    response = value;
                }

                @Override
                public void onComplete() {
                    try {
                        loaderLayout.showContent();
                        // Parsing runs on the main thread using the response kept by onNext; a
                        // failed API check throws and is shown to the user.
                        JSONObject jsonResponse = getUserSession().parseResponse(response);
                        getUserSession().checkApiResponse(jsonResponse);
                        codeQuickLinksResponse = gson.fromJson(String.valueOf(jsonResponse), CodeQuickLinksResponse.class);
                        applyResponse();
                    } catch (Exception e) {
                        ErrorDisplay.showError(DineInQuickLinkActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    // Cancelling the previous subscription here means only the newest search can
                    // deliver, so a slow older reply cannot overwrite newer results.
                    if (quickLinksDisposable != null) {
                        quickLinksDisposable.dispose();
                    }
                    quickLinksDisposable = disposable;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loaderLayout, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void onDestroy() {
        // The text subscription is always created in onCreate, while the request subscription
        // exists only after a first fetch, hence the null check.
        textChangesDisposable.dispose();
        if (quickLinksDisposable != null) {
            quickLinksDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
