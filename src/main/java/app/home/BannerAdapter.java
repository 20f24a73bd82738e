/*
 * RecyclerView adapter that shows one image per banner and reports taps. Callers submit lists to
 * the public differ, which diffs them off the main thread and sends inserts, moves and changes to
 * this adapter. Binding reads the differ's current list. The Context passed in must implement
 * HomeClickListener, which receives the tapped banner.
 */
package app.home;

import app.ui.binding.SingleImageBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.home.HomeBannerData;

public class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Rows count as the same item when equals holds and as unchanged when their ids are equal.
     * getId must not return null, or the comparison throws.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<HomeBannerData>() {

        @Override
        public boolean areItemsTheSame(HomeBannerData oldItem, HomeBannerData newItem) {
            return isSameItem(oldItem, newItem);
        }

        public boolean isSameItem(HomeBannerData bannerData, HomeBannerData other) {
            return bannerData.equals(other);
        }

        @Override
        public boolean areContentsTheSame(HomeBannerData oldItem, HomeBannerData newItem) {
            return hasSameId(oldItem, newItem);
        }

        public boolean hasSameId(HomeBannerData bannerData, HomeBannerData otherBannerData) {
            return bannerData.getId().equals(otherBannerData.getId());
        }

        public Object getChangePayloadOf(HomeBannerData oldItem, HomeBannerData newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(HomeBannerData oldItem, HomeBannerData newItem) {
            return getChangePayloadOf(oldItem, newItem);
        }
    };
    /**
     * Before the first submitList the current list is empty, so getItemCount returns 0.
     */
    public  AsyncListDiffer<HomeBannerData> differ = new AsyncListDiffer<>(this, diffCallback);
    private Context context;
    private HomeClickListener listener;

    public BannerAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException here if the Context does not implement HomeClickListener.
        this.listener = (HomeClickListener) context;
    }

    private void onBannerClicked(HomeBannerData bannerData, View view) {
        listener.onBannerClicked(bannerData);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BannerViewHolder) holder, position);
    }

    public void bindItem(BannerViewHolder holder, int position) {
        HomeBannerData bannerData = differ.getCurrentList().get(position);
        holder.bind(bannerData, context);
        // Set on every bind because holders are recycled. The lambda captures the banner at this
        // position, so a reused view reports the item it now shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            onBannerClicked(bannerData, view);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public BannerAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(SingleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        SingleImageBinding binding;

        public BannerViewHolder(SingleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(HomeBannerData bannerData, Context context) {
            // Glide ties the load to the context's lifecycle and shows the placeholder drawable,
            // looked up by resource id, until the image arrives.
            com.bumptech.glide.Glide.with(context).load(bannerData.getImagePath()).placeholder(androidx.core.content.ContextCompat.getDrawable(context, 2131231089)).into(binding.image);
        }

    }
}
