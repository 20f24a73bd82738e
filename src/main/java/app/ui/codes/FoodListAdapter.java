/*
 * Shows food items, each with its name, formatted price and image, in a list driven by an
 * AsyncListDiffer. Callers submit lists through the public differ, which computes diffs off the
 * main thread and notifies this adapter; counting and binding read its current list.
 */
package app.ui.codes;

import app.ui.binding.ImageCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.FoodData;

import java.util.Objects;

public class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AsyncListDiffer<FoodData> differ;

    /**
     * Items match when FoodData.equals holds and count as unchanged when their names match, null
     * names included, so a new price under the same name is not rebound.
     */
    private static final DiffUtil.ItemCallback<FoodData> diffCallback =
    new DiffUtil.ItemCallback<FoodData>() {
        @Override
        public boolean areItemsTheSame(FoodData oldItem, FoodData newItem) {
            return isSameFood(oldItem, newItem);
        }

        public boolean isSameFood(FoodData oldData, FoodData newData) {
            return oldData.equals(newData);
        }

        public boolean areContentsTheSame(FoodData oldData, FoodData newData) {
            return hasSameName(oldData, newData);
        }

        public boolean hasSameName(FoodData oldData, FoodData newData) {
            return Objects.equals(oldData.getName(), newData.getName());
        }

        @Nullable
        @Override
        public Object getChangePayload(FoodData oldItem, FoodData newItem) {
            // The default payload is null, so a changed item is rebound in full.
            return super.getChangePayload(oldItem, newItem);
        }
    };

    public FoodListAdapter(Context context) {
        // The differ reports updates to this adapter, so it must exist before any list is
        // submitted.
        differ = new AsyncListDiffer<>(this, diffCallback);
        this.context = context;
    }

    public void bindFood(FoodViewHolder holder, int position) {
        // Reads the differ's current list, the same one getItemCount counts.
        FoodData data = differ.getCurrentList().get(position);
        holder.bind(data, context);
    }

    private Context context;

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ImageCardBinding binding = ImageCardBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
        );
        return new FoodViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes FoodViewHolder, so the cast holds.
        bindFood((FoodViewHolder) holder, position);

    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {

        ImageCardBinding binding;

        public FoodViewHolder(ImageCardBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        void bind(FoodData foodData, Context context) {
            binding.titleText.setText(foodData.getName());
            binding.subtitleText.setText(context.getString(R.string.price_format,foodData.getPrice()));
            // The placeholder shows until the image loads; into() on a recycled view replaces the
            // request made for its previous food.
            Glide.with(context)
                 .load(foodData.getImgPath())
                 .placeholder(R.drawable.image_placeholder)
                 .into(binding.image);

        }
    }

}
