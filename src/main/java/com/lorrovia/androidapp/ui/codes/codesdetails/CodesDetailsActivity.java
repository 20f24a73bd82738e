/*
 * Shows one restaurant branch's details. It takes the CodeBranch passed in the intent and fetches
 * the full details from the API through RxJava, running each request on the io scheduler and
 * reporting on the main thread to an anonymous observer. That observer keeps the emitted response
 * and parses it in onComplete. The parsed details are held in restaurantDetailsResponse, and
 * populateViews then fills the tabs, image pager, facilities and review sections. The favorite,
 * timing and chat handlers read that shared object, and the favorite calls update it in place
 * instead of reloading.
 */
package com.lorrovia.androidapp.ui.codes.codesdetails;

import app.ui.binding.ScrollDetailBinding;
import app.ui.codes.CodeDetailsAdapter;
import app.ui.codes.CodesCheckoutSheet;
import codes.FacilitiesAdapter;
import codes.ProfileImageAdapter;
import app.ui.codes.RestaurantTimingSheet;
import app.ui.base.DrawerBaseActivity;
import app.review.ui2.ReviewActionListener;
import app.error.ErrorDisplay;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.fragment.app.DialogFragment;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.ThinLineIndicatorDecoration;
import com.lorrovia.androidapp.models.codeproductdetails.CodesDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsResponse;
import com.lorrovia.androidapp.ui.codes.menu.CodesMenuActivity;
import com.lorrovia.androidapp.ui.codes.review.CodesReviewActivity;
import com.lorrovia.androidapp.ui.codes.review.ReviewPhotoActivity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Represents the codes details activity.
 */
public class CodesDetailsActivity extends DrawerBaseActivity implements ReviewActionListener {

    /**
     * Intent extra key used both to read the CodeBranch in onCreate and to pass the same branch on
     * to the menu screen.
     */
    public static String EXTRA_REST_DETAILS = "rest_details";

    private ScrollDetailBinding binding;

    private ImageView favoriteIcon;

    private Response response;

    private final Gson gson = new Gson();

    /**
     * Branch from the launching intent. Its restaurant id and branch id key the details,
     * save-favorite, reviews and menu requests.
     */
    private CodeBranch branch;

    /**
     * Last successfully parsed details. It is null until the first load completes, and the
     * favorite, timing and chat handlers all read it.
     */
    private CodesRestaurantDetailsResponse restaurantDetailsResponse;

    private ProfileImageAdapter imageAdapter;

    private CodeDetailsAdapter reviewAdapter;

    @NonNull
    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;

    }

    @Override
    protected void refreshContent() {
        // Reissues the same details request. On success, restaurantDetailsResponse is replaced and
        // every view is filled again.
        loadDetails();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setNavigationEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setLocationIconShown(true, "");
        // getSerializableExtra returns null when the extra is missing. loadDetails then throws
        // while building its request, and its catch only logs the exception.
        branch = (CodeBranch) getIntent().getSerializableExtra(EXTRA_REST_DETAILS);
        // Called before favoriteIcon and the adapters exist. This works because onComplete is
        // posted through the main-thread scheduler and runs only after onCreate returns.
        // onSubscribe, however, runs during this call, so the binding must already be inflated.
        loadDetails();
        favoriteIcon = findViewById(R.id.favorite_icon);
        // Starts with the same drawable that populateViews and removeFavorite use when the
        // favorite flag is 0.
        favoriteIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131231251));
        imageAdapter = new ProfileImageAdapter(this);
        binding.recyclerOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerOne.setAdapter(imageAdapter);
        reviewAdapter = new CodeDetailsAdapter(this);
        binding.recyclerTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerTwo.setAdapter(reviewAdapter);
        // The timing and chat handlers read restaurantDetailsResponse, so they need a completed
        // load.
        binding.tabs.timingText.setOnClickListener(this::showTimingDialog);
        binding.tabs.chatButton.setOnClickListener(this::openChat);
        binding.tabs.ratingText.setOnClickListener(this::openReviews);
        binding.tabs.reviewsButton.setOnClickListener(this::openReviewsFromButton);
        binding.topPanel.setOnClickListener(this::openMenu);
        favoriteIcon.setOnClickListener(this::onFavoriteClick);
    }

    /**
     * Load the restaurant details.
     */
    private void loadDetails() {
        try {
            // The request is keyed by the user's api id, the branch's restaurant and branch ids,
            // and the delivery location value. Anything thrown while building it is only logged by
            // the catch below.
            createApiService().getRestaurantDetails(getUserSession().getUser().apiId, branch.getRestId(), branch.getId(), getUserSession().getDeliveryLocation().value)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            // Each call only stores the response here and parses it on completion.
                            // Each request keeps its own response, so completion parses its own reply.
                            storeResponse((Response) o);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // parseResponse turns the stored Retrofit response into JSON,
                                // which is passed to saveResponse before Gson maps the same JSON
                                // text onto CodesRestaurantDetailsResponse.
                                JSONObject jsonObject = getUserSession().parseResponse(response);
                                getUserSession().saveResponse(jsonObject);
                                restaurantDetailsResponse = gson.fromJson(String.valueOf(jsonObject), CodesRestaurantDetailsResponse.class);
                                binding.loader.showContent();
                                populateViews();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ErrorDisplay.showErrorInLayout(binding.loader, ex);
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Runs during subscribe, so the loader is already in its loading state
                            // before the request goes out.
                            binding.loader.showLoading();

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Stream errors arrive here instead of onComplete, so
                            // restaurantDetailsResponse keeps its previous value.
                            ErrorDisplay.showErrorInLayout(binding.loader, e);

                        }

                        private Response response;

                        public void storeResponse(Response response) {
                            this.response = response;
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void showTimingDialog(final View view) {
        // The timing list comes from the loaded branch details.
        RestaurantTimingSheet sheet = new RestaurantTimingSheet(restaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails().getAllTiming());
        sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * The rating text and the reviews button both open the reviews screen, passing only the
     * restaurant id.
     */
    private void openReviews(final View view) {
        Intent intent = new Intent(this, CodesReviewActivity.class);
        intent.putExtra("rest_id", branch.getRestId());
        startActivity(intent);
    }

    private void openReviewsFromButton(final View view) {
        Intent intent = new Intent(this, CodesReviewActivity.class);
        intent.putExtra("rest_id", branch.getRestId());
        startActivity(intent);
    }

    private void openMenu(final View view) {
        Intent intent = new Intent(this, CodesMenuActivity.class);
        // Passes the whole CodeBranch under the same key this activity reads, so the menu screen
        // receives the branch exactly as it arrived here.
        intent.putExtra(EXTRA_REST_DETAILS, branch);
        startActivity(intent);
    }

    private void onFavoriteClick(final View view) {
        // A flag above 0 counts as saved. A 1 from addFavorite leads to removal, while 0 leads to
        // adding.
        if (restaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails().getFavoriteFlag() > 0) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    private void dialBranch(final CodeBranchDetails branch, final View view) {
        // ACTION_DIAL only opens the dialer with the branch number filled in; the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + branch.getBranchContact()));
        startActivity(intent);
    }

    private void navigateToBranch(final CodeBranchDetails branch, final View view) {
        // Builds a navigation URI from the branch coordinates, for example q=1.5,2.5, and the
        // setPackage call keeps any other map app from handling it.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + branch.getGeoLatitude() + "," + branch.getGeoLongitude());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    /**
     * Removes the restaurant from fav list.
     */
    private void removeFavorite() {
        try {
            // Deletes by the saved id in the branch details. That id comes from the loaded
            // response or, after addFavorite in this session, from its saved_id reply.
            createApiService().deleteFavorite(getUserSession().getUser().apiId, restaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails().getSavedId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            storeResponse((Response) o);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(response);
                                getUserSession().saveResponse(jsonObject);
                                binding.loader.showContent();
                                // Updates the flag and icon in place, so the next favorite tap
                                // takes the add path without reloading the details.
                                restaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails().setFavoriteFlag(0);
                                favoriteIcon.setImageDrawable(ContextCompat.getDrawable(CodesDetailsActivity.this, 2131231251));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // A parsing failure here is shown through ErrorDisplay.showError
                                // on the activity, while stream errors in onError still go to the
                                // loader layout.
                                ErrorDisplay.showError(CodesDetailsActivity.this, ex);
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Uses the loader's progress state rather than the showLoading state
                            // used for the details request.
                            binding.loader.showProgress();

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);

                        }

                        /**
                         * Stores the response for parsing once the call completes.
                         * @param response
                         * The response.
                         */
                        public void storeResponse(Response response) {
                            this.response = response;
                        }

                        private Response response;
                    });
        } catch (
                Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void populateViews() {
        CodeRestaurantDetails details = restaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails();
        CodeBranchDetails branchDetails = restaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails();
        binding.tabs.nameText.setText(details.getName());
        binding.tabs.locationText.setText(branchDetails.getLocationName());
        binding.tabs.cuisinesText.setText(details.getCuisines());
        binding.tabs.avgCostText.setText(getString(2131951677, details.getAvgCost()));
        // The distance gets a fixed unit suffix, so a distance of 2.5 shows as "2.5 Km".
        binding.tabs.distanceText.setText(details.getDistance() + " Km");
        binding.tabs.ratingText.setText(details.getRating());
        binding.tabs.addressText.setText(branchDetails.getAddress());
        binding.tabs.servicesText.setText(restaurantDetailsResponse.getCodesRestaurantDetailsData().getOverview().getServices());
        binding.tabs.facilitiesText.setText(restaurantDetailsResponse.getCodesRestaurantDetailsData().getOverview().getFacilities());
        binding.tabs.overviewCuisinesText.setText(restaurantDetailsResponse.getCodesRestaurantDetailsData().getOverview().getCusines());
        binding.tabs.offerText.setText(details.getOfferText());
        binding.tabs.contactText.setText(branchDetails.getBranchContact());
        // Shows today's hours as open time, dash and close time, for example "10:00 - 22:00
        // (Today)". The full schedule is shown by showTimingDialog.
        binding.tabs.timingText.setText(branchDetails.getOpenTime() + " - " + branchDetails.getCloseTime() + " (Today)");
        // The snap helper and the line indicator are attached once, and only when there is more
        // than one image to page through.
        if (details.getProfileImages().size() > 1 && binding.recyclerOne.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(binding.recyclerOne);
            binding.recyclerOne.addItemDecoration(new ThinLineIndicatorDecoration());
        }
        imageAdapter.differ.submitList(details.getProfileImages());
        // Same rule as onFavoriteClick: a flag above 0 picks the drawable that addFavorite sets,
        // otherwise the one that removeFavorite sets.
        if (details.getFavoriteFlag() > 0) {
            favoriteIcon.setImageDrawable(ContextCompat.getDrawable(CodesDetailsActivity.this, 2131231252));
        } else {
            favoriteIcon.setImageDrawable(ContextCompat.getDrawable(CodesDetailsActivity.this, 2131231251));
        }
        // Facilities are split on commas without trimming. "Wifi, Parking" gives "Wifi" and "
        // Parking", and an empty string gives a single empty entry.
        List<String> facilities = Arrays.asList(restaurantDetailsResponse.getCodesRestaurantDetailsData().getOverview().getFacilities().split(","));
        // A new adapter is built on every populateViews call and replaces the previous one on the
        // list.
        FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(this);
        binding.tabs.facilitiesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.tabs.facilitiesList.setAdapter(facilitiesAdapter);
        facilitiesAdapter.differ.submitList(facilities);
        // These lambdas capture this response's branch details; a refresh rebinds them to the new
        // values.
        binding.tabs.dialButton.setOnClickListener(view -> dialBranch(branchDetails, view));
        binding.tabs.navigateButton.setOnClickListener(view -> navigateToBranch(branchDetails, view));
        bindReviewSections();
    }

    private void addFavorite() {
        try {
            // Saves by the restaurant and branch ids of the intent's branch, not by ids from the
            // loaded details.
            createApiService().saveFavorite(getUserSession().getUser().apiId, branch.getRestId(), branch.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            storeResponse((Response) o);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(response);
                                getUserSession().saveResponse(jsonObject);
                                binding.loader.showContent();
                                restaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails().setFavoriteFlag(1);
                                // Keeps the returned saved_id so removeFavorite can delete this
                                // entry without a reload.
                                restaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails().setSavedId(jsonObject.optString("saved_id"));
                                favoriteIcon.setImageDrawable(ContextCompat.getDrawable(CodesDetailsActivity.this, 2131231252));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ErrorDisplay.showError(CodesDetailsActivity.this, ex);
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            binding.loader.showProgress();

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);

                        }

                        private Response response;

                        public void storeResponse(Response response) {
                            this.response = response;
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void bindReviewSections() {
        List<CodesDetails> items = new ArrayList<>();
        // Both sections are gated on the review list being non-empty, so with zero reviews neither
        // is added, including Most Popular. Type 0 carries the food data and type 1 carries the
        // reviews.
        if (restaurantDetailsResponse.getCodesRestaurantDetailsData().getCodeReview().size() > 0) {
            CodesDetails detailsOne = new CodesDetails();
            detailsOne.setType(0);
            detailsOne.setTitle("Most Popular");
            detailsOne.setFoodData(restaurantDetailsResponse.getCodesRestaurantDetailsData().getFoodData());
            items.add(detailsOne);
        }
        if (restaurantDetailsResponse.getCodesRestaurantDetailsData().getCodeReview().size() > 0) {
            CodesDetails detailsTwo = new CodesDetails();
            detailsTwo.setType(1);
            detailsTwo.setTitle("Reviews");
            detailsTwo.setCodeRestReviews(restaurantDetailsResponse.getCodesRestaurantDetailsData().getCodeReview());
            items.add(detailsTwo);
        }

        reviewAdapter.addItems(items);
    }

    private void openChat(final View view) {
        // Passes the first entry of the codes list, cast to CodesAvailable. The response must
        // therefore hold at least one code, or get(0) throws IndexOutOfBoundsException.
        CodesCheckoutSheet sheet = new CodesCheckoutSheet(restaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails(),
                branch,
                (CodesAvailable) restaurantDetailsResponse.getCodesRestaurantDetailsData().getCodes().get(0));
        sheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017454);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onReviewAction(int position, List images, CodeRestReview review) {
        Intent intent = new Intent(this, ReviewPhotoActivity.class);
        intent.putExtra("position", position);
        // The image list is cast to Serializable for the extra, so it must be a serializable List
        // such as ArrayList, or the cast throws.
        intent.putExtra("images", (Serializable) images);
        intent.putExtra("review", review);
        startActivity(intent);
    }
}
