package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codereview.LikeList;

import java.util.List;

/**
 * The tags one reviewer liked, one chip per tag name. A review without such tags has a null
 * list and shows no chips. The other review tag chips (disliked tags, a restaurant's tag counts)
 * are this adapter with their own row layout and binding; the list is kept by reference, so the
 * owner fills it and notifies.
 */
public class ReviewsLikesTagAdapter extends RecyclerView.Adapter<ReviewsLikesTagAdapter.ViewHolder> {
    private final List<?> tags;
    private final int layout;

    public ReviewsLikesTagAdapter(List<LikeList> tags) {
        this(tags, R.layout.ui_like_bg_chips);
    }

    ReviewsLikesTagAdapter(List<?> tags, int layout) {
        this.tags = tags;
        this.layout = layout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindTag(holder, tags.get(position));
    }

    /** Fills one chip from its tag. */
    void bindTag(ViewHolder holder, Object tag) {
        holder.txvName.setText(((LikeList) tag).getName());
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txvName;
        // Only the tag-count layout has one.
        final TextView txvCount;

        ViewHolder(View itemView) {
            super(itemView);
            txvName = itemView.findViewById(R.id.tv_name);
            txvCount = itemView.findViewById(R.id.text_count);
        }
    }
}
