/*
 * Shows the reviews for one restaurant, offers an area for writing a review when the user has
 * pending reviews, and opens a photo viewer for a tapped review. loadReviews fetches by the user's
 * apiId and the id from the "rest_id" extra. It stores the last Response and in onComplete parses
 * it, updates the session and calls updateReviews. Photo taps in the list reach onReviewAction,
 * which starts ReviewPhotoActivity. Photos picked for a new review come back through
 * onActivityResult and are passed to the open ReviewDialogFragment.
 */
package com.lorrovia.androidapp.ui.codes.review;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.review.ui2.ReviewActionListener;
import app.review.ui2.ReviewAdapter;
import app.review.ui2.ReviewDialogFragment;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ScrollableContentBinding;
import com.fxn.pix.Pix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.codereview.CodeReviewResponse;
import com.lorrovia.androidapp.models.codeshome.CodePendingReview;

import com.google.gson.Gson;

import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class CodesReviewActivity extends DrawerBaseActivity implements ReviewActionListener {

    private ScrollableContentBinding binding;
    private String restId;
    private Gson gson = new Gson();
    private ReviewAdapter adapter;
    private Response lastResponse;
    private CodeReviewResponse reviewResponse;
    /**
     * Dialog for writing a review, kept in a field so photos picked later can be handed to it.
     */
    private ReviewDialogFragment reviewDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollableContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setNavigationEnabled(false);
        getTopBar().setTitle("Reviews");
        getTopBar().setShowNavCart(false);

        // Used both for the fetch and for the review dialog.
        restId = getIntent().getStringExtra("rest_id");

        // This activity implements ReviewActionListener; onReviewAction opens the photo viewer.
        adapter = new ReviewAdapter(this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        binding.recyclerList.setAdapter(adapter);

        loadReviews();
    }

    private void loadReviews() {
        try {
            // Exceptions thrown while building the call are caught below and only logged.
            createApiService().fetchCodeReviews(getUserSession().getUser().apiId,restId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            binding.loaderLayout.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            storeResponse((Response) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // The same parsed JSON updates the session and then feeds Gson.
                                JSONObject json = getUserSession().parseResponse(lastResponse);
                                getUserSession().updateSession(json);
                                // Kept in a field because updateReviews and openReviewDialog both
                                // read it later.
                                reviewResponse = gson.fromJson(String.valueOf(json), CodeReviewResponse.class);
                                binding.loaderLayout.showContent();
                                updateReviews();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                            }
                        }

                        public void storeResponse(Response response) {
                            lastResponse = response;
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void openReviewDialog(View v) {
        // Uses the order id of the first pending entry; the click is wired only when the pending
        // list is non-empty, so index 0 exists.
        reviewDialog = new ReviewDialogFragment(restId,((CodePendingReview) reviewResponse.getCodeReviewData().getCodePendingReviewList().get(0)).getOrderId());
        // The style must be set before show for the dialog to use it.
        reviewDialog.setStyle(DialogFragment.STYLE_NORMAL,2132017454);
        reviewDialog.show(getSupportFragmentManager(),reviewDialog.getTag());
    }

    private void updateReviews(){
        // The review list is submitted whether or not anything is pending.
        adapter.differ.submitList(reviewResponse.getCodeReviewData().getReviews());
        // A non-empty pending list shows the write-review area; an empty one hides it.
        if (reviewResponse.getCodeReviewData().getCodePendingReviewList().size() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            // Re-wired on each load; the click reads reviewResponse at tap time, so it uses the
            // latest load.
            binding.contentLayout.setOnClickListener(v -> openReviewDialog(v));
        }else{
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshContent() {
        loadReviews();
    }

    @Override
    public void onReviewAction(int position, List images, CodeRestReview review) {
        // Position, images and the review travel as extras that ReviewPhotoActivity reads back
        // under the same keys.
        Intent i = new Intent(this,ReviewPhotoActivity.class);
        i.putExtra("position",position);
        // The cast throws if the list passed in is not Serializable.
        i.putExtra("images",(Serializable)images);
        i.putExtra("review",review);
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the picked photo paths over to the open review dialog
        if (resultCode  == Activity.RESULT_OK && requestCode == 100) {
            // After recreation the field is empty, so the restored dialog is found again.
            if (reviewDialog == null) {
                // If several review dialogs are attached, the last one in the list is used.
                for (Object f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof ReviewDialogFragment) {
                        reviewDialog = (ReviewDialogFragment) f;
                    }
                }
            }
            // With no dialog found, the picked photos are dropped.
            if (reviewDialog == null) {
                return;
            }
            // Pix returns the picked file paths under IMAGE_RESULTS; loadPhotos then shows them in
            // the dialog.
            reviewDialog.photoPaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            reviewDialog.loadPhotos();
        }
    }


    @Override
    protected LoaderLayout getLoaderLayout() {
        // Lets the base activity reach this screen's loader.
        return binding.loaderLayout;
    }
}
