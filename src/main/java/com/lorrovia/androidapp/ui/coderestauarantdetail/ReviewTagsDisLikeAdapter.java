package com.lorrovia.androidapp.ui.coderestauarantdetail;

import com.lorrovia.androidapp.models.codereview.LikesSummary;

import java.util.List;

/**
 * Summary chips of a restaurant's disliked tags: the chips of ReviewTagsLikeAdapter for the
 * disliked list.
 */
public class ReviewTagsDisLikeAdapter extends ReviewTagsLikeAdapter {

    public ReviewTagsDisLikeAdapter(List<LikesSummary> tags) {
        super(tags);
    }
}
