package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codereview.DislikeList;

import java.util.List;

/**
 * The tags one reviewer disliked, one chip per tag name. A review without such tags has a null
 * list and shows no chips.
 */
public class ReviewsDisLikesTagAdapter extends RecyclerView.Adapter<ReviewsDisLikesTagAdapter.ViewHolder> {
    private List<DislikeList> tags;

    public ReviewsDisLikesTagAdapter(List<DislikeList> tags) {
        this.tags = tags;
    }

    @Override
    public ReviewsDisLikesTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_dislikes_bg_chips, parent, false);
        return new ReviewsDisLikesTagAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewsDisLikesTagAdapter.ViewHolder holder, int position) {
        holder.bindItem(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txvName;

        ViewHolder(View itemView) {
            super(itemView);
            txvName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        void bindItem(DislikeList tag) {
            txvName.setText(tag.getName());
        }
    }
}
