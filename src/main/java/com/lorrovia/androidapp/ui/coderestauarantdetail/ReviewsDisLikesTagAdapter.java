package com.lorrovia.androidapp.ui.coderestauarantdetail;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codereview.DislikeList;

import java.util.List;

/**
 * The tags one reviewer disliked, one chip per tag name. A review without such tags has a null
 * list and shows no chips.
 */
public class ReviewsDisLikesTagAdapter extends ReviewsLikesTagAdapter {

    public ReviewsDisLikesTagAdapter(List<DislikeList> tags) {
        super(tags, R.layout.ui_dislikes_bg_chips);
    }

    @Override
    void bindTag(ViewHolder holder, Object tag) {
        holder.txvName.setText(((DislikeList) tag).getName());
    }
}
