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
 * list and shows no chips.
 */
public class ReviewsLikesTagAdapter extends RecyclerView.Adapter<ReviewsLikesTagAdapter.ViewHolder> {
    private List<LikeList> tags;

    public ReviewsLikesTagAdapter(List<LikeList> tags) {
        this.tags = tags;
    }

    @Override
    public ReviewsLikesTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_like_bg_chips, parent, false);
        return new ReviewsLikesTagAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewsLikesTagAdapter.ViewHolder holder, int position) {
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

        void bindItem(LikeList tag) {
            txvName.setText(tag.getName());
        }
    }
}
