/*
 * Loads one restaurant's details from the pickup endpoint or the regular endpoint, as chosen by
 * the is_pickup extra, and fills labels and two lists once the reply completes. Both loaders use
 * the same observer shape: the loader is shown on subscribe, the reply is stored in response on
 * next, and on complete the loader hides and refreshViews reads it. refreshViews writes the text
 * fields and lists the branches in one recycler. It then builds the timing rows for the other
 * recycler from a JSON string. refreshContent repeats the same fetch.
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.LoaderRecyclerBinding;

import binders.BranchViewBinder;
import binders.TimingViewBinder;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.restaurantdetails.Branch;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantDetailsData;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantDetailsResponse;

import transitions.ActivityTransitions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestDetailActivity extends DrawerBaseActivity {

    /**
     * Created in refreshViews before bindTimings runs, because bindTimings adds its rows to it.
     */
    private MultiTypeAdapter timingAdapter;
    private RestaurantDetailsResponse response;
    private String restaurantId;
    private boolean isPickup;
    private RestaurantDetailsData details;
    private LoaderRecyclerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoaderRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle(getString(2131952076));

        // Both values are read once from the launching intent; isPickup defaults to false when the
        // extra is missing, which selects the regular endpoint.
        restaurantId = getIntent().getStringExtra("restaurant_id");
        isPickup = getIntent().getBooleanExtra("is_pickup", false);

        if (isPickup) {
            fetchPickupDetails();
        } else {
            fetchRestaurantDetails();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    @Override
    protected void refreshContent() {
        if (isPickup) {
            fetchPickupDetails();
        } else {
            fetchRestaurantDetails();
        }
    }

    private void fetchRestaurantDetails() {
        try {
            // The restaurant id and the user's delivery location value both go with the request;
            // the reply is handled on the main thread so the callbacks can touch views.
            createApiService()
                    .getRestaurantDetails(restaurantId, getUserSession().getDeliveryLocation().value)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hideLoader();
                            refreshViews();
                        }

                        @Override
                        public void onNext(Object restaurantResponse) {
                            // Only stores the reply; views are filled in onComplete after the
                            // stream ends.
                            response = (RestaurantDetailsResponse) restaurantResponse;
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the loader layout shows the error and refreshViews is not
                            // called.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void fetchPickupDetails() {
        try {
            // Same flow as fetchRestaurantDetails, calling the pickup endpoint instead.
            createApiService()
                    .getPickupRestaurantDetails(restaurantId, getUserSession().getDeliveryLocation().value)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hideLoader();
                            refreshViews();
                        }

                        @Override
                        public void onNext(Object restaurantResponse) {
                            response = (RestaurantDetailsResponse) restaurantResponse;
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            binding.loaderLayout.showLoader();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void refreshViews() {
        details = response.getRestaurantDetailsData();
        binding.labelText.setText(details.getRestDetails().getName());
        binding.descriptionText.setText(details.getRestDetails().getLocation());

        // Names are joined with a comma and a space, e.g. cuisines Thai and Indian give "Thai,
        // Indian", and an empty list leaves the text empty; services and facilities follow the
        // same pattern.
        StringBuilder cuisine = new StringBuilder();
        for (int i = 0; i < details.getRestMore().getCuisines().size(); i++) {
            if (i == 0) {
                cuisine.append(details.getRestMore().getCuisines().get(i).getName());
            } else {
                cuisine.append(", ").append(details.getRestMore().getCuisines().get(i).getName());
            }
        }
        binding.footerText.setText(cuisine);

        StringBuilder service = new StringBuilder();
        for (int i = 0; i < details.getRestMore().getServices().size(); i++) {
            if (i == 0) {
                service.append(details.getRestMore().getServices().get(i).getName());
            } else {
                service.append(", ").append(details.getRestMore().getServices().get(i).getName());
            }
        }
        binding.valueText.setText(service);

        StringBuilder facilities = new StringBuilder();
        for (int i = 0; i < details.getRestMore().getFacilities().size(); i++) {
            if (i == 0) {
                facilities.append(details.getRestMore().getFacilities().get(i).getName());
            } else {
                facilities.append(", ").append(details.getRestMore().getFacilities().get(i).getName());
            }
        }
        binding.countText.setText(facilities);

        binding.titleText.setText(details.getRestDetails().getAddress());
        binding.timeText.setText(cuisine);

        // Each recycler gets a one-column vertical grid, with focus and its own nested scrolling
        // turned off.
        binding.secondRecycler.setFocusable(false);
        binding.secondRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        binding.secondRecycler.setNestedScrollingEnabled(false);

        binding.firstRecycler.setFocusable(false);
        binding.firstRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        binding.firstRecycler.setNestedScrollingEnabled(false);

        // New adapters are built on every call, so a refresh replaces the previous rows instead of
        // appending to them.
        timingAdapter = new MultiTypeAdapter(this, this);
        timingAdapter.register(RestaurantTiming.class, new TimingViewBinder());
        binding.secondRecycler.setAdapter(timingAdapter);

        MultiTypeAdapter adapter = new MultiTypeAdapter(this, this);
        adapter.register(Branch.class, new BranchViewBinder());
        binding.firstRecycler.setAdapter(adapter);
        adapter.addAll(details.getBranches());
        adapter.notifyDataSetChanged();

        bindTimings();
    }

    private void bindTimings() {
        try {
            String timing = details.getRestDetails().getTiming();
            // A missing, empty or literal "null" timing string leaves the timing list empty.
            if (!TextUtils.isEmpty(timing) && !timing.equals("null")) {
                // Escaped quotes, a backslash followed by a quote, become plain quotes so the text
                // parses as a JSON object.
                String validVal = timing.replace("\\\"", "\"");
                JSONObject jsonObject = new JSONObject(validVal);
                List<RestaurantTiming> timingList = new ArrayList<>();

                // Each top-level key is a day whose object holds "open" and "close" arrays, e.g.
                // {"Mon":{"open":["09:00"],"close":["17:00"]}} gives one row named Mon with open
                // [09:00] and close [17:00]; a missing or empty array leaves that list empty.
                Iterator<String> days = jsonObject.keys();
                while (days.hasNext()) {
                    String day = days.next();
                    ArrayList<String> startTiming = new ArrayList<>();
                    ArrayList<String> endTiming = new ArrayList<>();

                    // getJSONObject throws if a day's value is not an object, which ends the whole
                    // parse in the catch before any timing is added.
                    JSONObject jObject = jsonObject.getJSONObject(day);
                    JSONArray openArr = jObject.optJSONArray("open");
                    if (openArr != null && openArr.length() > 0) {
                        for (int i = 0; i < openArr.length(); i++) {
                            startTiming.add(openArr.getString(i));
                        }
                    }

                    JSONArray closeArr = jObject.optJSONArray("close");
                    if (closeArr != null && closeArr.length() > 0) {
                        for (int i = 0; i < closeArr.length(); i++) {
                            endTiming.add(closeArr.getString(i));
                        }
                    }

                    RestaurantTiming timings = new RestaurantTiming();
                    timings.dayName = day;
                    timings.openTime = startTiming;
                    timings.closeTime = endTiming;
                    timingList.add(timings);
                }

                timingAdapter.addAll(timingList);
                timingAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // A parse failure is only logged, so the rest of the page still shows.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    public Locale getLocale() {
        return getUserSession().getLanguage();
    }

    /**
     * Returns false until a locale has been set; otherwise compares the language code with "ar",
     * ignoring case.
     */
    public boolean isArabicLocale() {
        if (getUserSession().isLocaleSet()) {
            return getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar");
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then finish, then the closing transition from
        // ActivityTransitions.
        super.onBackPressed();
        finish();
        ActivityTransitions.applyCloseTransition(this);
    }
}
