package com.lorrovia.androidapp.ui.coderestauarantdetail;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codereview.LikesSummary;

import java.util.List;

/**
 * Summary chips of a restaurant's liked tags: each chip shows the tag name and how many
 * reviews gave it. The list is kept by reference, so the owner fills it and notifies.
 */
public class ReviewTagsLikeAdapter extends ReviewsLikesTagAdapter {

    public ReviewTagsLikeAdapter(List<LikesSummary> tags) {
        super(tags, R.layout.ui_review_tag_count);
    }

    @Override
    void bindTag(ViewHolder holder, Object tag) {
        LikesSummary summary = (LikesSummary) tag;
        holder.txvName.setText(summary.getName());
        holder.txvCount.setText(summary.getCount());
    }
}
