package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codereview.LikesSummary;

import java.util.List;

/**
 * Summary chips of a restaurant's liked tags: each chip shows the tag name and how many
 * reviews gave it. The list is kept by reference, so the owner fills it and notifies.
 */
public class ReviewTagsLikeAdapter extends RecyclerView.Adapter<ReviewTagsLikeAdapter.ViewHolder> {
    private List<LikesSummary> tags;

    public ReviewTagsLikeAdapter(List<LikesSummary> tags) {
        this.tags = tags;
    }

    @Override
    public ReviewTagsLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_review_tag_count, parent, false);
        return new ReviewTagsLikeAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewTagsLikeAdapter.ViewHolder holder, int position) {
        holder.bindItem(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txvName;
        private TextView txvCount;

        ViewHolder(View itemView) {
            super(itemView);
            txvName = (TextView) itemView.findViewById(R.id.tv_name);
            txvCount = (TextView) itemView.findViewById(R.id.text_count);
        }

        void bindItem(LikesSummary tag) {
            txvName.setText(tag.getName());
            txvCount.setText(tag.getCount());
        }
    }
}
