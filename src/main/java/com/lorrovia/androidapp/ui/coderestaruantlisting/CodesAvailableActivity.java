/*
 * Shows a one-column list of restaurants fetched from the codes API, and lets the user open a
 * restaurant's branches in a bottom sheet and then a branch's detail screen. onCreate sets up the
 * top bar and the list, then loadRestaurants sends a request built from the user session. The Rx
 * observer keeps the latest response in lastResponse and parses it only in onComplete, then either
 * fills the adapter or shows the empty text. showBranches builds a fresh bottom sheet for one
 * restaurant, and onBranchClick opens the detail screen for the chosen branch and dismisses that
 * sheet. refreshContent reruns the same load, and onDestroy disposes the pending subscription.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import binders.RestaurantBinder;
import branches.BranchBinder;
import branches.RestaurantListListener;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesRestaurantResponse;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import listing.ListStateListener;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import io.reactivex.Observer;

import org.json.JSONObject;

import app.ui.reviewgallery.ClickHandlerBase;
import app.ui.reviewgallery.TabKeys;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;
import transitions.ActivityTransitions;

public class CodesAvailableActivity extends DrawerBaseActivity implements ListStateListener, RestaurantListListener {

    private Gson gson = new Gson();
    private MultiTypeAdapter restaurantAdapter;
    /**
     * Holds the most recently parsed response; it is replaced on every successful load.
     */
    private CodesRestaurantResponse restaurantResponse;
    private MultiTypeAdapter branchAdapter;
    /**
     * The sheet opened by the latest showBranches call, kept so onBranchClick can dismiss it.
     */
    private BottomSheetDialog branchSheet;
    /**
     * Written in onNext and read in onComplete, so only the last emitted response is parsed.
     */
    private Response lastResponse;
    /**
     * Set in onSubscribe; each load replaces it, so only the latest subscription is disposed in
     * onDestroy.
     */
    private Disposable restaurantsDisposable;
    private LoaderLayout loader;
    /**
     * Each use below is guarded by a null check.
     */
    private TextView emptyText;
    private FirebaseAnalytics analytics;
    /**
     * Rebuilt before each analytics event, so values from one event never carry into the next.
     */
    private Bundle analyticsParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        getTopBar().setTitle("Codes");
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        RecyclerView restaurantsRecycler = findViewById(R.id.codes_available_recycler);
        loader = findViewById(R.id.codes_restaurants_fetching_loader);

        restaurantsRecycler.setFocusable(false);
        // A grid with a span count of 1 in the vertical direction lays the rows out as a
        // single-column list.
        restaurantsRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        restaurantAdapter = new MultiTypeAdapter(this, this);
        restaurantAdapter.register(CodeRestaurant.class, new RestaurantBinder());
        restaurantsRecycler.setAdapter(restaurantAdapter);

        // The load starts only after the adapter is attached, so results always have somewhere to
        // go.
        loadRestaurants();
    }

    /**
     * Request values come from the user session. If building the map or subscribing throws, the
     * error is logged and shown in the loader, and no request is made.
     */
    private void loadRestaurants() {
        try {

            HashMap<String, String> map = new HashMap<>();
            // If the session returns a null user, city or delivery location, the field access
            // throws NullPointerException, and the outer catch handles it.
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("city_id", getUserSession().getSelectedCity().id);
            map.put("balance_sort", "1");
            map.put("cur_location_id", getUserSession().getDeliveryLocation().value);

            // The request runs on the IO scheduler and callbacks run on the main thread, so they
            // can touch views. The Observer is raw, so onNext receives Object and must cast it.
            createApiService().getAvailableCodeRestaurants(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                public void handleResponse(Response response) {
                    // A later emission overwrites an earlier one. Parsing waits for onComplete.
                    lastResponse = response;
                }

                @Override
                public void onComplete() {
                    // The loader is hidden first, so any error that ErrorDisplay shows in it below
                    // stays visible.
                    loader.hideLoading();

                    try {
                        JSONObject jsonObject = getUserSession().parseResponse(lastResponse);
                        // Any exception thrown by parsing or by this check falls to the catch, and
                        // the list is left unchanged.
                        getUserSession().checkApiResponse(jsonObject);
                        // The JSONObject is turned back into text so Gson can map it onto the
                        // response model.
                        restaurantResponse = gson.fromJson(String.valueOf(jsonObject), CodesRestaurantResponse.class);
                        if (restaurantResponse.getCodeRestaurantList().size() > 0) {
                            if (emptyText != null)
                                emptyText.setVisibility(View.GONE);
                            // Clearing before addAll makes a refresh replace the rows instead of
                            // appending duplicates.
                            restaurantAdapter.clear();
                            restaurantAdapter.addAll(restaurantResponse.getCodeRestaurantList());
                            restaurantAdapter.notifyDataSetChanged();
                        } else if (emptyText != null) {
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception exception) {
                        ErrorDisplay.showErrorInLayout(loader, exception);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The loader shows as soon as the subscription starts, before any data
                    // arrives.
                    restaurantsDisposable = d;
                    loader.showLoading();
                }

                @Override
                public void onError(Throwable throwable) {
                    // By the Rx contract, onComplete does not follow onError, so a failed request
                    // leaves the list and lastResponse as they were.
                    ErrorDisplay.showErrorInLayout(loader, throwable);
                }

            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
            ErrorDisplay.showErrorInLayout(loader, e);
        }
    }

    /**
     * Search results are ignored on this screen.
     */
    @Override
    public void onSearchList(SearchList searchList) {

    }

    @Override
    public void showBranches(CodeRestaurant restaurant) {

        analyticsParams = new Bundle();
        analyticsParams.putString("Code_Available_Screen", "display_branches");
        analytics.logEvent("display_branches", analyticsParams);

        // No parent is passed because the dialog supplies the container when setContentView runs.
        View view = getLayoutInflater().inflate(R.layout.code_sheet_branches, null);
        branchSheet = new BottomSheetDialog(this);
        branchSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        RecyclerView branchRecycler = view.findViewById(R.id.bottom_sheet_restaurant_branches_recycler);


        // The shared bottom-sheet setup runs only on API 27 (O_MR1) and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            DialogUtils.setupBottomSheet(branchSheet);
        }

        branchRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built per sheet, so each sheet lists only this restaurant's branches.
        branchAdapter = new MultiTypeAdapter(this, this);
        branchAdapter.register(CodeBranch.class, new BranchBinder());
        branchRecycler.setAdapter(branchAdapter);
        branchAdapter.addAll(restaurant.getCodeBranches());
        branchAdapter.notifyDataSetChanged();
        branchSheet.show();
    }

    @Override
    protected void refreshContent() {
        // A refresh goes through the same path, so the loader shows again in onSubscribe.
        loadRestaurants();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks from touching views after the activity is gone.
        if (restaurantsDisposable != null)
            restaurantsDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    public void onEmptyState() {


    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBranchClick(CodeBranch branch) {

        analyticsParams = new Bundle();
        analyticsParams.putString("Code_Available_Screen", "restaurant_click");
        analytics.logEvent("restaurant_click", analyticsParams);

        // The branch travels as an extra under TabKeys.restDetailsKey, so CodeBranch must match a
        // putExtra overload (Serializable or Parcelable).
        Intent myIntent = new Intent(CodesAvailableActivity.this, ClickHandlerBase.class);
        myIntent.putExtra(TabKeys.restDetailsKey, branch);
        this.startActivity(myIntent);
        // The sheet exists only once showBranches has run.
        if (branchSheet != null)
            branchSheet.dismiss();
        // The open animation is applied right after startActivity.
        ActivityTransitions.applyOpenAnimation(CodesAvailableActivity.this);
    }
}
