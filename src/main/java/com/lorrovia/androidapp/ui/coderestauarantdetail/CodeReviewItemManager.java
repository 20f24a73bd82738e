/*
 * Builds and binds one review row for the BaseAdapter used by CodeReviewFragment. createView
 * inflates the row and stores each child view as a tag keyed by its own id. bindData then reads
 * those tags instead of searching the tree on every rebind. Each bind fills the text fields,
 * colours the rating badge by the numeric rating, and sets up three nested lists: like chips,
 * dislike chips and a six-column photo grid. The grid's taps go back to the fragment.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.codereview.DislikeList;
import com.lorrovia.androidapp.models.codereview.LikeList;

import java.util.List;

public class CodeReviewItemManager implements ItemViewManager<CodeRestReview, View, CodeReviewFragment> {

    /**
     * Overwritten on every bindData, so these hold only the adapters of the most recently bound
     * row; each row keeps its own adapters through setAdapter.
     */
    private ReviewsLikesTagAdapter likeAdapter;
    private ReviewsDisLikesTagAdapter disLikeAdapter;
    private ReviewsPhotosAdapter reviewsPhotosAdapter;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_code_reviews, parent, false);
        // Each tag key is the child's id, which is the same key bindData uses to read it back.
        view.setTag(R.id.txv_review_person_name, view.findViewById(R.id.txv_review_person_name));
        view.setTag(R.id.txv_review_date, view.findViewById(R.id.txv_review_date));
        view.setTag(R.id.txv_review_text, view.findViewById(R.id.txv_review_text));
        view.setTag(R.id.rcv_dislikes, view.findViewById(R.id.rcv_dislikes));
        view.setTag(R.id.rcv_likes, view.findViewById(R.id.rcv_likes));
        view.setTag(R.id.rcv_photos, view.findViewById(R.id.rcv_photos));
        view.setTag(R.id.txv_review_rating, view.findViewById(R.id.txv_review_rating));
        view.setTag(R.id.txv_like, view.findViewById(R.id.txv_like));
        return view;
    }

    @Override
    public void bindData(View view, CodeRestReview rating, int position, CodeReviewFragment context, Holder holder, BaseAdapter<CodeReviewFragment> baseAdapter) {
        final TextView mTxvReviewPersonName = (TextView) view.getTag(R.id.txv_review_person_name);
        final TextView mTxvReviewDate = (TextView) view.getTag(R.id.txv_review_date);
        final TextView mTxvReviewText = (TextView) view.getTag(R.id.txv_review_text);
        final TextView mTxvReviewRated = (TextView) view.getTag(R.id.txv_review_rated);
        final TextView mTxvLike = (TextView) view.getTag(R.id.txv_like);
        final TextView mTxvReviewRating = (TextView) view.getTag(R.id.txv_review_rating);
        final RecyclerView rcvLikes = (RecyclerView) view.getTag(R.id.rcv_likes);
        final RecyclerView rcvDislikes = (RecyclerView) view.getTag(R.id.rcv_dislikes);
        final RecyclerView rcvPhotos = (RecyclerView) view.getTag(R.id.rcv_photos);
        mTxvReviewPersonName.setText(rating.getFullName());
        mTxvReviewDate.setText(rating.getReviewDate());
        mTxvReviewText.setText(rating.getDescription());
        List<LikeList> likes = rating.getLikeList();
        List<DislikeList> dislikes = rating.getDislikeList();
        // A null or non-numeric rating string throws here, so the row cannot bind without a
        // parsable rating.
        double ratingIs = Double.parseDouble(rating.getRating());
        // Exact comparisons mean only whole values 2 to 5 get their own colour. For example, "4"
        // gives light green, while "1", "0" or "3.5" all fall through to the primary background.
        if (ratingIs == 2)
            mTxvReviewRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_orange));
        else if (ratingIs == 3)
            mTxvReviewRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_yellow));
        else if (ratingIs == 4)
            mTxvReviewRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_light_green));
        else if (ratingIs == 5)
            mTxvReviewRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_dark_green));
        else mTxvReviewRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_primary));
        // The parsed value is shown, so "4" shows as "4.0".
        mTxvReviewRating.setText(String.valueOf(ratingIs));
        // New adapters are built per bind because a recycled row must show the new review's tags,
        // not the previous one's.
        likeAdapter = new ReviewsLikesTagAdapter(likes);
        disLikeAdapter = new ReviewsDisLikesTagAdapter(dislikes);
        // The fragment is passed as the CodePhotoClick target, so tapping a photo reaches
        // CodeReviewFragment.onImageClick.
        reviewsPhotosAdapter = new ReviewsPhotosAdapter(rating.getReviewImages(), context);
        // Six columns per row; for example, eight photos lay out as one row of six and a second
        // row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 6, GridLayoutManager.VERTICAL, false);
        rcvPhotos.setLayoutManager(layoutManager);
        rcvPhotos.setAdapter(reviewsPhotosAdapter);
        rcvPhotos.setHasFixedSize(true);
        reviewsPhotosAdapter.notifyDataSetChanged();
        ChipsLayoutManager likesLayoutManager = ChipsLayoutManager.newBuilder(view.getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        ChipsLayoutManager dislikesLayoutManager = ChipsLayoutManager.newBuilder(view.getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        // A recycled row keeps decorations from earlier binds, so adding only when none exist
        // stops the chip spacing from growing on each rebind.
        if (rcvLikes.getItemDecorationCount() == 0)
            rcvLikes.addItemDecoration(new SpacingItemDecoration(view.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space), view.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space)));
        if (rcvDislikes.getItemDecorationCount() == 0)
            rcvDislikes.addItemDecoration(new SpacingItemDecoration(view.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space), view.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space)));
        rcvLikes.setLayoutManager(likesLayoutManager);
        rcvDislikes.setLayoutManager(dislikesLayoutManager);
        rcvLikes.setAdapter(likeAdapter);
        rcvDislikes.setAdapter(disLikeAdapter);
    }
}
