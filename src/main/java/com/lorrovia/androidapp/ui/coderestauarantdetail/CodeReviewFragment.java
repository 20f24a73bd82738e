/*
 * Shows a restaurant's reviews, using the "rest_id" argument to load them. onCreateView builds
 * three lists and then requests the reviews through ApiService on an IO thread. The response is
 * handled on the main thread: onNext stores it, onComplete parses it with the data manager and
 * Gson, then setData fills either the reviews section or the add-review section. A LoaderLayout
 * shows progress, content or errors. The fragment also acts as the CodePhotoClick target for
 * photos inside review rows, and both add-review buttons open AddReviewActivity with the same
 * restaurant id.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.codereview.CodeReviewImage;
import com.lorrovia.androidapp.models.codereview.CodeReviewResponse;
import com.lorrovia.androidapp.models.codereview.LikesSummary;
import com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity;
import com.google.gson.Gson;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CodeReviewFragment extends Fragment implements CodePhotoClick, View.OnClickListener {

    private LoaderLayout mLoaderLayout;
    private RecyclerView rcvReviews, rcvLikes, rcvDislikes;

    /**
     * Typed with this fragment, so item managers receive it as the context argument of bindData
     * and can route photo taps back here.
     */
    private BaseAdapter<CodeReviewFragment> mAdapter;
    private TextView mTxvAddReview,mReviewButton;
    private String mRestId;
    private Gson gson = new Gson();
    private CodeReviewResponse codeReviewResponse;
    /**
     * Last raw response from onNext, read only in onComplete.
     */
    private Response<ResponseBody> reviewResponse;
    private ReviewTagsLikeAdapter likeAdapter;
    private ReviewTagsDisLikeAdapter disLikeAdapter;
    /**
     * Backing lists for the two summary chip adapters; setData clears and refills these same
     * objects rather than assigning new lists.
     */
    private List<LikesSummary> likeList = new ArrayList<>();
    private List<LikesSummary> dislikeList = new ArrayList<>();
    /**
     * Held so onDestroyView can cancel a request that is still running.
     */
    private Disposable mDisposable;
    private LinearLayout mLayoutReviews,mLayoutAddReviews;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_code_review, container, false);
        // getArguments() must be non-null and carry "rest_id", or this throws; the same id is
        // later sent to AddReviewActivity.
        mRestId = this.getArguments().getString("rest_id");
        mLoaderLayout = mView.findViewById(R.id.ll_code_review);
        rcvReviews = mView.findViewById(R.id.rcv_restaurant_reviews);
        mTxvAddReview = mView.findViewById(R.id.txv_add_review);
        rcvLikes = mView.findViewById(R.id.rcv_likes);
        rcvDislikes = mView.findViewById(R.id.rcv_dis_likes);
        mLayoutReviews = mView.findViewById(R.id.layout_reviews);
        mLayoutAddReviews = mView.findViewById(R.id.layout_add_reviews);
        mReviewButton = mView.findViewById(R.id.txv_add_reviews);
        rcvReviews.setNestedScrollingEnabled(false);
        rcvReviews.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing this fragment as the adapter context is what lets CodeReviewItemManager hand it
        // to ReviewsPhotosAdapter as the photo click listener.
        mAdapter = new BaseAdapter<>(getActivity(),this);
        mAdapter.register(CodeRestReview.class, new CodeReviewItemManager());
        rcvReviews.setAdapter(mAdapter);

        mTxvAddReview.setOnClickListener(this);
        mReviewButton.setOnClickListener(this);
        likeAdapter = new ReviewTagsLikeAdapter(likeList);
        disLikeAdapter = new ReviewTagsDisLikeAdapter(dislikeList);
        // Each RecyclerView needs its own layout manager instance, so two identical horizontal
        // chip managers are built.
        ChipsLayoutManager likesLayoutManager = ChipsLayoutManager.newBuilder(mView.getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        ChipsLayoutManager dislikesLayoutManager = ChipsLayoutManager.newBuilder(mView.getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        // Equal horizontal and vertical spacing of item_space between chips; added once here
        // because these RecyclerViews are created fresh with this view.
        rcvLikes.addItemDecoration(new SpacingItemDecoration(mView.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space), mView.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space)));
        rcvDislikes.addItemDecoration(new SpacingItemDecoration(mView.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space), mView.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space)));
        rcvLikes.setLayoutManager(likesLayoutManager);
        rcvDislikes.setLayoutManager(dislikesLayoutManager);
        rcvLikes.setAdapter(likeAdapter);
        rcvDislikes.setAdapter(disLikeAdapter);
        // The request runs each time the view is created, so a recreated view refetches rather
        // than reusing codeReviewResponse.
        getRestaurantReviews();
        return mView;
    }

    /**
     * Requires codeReviewResponse to be parsed and getCodeReviewData() to be non-null. Like and
     * dislike summaries are read only when at least one review exists; a null or empty review list
     * shows the add-review layout instead.
     */
    private void setData() {
        List<CodeRestReview> reviews = codeReviewResponse.getCodeReviewData().getReviews();
        if ((reviews != null) && !reviews.isEmpty()) {
           mReviewButton.setVisibility(View.GONE);
           mLayoutReviews.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeat call from appending duplicate tags.
            likeList.clear();
            dislikeList.clear();
            likeList.addAll(codeReviewResponse.getCodeReviewData().getReviewSummary().getLikesSummary());
            dislikeList.addAll(codeReviewResponse.getCodeReviewData().getReviewSummary().getDislikesSummary());
            likeAdapter.notifyDataSetChanged();
            disLikeAdapter.notifyDataSetChanged();
            mAdapter.clear();
            mAdapter.addAll(reviews);
            mAdapter.notifyDataSetChanged();
            mLoaderLayout.showContents();
        } else {
            mLayoutAddReviews.setVisibility(View.VISIBLE);
            mLayoutReviews.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new ApiService from ApiClient on every call.
     */
    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    /**
     * Network failures arrive in onError, while bad payloads or parse failures surface in
     * onComplete's catch; both go to ErrorHandler with the loader layout. The outer catch only
     * sees exceptions thrown while building or subscribing to the call.
     */
    private void getRestaurantReviews() {
        try {
            getApiService().getCodeRestaurantReviews(mRestId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                            // Progress is shown as soon as the subscription starts, before any
                            // response.
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            // Only stored; parsing waits for onComplete, which runs after the last
                            // value has been delivered.
                            reviewResponse = value;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout,e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Any exception from reading the body, from ensureNoError or from
                                // Gson falls into the catch below and is reported rather than
                                // crashing.
                                JSONObject jsonRawResponse = App.getDataManager().getResponseJson(reviewResponse);
                                App.getDataManager().ensureNoError(jsonRawResponse);
                                // The JSONObject is turned back into JSON text with String.valueOf
                                // so Gson can map it onto CodeReviewResponse.
                                codeReviewResponse = gson.fromJson(String.valueOf(jsonRawResponse), CodeReviewResponse.class);
                                mLoaderLayout.showContents();
                                setData();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops further callbacks, so a late response cannot touch views from a
        // destroyed layout; nulling it keeps a second call from disposing twice.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onImageClick(int position, List<CodeReviewImage> images) {
        // ImageViewer takes a list of path strings, so each CodeReviewImage is reduced to its
        // image path. For example, tapping the third of four photos gives position 2, and the
        // viewer opens on the third path.
        ArrayList<String> imagesArray = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imagesArray.add(images.get(i).getImagePath());
        }
        new ImageViewer.Builder<>(getActivity(), imagesArray)
                .setStartPosition(position)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Both add-review views share one branch; any other view id is ignored.
        switch (v.getId()){
            case R.id.txv_add_review:
            case R.id.txv_add_reviews:
                Intent intentAddReview = new Intent(getActivity(),AddReviewActivity.class);
                intentAddReview.putExtra("rest_id",mRestId);
                startActivity(intentAddReview);
                // Applies the bottom_up and nothing animations to the activity change;
                // getActivity() must be non-null at click time.
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                break;
            default:
                break;
        }
    }
}
