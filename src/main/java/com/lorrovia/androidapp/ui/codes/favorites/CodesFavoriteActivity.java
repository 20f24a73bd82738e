/*
 * Shows the user's favourite codes restaurants in a vertical list loaded from the API, with the
 * loader layout switching between loading, content and error states. loadFavorites runs at
 * creation and again on refreshContent; its observer parses the last response in onComplete and
 * submits the list to the adapter's differ. The adapter reports back through SelectionListener:
 * showBranches opens a bottom sheet of branches, and onBranchSelected opens the details screen for
 * the chosen branch and dismisses that sheet. Both of these steps log a Firebase Analytics event.
 */
package com.lorrovia.androidapp.ui.codes.favorites;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.DialogFragment;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.LoaderListBinding2;
import app.restaurant.ui2.BranchListSheet;
import app.restaurant.ui2.SelectionListener;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodesRestaurantResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.ui.codes.codesdetails.CodesDetailsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import transitions.ActivityTransitions;

import adapters.BranchesAdapter;

import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class CodesFavoriteActivity extends DrawerBaseActivity implements SelectionListener {

    private LoaderListBinding2 binding;
    private Response response;
    private BranchListSheet sheet;
    private BranchesAdapter adapter;
    private final Gson gson = new Gson();
    private FirebaseAnalytics analytics;
    /**
     * Reused for each analytics event, with a new Bundle built before every log call.
     */
    private Bundle bundle;
    private Disposable favoritesDisposable;

    @Override
    protected void onDestroy() {
        // Disposing stops a load that is still in flight from updating the binding after the
        // activity is destroyed.
        if (favoritesDisposable != null) {
            favoritesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setNavigationEnabled(false);
        getTopBar().setTitle("Favourites");
        getTopBar().setShowNavCart(false);
        binding = LoaderListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new BranchesAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // This runs after setContentView and the adapter setup because the observer's callbacks
        // use binding.loaderLayout and adapter.
        loadFavorites();
    }

    private void loadFavorites() {
        try {
            // The observer keeps the last emitted response in the activity's response field and
            // parses it in onComplete.
            createApiService().getFavouriteCodes(getUserSession().getUser().id, getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            CodesFavoriteActivity.this.response = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject res = getUserSession().parseResponse(CodesFavoriteActivity.this.response);
                                getUserSession().checkApiResponse(res);

                                CodesRestaurantResponse restaurantResponse = gson.fromJson(String.valueOf(res), CodesRestaurantResponse.class);

                                // An empty list clears the adapter's current items.
                                if (restaurantResponse.getCodeRestaurantList().size() > 0) {
                                    adapter.differ.submitList(restaurantResponse.getCodeRestaurantList());
                                } else {
                                    adapter.differ.submitList(restaurantResponse.getCodeRestaurantList());
                                }
                                // Content is shown only after the list is submitted. If parsing or
                                // checkApiResponse fails, the error is shown in the loader layout
                                // instead.
                                binding.loaderLayout.showContent();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // onSubscribe runs before the request starts, so the loading state
                            // appears at once, and the disposable is kept for onDestroy.
                            favoritesDisposable = disposable;
                            binding.loaderLayout.showLoading();
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is being built are only logged, and the loader
            // keeps whatever state it had.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void refreshContent() {
        // Repeats the full load, including the loading state.
        loadFavorites();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Returns the same loader layout that loadFavorites drives, not a new one.
        return binding.loaderLayout;
    }

    @Override
    public String getSelectedSort() {
        // No sort is applied to favourites, so null is returned.
        return null;
    }

    @Override
    public void showBranches(List branches) {
        bundle = new Bundle();
        bundle.putString("Code_Favorite_Screen", "display_branches");
        analytics.logEvent("display_branches", bundle);

        // Each call replaces the stored sheet, and onBranchSelected calls dismiss on the latest one.
        sheet = new BranchListSheet(branches);
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onBranchSelected(CodeBranch branch) {

        bundle = new Bundle();
        bundle.putString("Code_Favorite_Screen", "restaurant_click");
        bundle.putString("rest_name", branch.getRestName());
        analytics.logEvent("restaurant_click", bundle);

        // The whole CodeBranch goes to the details screen as EXTRA_REST_DETAILS. The sheet is
        // dismissed after launch only if showBranches has created one.
        Intent intent = new Intent(this, CodesDetailsActivity.class);
        intent.putExtra(CodesDetailsActivity.EXTRA_REST_DETAILS, branch);
        startActivity(intent);
        if (sheet != null) {
            sheet.dismiss();
        }
        ActivityTransitions.applyTransition(this);
    }

    /**
     * onSeeMoreClicked, onFilterTapped and onFavouriteSelected are empty, so those actions do
     * nothing on this screen.
     */
    @Override
    public void onSeeMoreClicked() {

    }

    @Override
    public void onFilterTapped(FilterListData filter) {

    }

    @Override
    public void onFavouriteSelected(FavouriteChoiceData favourite) {

    }
}
