/*
 * Lists a restaurant's reviews and shows an add-review area when the reply carries a pending
 * review. The fetch uses the restaurant_id extra and the user's api_id. Its subscription is added
 * to a CompositeDisposable and the loader is shown. The reply is stored on next, and on complete
 * the loader hides and refreshViews fills the screen from it. Tapping the add-review area opens
 * RestaurantAddReviewActivity with the first pending review.
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.ScrollListBinding;

import app.restaurant.ui.ReviewAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantReviewsResponse;
import com.lorrovia.androidapp.ui.restaurant.reviews.RestaurantAddReviewActivity;

import io.reactivex.Observer;

public class RestReviewActivity extends DrawerBaseActivity {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    private ReviewAdapter reviewAdapter;
    private RestaurantReviewsResponse reviewsResponse;
    private String restaurantId;
    private ScrollListBinding binding;
    /**
     * Collects fetch subscriptions so onDestroy can dispose all of them at once.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setNavigationEnabled(false);
        getTopBar().setTitle(getString(2131952468));
        getTopBar().setShowNavCart(false);

        restaurantId = getIntent().getStringExtra("restaurant_id");
        reviewAdapter = new ReviewAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(reviewAdapter);
        // Method reference matching View.OnClickListener, so a tap anywhere on the content area
        // opens the add-review screen.
        binding.contentLayout.setOnClickListener(this::openAddReview);
        fetchReviews();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    @Override
    protected void refreshContent() {
        fetchReviews();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every held subscription before the base teardown, so a late reply no
        // longer reaches the callbacks.
        disposables.clear();
        super.onDestroy();
    }

    private void fetchReviews() {
        try {
            createApiService()
                    .getRestaurantReviews(restaurantId, getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hideLoader();
                            refreshViews();
                        }

                        @Override
                        public void onNext(Object response) {
                            reviewsResponse = (RestaurantReviewsResponse) response;
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            disposables.add(disposable);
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

    private void openAddReview(View view) {
        Intent addReview = new Intent(this, RestaurantAddReviewActivity.class);
        // get(0) needs a pending review; refreshViews shows this area only when that list is
        // non-empty.
        addReview.putExtra("pending_review", reviewsResponse.getRestPendingReview().get(0));
        startActivity(addReview);
        onContextAttached(this);
    }

    private void refreshViews() {
        // An error code of 1 shows the server message; otherwise a non-empty list is handed to the
        // adapter's differ, and an empty one shows the message instead.
        if (reviewsResponse.getError() == 1) {
            binding.titleText.setText(reviewsResponse.getMessage());
        } else {
            if (reviewsResponse.getReviews().size() > 0) {
                reviewAdapter.differ.submitList(reviewsResponse.getReviews());
            } else {
                binding.titleText.setText(reviewsResponse.getMessage());
            }
        }

        // Visibility follows the pending-review list on every load, whichever branch ran above.
        if (reviewsResponse.getRestPendingReview().size() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
