/*
 * Renders the top banner carousel from a list held by an AsyncListDiffer, which
 * BannerSectionHolder feeds through submitList. Count and binding both read
 * differ.getCurrentList(), so positions refer to the last list the differ has applied. Each holder
 * shows a shimmer while its banner is a loader, and otherwise loads the image and forwards taps to
 * the host.
 */
package app.list;

import app.ui.binding.ShimmerBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;

import java.util.Objects;

public class TopBannerAdapter extends RecyclerView.Adapter {
    /**
     * Two banners count as the same item when equals holds, and their contents as unchanged when
     * their ids match; AsyncListDiffer calls these to work out which rows were added, removed or
     * changed.
     */
    private static final DiffUtil.ItemCallback<TopBannerData> bannerDiffCallback = new DiffUtil.ItemCallback<TopBannerData>() {

        @Override
        public boolean areItemsTheSame(TopBannerData oldData, TopBannerData newData) {
            return oldData.equals(newData);
        }

        @Override
        public boolean areContentsTheSame(TopBannerData oldData, TopBannerData newData) {
            return Objects.equals(oldData.getId(), newData.getId());
        }
    };
    private final Context context;
    private final HomeActionListener host;

    /**
     * Public so the owning holder can submit lists; the differ sends the resulting change notices
     * to this adapter.
     */
    public AsyncListDiffer<TopBannerData> differ = new AsyncListDiffer<>(this, bannerDiffCallback);

    public TopBannerAdapter(Context context, HomeActionListener host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public TopBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopBannerHolder(ShimmerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((TopBannerHolder) holder, position);
    }

    public void bindBanner(TopBannerHolder view, int position) {
        TopBannerData data = differ.getCurrentList().get(position);
        view.bind(data, context, host);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static class TopBannerHolder extends RecyclerView.ViewHolder {

        ShimmerBinding binding;

        public TopBannerHolder(ShimmerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TopBannerData data, Context context, HomeActionListener host) {
            // Loader entries show only the running shimmer; real entries stop it first, so a
            // recycled holder does not keep animating while hidden.
            if (data.isShowLoader()) {
                binding.primaryImage.setVisibility(View.GONE);
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.shimmerLayout.startShimmer();
            } else {
                binding.shimmerLayout.stopShimmer();
                binding.primaryImage.setVisibility(View.VISIBLE);
                binding.shimmerLayout.setVisibility(View.GONE);
                // Glide shows the placeholder drawable until getImagePath() loads, and a later
                // load into the same ImageView replaces the earlier request when the holder is
                // rebound.
                Glide.with(context)
                        .load(data.getImagePath())
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.product_image_placeholder))
                        .into(binding.primaryImage);
                // The click listener is set only for real banners and captures the current data
                // for host.onBannerClick.
                binding.primaryImage.setOnClickListener(view -> onBannerClick(host, data, view));
            }
        }

        private static void onBannerClick(HomeActionListener host, TopBannerData data, View view) {

            host.onBannerClick(data);

        }
    }
}
