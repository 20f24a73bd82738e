/*
 * Builds the codes home screen. It shows a two-card header for food and grocery, a pending-review
 * card, and a list mixing banners, favourite choices, filters, brands and restaurants. loadData
 * fires six API calls at once and zips them into one Object array. onComplete then reads that
 * array by index, maps it into response fields, and bindRestaurants turns those fields into typed
 * adapter rows. Sort state moves between sortKey, selectedFilter and savedFilter through the
 * filter-sheet callbacks, and each change ends in another loadData. onResume reloads only when the
 * delivery location recorded by the last load changed or DialogUtils.reloadNeeded is set.
 */
package com.lorrovia.androidapp.ui.codes.codeshome;

import transitions.ActivityTransitions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;

import app.address.picker.CityPickerSheet;
import app.error.ErrorDisplay;
import app.restaurant.ui2.BranchListSheet;
import app.restaurant.ui2.RestaurantAdapter;
import app.restaurant.ui2.SelectionListener;
import com.fxn.pix.Pix;
import app.review.ui2.ReviewDialogFragment;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.CardDetailBinding;
import app.ui.filter.EndlessScrollListener;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.ViewAnimations;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodePendingReview;
import com.lorrovia.androidapp.models.codeshome.CodePendingReviewResponse;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesBrandResponse;
import com.lorrovia.androidapp.models.codeshome.CodesRestaurantResponse;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceResponse;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListResponse;
import com.lorrovia.androidapp.ui.codes.codesdetails.CodesDetailsActivity;
import com.lorrovia.androidapp.ui.codes.codessearch.CodeRestaurantActivity;
import com.lorrovia.androidapp.ui.codes.codessearch.CodesRestSearchActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.location.LocationSelectionActivity;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.FilterSheetFragment;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the listener for adapter selections, the city picker sheet and the filter sheet, so
 * those components call back into this activity to navigate or reload.
 */
public class CodesHomeActivity extends DrawerBaseActivity implements SelectionListener,
        CityPickerSheet.CityListener, FilterSheetFragment.FilterSheetListener {

    private CardDetailBinding binding;
    private RestaurantAdapter adapter;
    private final Gson gson = new Gson();
    /**
     * bannerResponse reuses the restaurant response type because banners are read through
     * getCodeRestaurantList as well.
     */
    private CodesRestaurantResponse restaurantResponse, bannerResponse;
    private CodePendingReviewResponse pendingReviewResponse;
    private FilterListResponse filterListResponse;
    private CodesBrandResponse brandResponse;
    private FavouriteChoiceResponse favouriteChoiceResponse;
    /**
     * Holds the latest zipped result array: index 0 restaurants, 1 brands, 2 banners, 3 pending
     * reviews, 4 favourite choices, 5 filter list, matching the order requests are added in
     * loadData.
     */
    private Object[] responses;
    private BranchListSheet branchSheet;
    /**
     * selectedFilter and sortKey change together on tap; savedFilter is only recorded on selection
     * and copied into both by onReset.
     */
    private String selectedFilter = "";
    private String sortKey = "relevance"; // Key for filter list selection
    private String savedFilter = "relevance";
    /**
     * Delivery location value captured at the start of each loadData; onResume compares against it
     * to decide whether a reload is due.
     */
    private String lastLocation = "";
    /**
     * Tracks the header state so collapse and expand each animate only on an actual transition,
     * not on every scroll callback.
     */
    private boolean headerExpanded = true;
    private FirebaseAnalytics fAnalytics;
    private Bundle bundle;
    private ReviewDialogFragment reviewDialog;
    /**
     * Subscription of the in-flight zip; a new load disposes it so an older request cannot
     * overwrite newer results.
     */
    private io.reactivex.disposables.Disposable homeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetNavigation();
        fAnalytics = FirebaseAnalytics.getInstance(this);
        binding = CardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onResume() {
        //Location changed from location selection
        super.onResume();
        Location location = getUserSession().getDeliveryLocation();
        // On first start setupViews has already loaded and set lastLocation, so this test fails
        // unless reloadNeeded is set; after returning from location selection with a new value,
        // e.g. "12" versus "15", it reloads.
        if (!lastLocation.equalsIgnoreCase(location.value) || DialogUtils.reloadNeeded) {
            loadData();
        }
        // Refreshed on every resume because the selected city can be changed by screens opened
        // from here.
        String text = getUserSession().getSelectedCity().name + ", United Arab Emirates";
        binding.label1.setText(text);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    private void setupViews() {
        adapter = new RestaurantAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // A long pull distance keeps accidental swipes during normal scrolling from triggering a
        // full reload.
        binding.refreshLayout.setDistanceToTriggerSync(500);
        setupHeaderCards();
        binding.refreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
        loadData();
        binding.label1.setOnClickListener(v -> onLocationClick(v));
        binding.imageView.setOnClickListener(v -> onProfileClick(v));
        // Only the top-of-list signal is used; loadMore does nothing and isLoading and isLastPage
        // always return false, so no paging happens from here.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            protected void loadMore() {
            }

            @Override
            protected void onAtTopChanged(boolean isAtTop) {
                if (isAtTop) {
                    expandHeader();
                } else {
                    collapseHeader();
                }
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }
        });
        binding.includedBinding.groceryCard.getRoot().setOnClickListener(v -> onGroceryClick(v));
        binding.includedBinding.foodCard.getRoot().setOnClickListener(v -> onRestaurantClick(v));
    }

    private void onSwipeRefresh() {
        // The pull indicator is cleared at once; loading progress is then shown by the shimmer
        // that loadData starts in onSubscribe.
        binding.refreshLayout.setRefreshing(false);
        loadData();
    }

    private void onLocationClick(View v) {
        // A new Bundle is built per event because the field is shared by all analytics calls in
        // this class.
        bundle = new Bundle();
        bundle.putString("Code_Home_Screen", "Location_click");
        fAnalytics.logEvent("Code_Home_Screen", bundle);
        Intent locationIntent = new Intent(this, LocationSelectionActivity.class);
        startActivity(locationIntent);
    }

    private void onProfileClick(View v) {
        Intent profileIntent = new Intent(this, ProfileNewActivity.class);
        startActivity(profileIntent);
        ActivityTransitions.animateProfileOpen(this);
    }

    private void onGroceryClick(View v) {
        Intent groceryIntent = new Intent(this, GroceryServicesActivity.class);
        startActivity(groceryIntent);
    }

    private void onRestaurantClick(View v) {
        Intent restaurantIntent = new Intent(this, RestaurantHomeActivity.class);
        startActivity(restaurantIntent);
    }

    private void loadData() {
        // Recorded before the requests are sent, so even a failed load counts as having loaded
        // this location for the onResume check.
        lastLocation = getUserSession().getDeliveryLocation().value;
        try {
            List requests = new ArrayList<>();
            HashMap<String, String> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("city_id", getUserSession().getSelectedCity().id);
            // Requests a fixed window of the first 20 restaurants; no later page is ever asked
            // for.
            params.put("limit", "0,20");
            params.put("cur_location_id", getUserSession().getDeliveryLocation().value);
            // sortKey comes from the filter-sheet callbacks, so every sort change is sent here on
            // the next load.
            params.put("order_sort", sortKey);

            // Brands and banners share one parameter map that names the location as location_id
            // instead of cur_location_id.
            HashMap<String, String> brandBannerParams = new HashMap<>();
            brandBannerParams.put("api_id", getUserSession().getUser().apiId);
            brandBannerParams.put("city_id", getUserSession().getSelectedCity().id);
            brandBannerParams.put("location_id", getUserSession().getDeliveryLocation().value);

            // The order of the requests matches the indices read back in the completion callback
            requests.add(createApiService().getCodeRestaurants(params).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            requests.add(createApiService().getCodeBrands(brandBannerParams).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            requests.add(createApiService().getCodeBanners(brandBannerParams).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            requests.add(createApiService().getPendingReviews(getUserSession().getUser().apiId, "").subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            requests.add(createApiService().getFavouriteChoices(getUserSession().getUser().apiId).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
            requests.add(createApiService().getFilterList().subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));

                // zip waits for one emission from each of the six sources and passes them as one
                // Object[] in list order; the identity function hands that array to onNext
                // unchanged, and an error in any source goes to onError.
                io.reactivex.Observable.zip(requests, response -> {
                    return response;
                }).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Disposing the previous subscription cancels a load still running, for
                        // example after two quick filter taps.
                        if (homeDisposable != null) homeDisposable.dispose();
                        homeDisposable = disposable;
                        // The list is hidden and the shimmer started here. Both onComplete and onError
                        // stop the shimmer again.
                        binding.refreshLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.setVisibility(View.VISIBLE);
                        binding.shimmerLayout.startShimmer();
                    }

                    @Override
                    public void onNext(Object response) {
                        // The array kept here is the one onComplete reads by index. If responses has not
                        // been set when onComplete runs, the cast and index reads throw into the catch
                        // below.
                        storeResponses((Object[]) response);
                    }

                    public void storeResponses(Object[] response) {
                        responses = response;
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // The first five entries are raw Retrofit responses that the session
                            // turns into JSON; the mapping of index to endpoint relies on the add
                            // order above.
                            JSONObject restaurantsJson = getUserSession().parseResponse((Response) responses[0]);
                            JSONObject brandsJson = getUserSession().parseResponse((Response) responses[1]);
                            JSONObject bannersJson = getUserSession().parseResponse((Response) responses[2]);
                            JSONObject pendingReviewsJson = getUserSession().parseResponse((Response) responses[3]);
                            JSONObject favouriteChoicesJson = getUserSession().parseResponse((Response) responses[4]);

                            // Each JSON body is checked before mapping, so any exception thrown
                            // while parsing, checking or converting skips binding and falls to the
                            // catch, which shows the error in the loader layout.
                            getUserSession().checkApiResponse(restaurantsJson);
                            getUserSession().checkApiResponse(brandsJson);
                            getUserSession().checkApiResponse(bannersJson);
                            getUserSession().checkApiResponse(pendingReviewsJson);
                            getUserSession().checkApiResponse(favouriteChoicesJson);
                            // The loader layout is hidden before binding so an earlier error shown
                            // there is cleared on a successful load.
                            binding.loaderLayout.hide();
                            restaurantResponse = gson.fromJson(String.valueOf(restaurantsJson), CodesRestaurantResponse.class);
                            brandResponse = gson.fromJson(String.valueOf(brandsJson), CodesBrandResponse.class);
                            bannerResponse = gson.fromJson(String.valueOf(bannersJson), CodesRestaurantResponse.class);
                            pendingReviewResponse = gson.fromJson(String.valueOf(pendingReviewsJson), CodePendingReviewResponse.class);
                            favouriteChoiceResponse = gson.fromJson(String.valueOf(favouriteChoicesJson), FavouriteChoiceResponse.class);
                            // The filter list entry is cast directly, unlike the others, since its
                            // call yields an already parsed object.
                            filterListResponse = (FilterListResponse) responses[5];

                            // Binding runs before the shimmer stops so the list is filled when it
                            // becomes visible.
                            bindRestaurants();
                            binding.shimmerLayout.stopShimmer();
                            binding.shimmerLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                            binding.shimmerLayout.stopShimmer();
                            binding.shimmerLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout,e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.shimmerLayout.stopShimmer();
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                    }
                });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Builds the adapter rows by prepending fixed cards to the restaurant list, each marked by a
     * type number the adapter switches on, then replaces the adapter contents in one pass.
     */
    private void bindRestaurants() {
        // The pending-review card is outside the list and is refreshed on every bind.
        bindPendingReview();
        List<CodeRestaurant> codeRestaurantList = new ArrayList<>();
        codeRestaurantList.addAll(restaurantResponse.getCodeRestaurantList());

        // The see-more row gets type 6 and the brand list only when restaurants exist; with no
        // restaurants the list has at most four rows, so this row is never inserted.
        CodeRestaurant seeMore = new CodeRestaurant();

        if(restaurantResponse.getCodeRestaurantList().size()>0){
            seeMore.setType(6);
            seeMore.setCodesBrands(brandResponse.getCodesBrands());
        }

        CodeRestaurant filterCard = new CodeRestaurant();
        filterCard.setType(2);
        filterCard.setFilterListData(filterListResponse.getFilterListData());
        // Rows are inserted at index 0 in reverse display order: filter, then choices, then
        // banners, then the empty top row, so the final order is empty, banners, choices if any,
        // filters, restaurants.
        codeRestaurantList.add(0, filterCard);

        if (favouriteChoiceResponse.getFavouriteChoiceData().size() > 0) {
            CodeRestaurant choicesCard = new CodeRestaurant();
            choicesCard.setType(4);
            choicesCard.setCodeChoices(favouriteChoiceResponse.getFavouriteChoiceData());
            codeRestaurantList.add(0, choicesCard);
        }

        CodeRestaurant bannersCard = new CodeRestaurant();
        bannersCard.setType(1);
        bannersCard.setCodesBanners(bannerResponse.getCodeRestaurantList());
        codeRestaurantList.add(0, bannersCard);

        CodeRestaurant emptyCard = new CodeRestaurant();
        emptyCard.setType(0);

        // The type 0 row sits first in the list.
        codeRestaurantList.add(0, emptyCard);

        // With 12 restaurants and choices present, rows are empty, banners, choices, filters, then
        // restaurants at 4 to 15; see-more goes to index 10, after six restaurants. With 5
        // restaurants and no choices the list has 8 rows and no see-more row.
        if(codeRestaurantList.size()>10)
            codeRestaurantList.add(10, seeMore);

        adapter.clearItems();
        adapter.addItems(codeRestaurantList);
    }

    /**
     * Logs the cancel event and sends the dismissal of one pending review identified by its id,
     * order id and restaurant id.
     */
    private void cancelPendingReview(CodePendingReview codePendingReview) {
        bundle = new Bundle();
        bundle.putString("Code_Home_Screen", "cancel_pending_review");
        fAnalytics.logEvent("Code_Home_Screen", bundle);
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("id", codePendingReview.getId());
            params.put("order_id", codePendingReview.getOrderId());
            params.put("rest_id", codePendingReview.getRestId());
            // Runs on the io scheduler; the card was already hidden by onCancelReview, so only an
            // error reaches the screen, through the loader layout.
            createApiService().cancelPendingReview(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                }

                @Override
                public void onNext(Object response) {
                    // The response is handed to handleCancelResponse, whose body is empty, so a
                    // successful cancel changes nothing further on screen.
                    handleCancelResponse((Response) response);
                }

                public void handleCancelResponse(Response response) {
                }

                @Override
                public void onComplete() {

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

    private void bindPendingReview() {

        // An empty pending list hides the card and leaves earlier click listeners in place but
        // unreachable.
        if (pendingReviewResponse.getCodePendingReviewList().size() < 1) {
            binding.cardView.setVisibility(android.view.View.GONE);
            return;
        }
        // Only the first pending review is shown even when the server returns several.
        CodePendingReview codePendingReview = (CodePendingReview) pendingReviewResponse.getCodePendingReviewList().get(0);
        binding.label4.setText(codePendingReview.getReviewText());
        binding.label3.setText(codePendingReview.getReviewSubText());
        binding.cardView.setVisibility(android.view.View.VISIBLE);

        // Listeners are set on each bind so they capture the review currently shown, not one from
        // an earlier load.
        binding.secondImageView.setOnClickListener(v -> onCancelReview(codePendingReview, v));
        binding.label2.setOnClickListener(v -> onRateReview(codePendingReview, v));
    }

    /**
     * The card is hidden immediately, without waiting for the cancel call to finish.
     */
    private void onCancelReview(CodePendingReview codePendingReview, View v) {
        cancelPendingReview(codePendingReview);
        binding.cardView.setVisibility(android.view.View.GONE);
    }

    private void onRateReview(CodePendingReview codePendingReview, View v) {
        bundle = new Bundle();
        bundle.putString("Code_Home_Screen", "btn_rate_click");
        fAnalytics.logEvent("btn_rate_click", bundle);
        // The dialog is kept in a field so onActivityResult can give it the photos picked later.
        reviewDialog = new ReviewDialogFragment(codePendingReview.getRestId(), codePendingReview.getOrderId());
        reviewDialog.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        reviewDialog.show(getSupportFragmentManager(), reviewDialog.getTag());
    }


    /**
     * Fills the two header cards with fixed titles and drawable resources loaded through Glide.
     */
    private void setupHeaderCards() {
        binding.includedBinding.foodCard.titleText.setText("Order Food");
        binding.includedBinding.groceryCard.titleText.setText("Grocery");

        Glide.with(this)
                .load(ContextCompat.getDrawable(this, 2131231488))
                .into(binding.includedBinding.foodCard.bannerImage);

        Glide.with(this)
                .load(ContextCompat.getDrawable(this, 2131231491))
                .into(binding.includedBinding.groceryCard.bannerImage);
    }

    private void collapseHeader() {
        // Early return keeps repeated not-at-top callbacks from re-running the collapse animation.
        if (!headerExpanded) return;
        ViewAnimations.collapse(binding.includedBinding.foodCard.bannerImage);
        ViewAnimations.collapse(binding.includedBinding.groceryCard.bannerImage);
        headerExpanded = false;
    }

    private void expandHeader() {
        if (headerExpanded) return;
        ViewAnimations.expand(binding.includedBinding.foodCard.bannerImage);
        ViewAnimations.expand(binding.includedBinding.groceryCard.bannerImage);
        headerExpanded = true;
    }

    @Override
    public void onBranchSelected(CodeBranch codeRestaurant) {
        bundle = new Bundle();
        bundle.putString("Code_Home_Screen", "restaurant_click");
        bundle.putString("rest_name", codeRestaurant.getRestName());
        fAnalytics.logEvent("restaurant_click", bundle);
        Intent intent = new Intent(this, CodesDetailsActivity.class);
        intent.putExtra(CodesDetailsActivity.EXTRA_REST_DETAILS, codeRestaurant);
        startActivity(intent);
        if (branchSheet != null) branchSheet.dismiss();
        ActivityTransitions.animateOpen(this);
    }

    @Override
    public void onFavouriteSelected(FavouriteChoiceData favouriteChoiceData) {
        bundle = new Bundle();
        bundle.putString("Code_Home_Screen", "choice_click");
        bundle.putString("choice_name", favouriteChoiceData.getName());
        fAnalytics.logEvent("Code_Home_Screen", bundle);
        //navigate to the search menu screen
        SearchList data = new SearchList();
        data.setId(favouriteChoiceData.getId());
        data.setParameter(favouriteChoiceData.getParameter());
        data.setName(favouriteChoiceData.getName());
        Intent searchIntent = new Intent(this, CodeRestaurantActivity.class);
        searchIntent.putExtra(CodeRestaurantActivity.SEARCH_DATA_KEY, data);
        startActivity(searchIntent);
        ActivityTransitions.animateOpen(this);
    }

    @Override
    public void onSeeMoreClicked() {
        Intent intent = new Intent(this, CodesRestSearchActivity.class);
        startActivity(intent);
        ActivityTransitions.animateOpen(this);
    }

    @Override
    public void showBranches(List list) {
        bundle = new Bundle();
        bundle.putString("Code_Home_Screen", "display_branches");
        fAnalytics.logEvent("display_branches", bundle);
        branchSheet = new BranchListSheet(list);
        branchSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        branchSheet.show(getSupportFragmentManager(), branchSheet.getTag());
    }

    @Override
    public void onCitySelected(City city) {
        String text = city.name + ", United Arab Emirates";
        binding.label1.setText(text);
        // Reload uses the city from the user session, not the city argument, which only sets the
        // label.
        loadData();
    }

    @Override
    public void onFilterSelected(FilterListData filterListData) {
        // Only remembers the selection; no reload happens until onReset applies it.
        savedFilter = filterListData.getValue();
    }

    @Override
    public void onFilterTapped(FilterListData filterListData) {
        // A tap applies the filter at once: both keys take the value and the list reloads with it
        // as order_sort.
        sortKey = filterListData.getValue();
        selectedFilter=filterListData.getValue();
        loadData();
    }

    @Override
    protected void refreshContent() {
        loadData();
    }

    @Override
    public void onReset() {
        // Restores the saved selection into both keys, e.g. savedFilter "x" makes sortKey and
        // selectedFilter "x", then reloads.
        sortKey = selectedFilter = savedFilter;

        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 333 reloads the list; request 100 carries photos picked for the review dialog.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            loadData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // After recreation the field is empty, so the restored dialog is found again.
            if (reviewDialog == null) {
                // After recreation the field is null; the loop keeps the last ReviewDialogFragment
                // found in the fragment manager.
                for (Object f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof ReviewDialogFragment) {
                        reviewDialog = (ReviewDialogFragment) f;
                    }
                }
            }
            if (reviewDialog != null) {
                // Picked image paths are written into the dialog before loadPhotos so it shows the
                // new selection.
                reviewDialog.photoPaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                reviewDialog.loadPhotos();
            }
        }
        // Always forwarded so fragments that started the request also receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getSelectedSort() {
        return sortKey;
    }

    @Override
    public void onApply() {
        // Applying returns both keys to the default "relevance" and reloads, whatever was tapped
        // or saved before.
        sortKey="relevance";
        selectedFilter="relevance";
        loadData();
    }
}
