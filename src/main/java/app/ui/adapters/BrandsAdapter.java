/*
 * Shows a list of brands in a RecyclerView, each row with a Glide-loaded image and the brand's
 * name as its caption. The list lives in the public AsyncListDiffer: callers submit new lists to
 * it, it diffs them with DIFF_CALLBACK and notifies this adapter, and getItemCount and bindBrand
 * both read its current list. A tap on a row goes to the HomeClickListener given at construction.
 */
package app.ui.adapters;

import app.ui.binding.ListRowBinding;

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
import com.lorrovia.androidapp.models.restaurantlist.BrandData;

import app.home.HomeClickListener;

public class BrandsAdapter extends RecyclerView.Adapter {

    /**
     * Tells the differ which rows count as the same item and which have unchanged content. Item
     * identity uses BrandData.equals, and content sameness compares ids.
     */
    private final static DiffUtil.ItemCallback<BrandData> DIFF_CALLBACK = new DiffUtil.ItemCallback<BrandData>() {
        @Override
        public boolean areItemsTheSame(@NonNull BrandData oldItem, @NonNull BrandData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BrandData oldItem, @NonNull BrandData newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    public AsyncListDiffer<BrandData> differ = new AsyncListDiffer<BrandData>(this, DIFF_CALLBACK);
    private Context context;
    private HomeClickListener listener;

    public BrandsAdapter(Context context, HomeClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void onBrandClicked(BrandData data, View view) {
        // The tapped view is not forwarded; only the brand data reaches the listener.
        listener.onBrandClicked(data);
    }

    /**
     * Reads the brand by position from the differ's current list and sets the click listener again
     * on every bind, so a recycled row reports the brand it now shows.
     */
    public void bindBrand(final BrandViewHolder viewHolder, final int position) {
        final BrandData brand = differ.getCurrentList().get(position);
        viewHolder.bind(brand, context);
        viewHolder.binding.getRoot().setOnClickListener(view -> onBrandClicked(brand, view));
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListRowBinding binding = ListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BrandViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBrand((BrandViewHolder) holder, position);
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {

        ListRowBinding binding;

        public BrandViewHolder(ListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BrandData brand, Context context) {
            Glide.with(context).load(brand.getImagePath()).placeholder(R.drawable.loadingcircle).into(binding.thumbnailImage);
            binding.captionText.setText(brand.getName());
        }
    }
}
