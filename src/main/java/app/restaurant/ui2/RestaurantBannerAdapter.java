/*
 * Carousel of banners, each showing one CodeRestaurant as an image. A tap opens the branch list
 * when the restaurant has more than one branch, and otherwise selects its first branch.
 * BannersViewHolder in RestaurantAdapter creates this adapter once and submits banners to the
 * public differ on each bind, and bindItem reads the differ's current list.
 */
package app.restaurant.ui2;

import app.ui.binding.ImageItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;

import java.util.Objects;

public class RestaurantBannerAdapter extends RecyclerView.Adapter {

    /**
     * Rows are paired by equals and count as unchanged when their ids match. Objects.equals treats
     * two null ids as equal, and no exception is raised on a null id.
     */
    private static final DiffUtil.ItemCallback<CodeRestaurant> DIFF_CALLBACK = new DiffUtil.ItemCallback<CodeRestaurant>() {
        public boolean hasSameId(CodeRestaurant oldItem, CodeRestaurant newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
        @Override
        public boolean areContentsTheSame(CodeRestaurant oldItem, CodeRestaurant newItem) {
            return hasSameId(oldItem, newItem);
        }
        @Override
        public boolean areItemsTheSame(CodeRestaurant oldItem, CodeRestaurant newItem) {
            return equalsItem(oldItem, newItem);
        }
        public boolean equalsItem(CodeRestaurant oldItem, CodeRestaurant newItem) {
            return oldItem.equals(newItem);
        }
        public Object changePayload(CodeRestaurant oldItem, CodeRestaurant newItem) {
            // Returns the inherited null payload, so a changed banner is rebound in full.
            return super.getChangePayload(oldItem, newItem);
        }
        @Override
        public Object getChangePayload(CodeRestaurant oldItem, CodeRestaurant newItem) {
            return changePayload(oldItem, newItem);
        }
    };
    /**
     * Field initializers run before the constructor body, so the differ exists as soon as the
     * adapter is built.
     */
    public AsyncListDiffer<CodeRestaurant> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private Context         context;
    private SelectionListener listener;

    public RestaurantBannerAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void bindItem(@NonNull RestaurantBannerViewHolder holder, int position) {
        // Context and listener are passed on every bind rather than stored on the holder.
        holder.bind(differ.getCurrentList().get(position),context,listener);
    }

    @NonNull
    @Override
    public RestaurantBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new RestaurantBannerViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RestaurantBannerViewHolder)holder,position);
    }

    static class RestaurantBannerViewHolder extends RecyclerView.ViewHolder {
        ImageItemBinding binding;
        public RestaurantBannerViewHolder(@NonNull ImageItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        private static void onBannerClick(CodeRestaurant item, SelectionListener listener, CodeBranch branch, View v)
        {
            // A count above one shows every branch; otherwise the first branch captured in bind is
            // selected.
            if(item.getBranchCount() > 1) {
                listener.showBranches(item.getCodeBranches());
            }
            else {
                listener.onBranchSelected(branch);
            }
        }

        void bind(CodeRestaurant item, Context context, SelectionListener listener)
        {
            // Needs at least one branch, otherwise get throws IndexOutOfBoundsException.
            CodeBranch branch = (CodeBranch) item.getCodeBranches().get(0);
            Glide.with(context).load(item.getImagePath())
                    .placeholder(R.drawable.white_square)
                    .into(binding.image);
            // Only the image responds to taps, and its listener is replaced on every bind.
            binding.image.setOnClickListener(v -> {
                onBannerClick(item,listener,branch,v);
            } );
        }
    }
}
