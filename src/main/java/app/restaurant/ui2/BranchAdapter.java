/*
 * Shows a list of CodeBranch rows and reports a tapped row to the SelectionListener through
 * onBranchSelected. Each row has an image, name, location, cuisine, discount, distance and rating.
 * A caller submits rows to the public differ, and getItemCount and bindItem both read its current
 * list. DIFF_CALLBACK decides which rows changed between submissions. onCreateViewHolder inflates
 * a FlowItemBinding per holder, and onBindViewHolder casts back to BranchViewHolder, so the
 * adapter works only with holders it built itself.
 */
package app.restaurant.ui2;

import app.ui.binding.FlowItemBinding;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;

public class BranchAdapter extends RecyclerView.Adapter {


    /**
     * The differ first pairs old and new rows with areItemsTheSame, which here uses equals, and
     * then asks areContentsTheSame, which compares only getId. A paired row keeping its id is
     * therefore not rebound even if other fields changed. getId must not be null on the old item,
     * since equals is called on it.
     */
    private static final DiffUtil.ItemCallback<CodeBranch> DIFF_CALLBACK = new DiffUtil.ItemCallback<CodeBranch>() {
        public boolean hasSameId(CodeBranch oldItem, CodeBranch newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
        @Override
        public boolean areContentsTheSame(CodeBranch oldItem, CodeBranch newItem) {
            return hasSameId(oldItem, newItem);
        }
        @Override
        public boolean areItemsTheSame(CodeBranch oldItem, CodeBranch newItem) {
            return equalsItem(oldItem, newItem);
        }
        public boolean equalsItem(CodeBranch oldItem, CodeBranch newItem) {
            return oldItem.equals(newItem);
        }
        public Object changePayload(CodeBranch oldItem, CodeBranch newItem) {
            // The inherited getChangePayload returns null, so a changed row is always rebound in
            // full rather than with a partial payload.
            return super.getChangePayload(oldItem, newItem);
        }
        @Override
        public Object getChangePayload(CodeBranch oldItem, CodeBranch newItem) {
            return changePayload(oldItem, newItem);
        }
    };

    private Context         context;
    private SelectionListener listener;

    public BranchAdapter(Context context, SelectionListener plateListener)
    {
        this.context = context;
        this.listener = plateListener;
    }

    /**
     * Built with this adapter, so the differ posts insert, remove and change notifications to it.
     * submitList replaces the rows, and getCurrentList returns a read-only view of them.
     */
    public AsyncListDiffer<CodeBranch> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private void onItemClick(CodeBranch branch, View view) {
        listener.onBranchSelected(branch);
    }

    public void bindItem(@NonNull BranchViewHolder holder, int position) {
        // position indexes the differ's current list, which the differ swaps in on the main thread
        // before notifying, so bound positions line up with it.
        var item = differ.getCurrentList().get(position);
        holder.bind(item,context);
        // The click listener is set on every bind because holders are recycled. It captures item
        // rather than reading a position later, so a tap reports the branch that was shown.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new BranchViewHolder(FlowItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BranchViewHolder)holder,position);
    }

    static class BranchViewHolder extends RecyclerView.ViewHolder {
        FlowItemBinding binding;
        public BranchViewHolder(@NonNull FlowItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        void bind(CodeBranch item, Context context)
        {

            // Closed branches are shown in greyscale
            if(item.getStatus().equalsIgnoreCase("1")) {
                // Clearing matters because a recycled holder may still carry the greyscale filter
                // from an earlier closed branch. Only a status of exactly "1", case ignored,
                // reaches this line.
                binding.thumbnail.clearColorFilter();
            }
            else
            {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 removes all colour and leaves the greyscale image.
                colorMatrix.setSaturation(0);

                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                binding.thumbnail.setColorFilter(colorFilter);
            }
            // Glide ties the request to the context's lifecycle and replaces any earlier load into
            // the same view when the holder is reused.
            Glide.with(context).load(item.getRestImagePath()).into(binding.thumbnail);
            binding.countText.setText(item.getRestName());
            binding.ratingText.setText(item.getLocationName());
            binding.dateText.setText(item.getRestCuisine());
            // The text is set before its visibility is decided; an offer of "15" shows "15%
            // Discount".
            binding.subtitleText.setText(item.getRestOffer()+"% Discount");
            // Only the exact string "0" hides the distance; a value such as "0.0" is still shown.
            if(!item.getRestDistance().equalsIgnoreCase("0"))
            {
                binding.titleText.setText(item.getRestDistance());
                binding.titleText.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.titleText.setVisibility(View.GONE);
            }
            // parseDouble throws on null or non-numeric text, so the offer must be a number
            // string. "0" or a negative value hides the discount label.
            if(Double.parseDouble(item.getRestOffer()) > 0)
            {
                binding.subtitleText.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.subtitleText.setVisibility(View.GONE);
            }
            // The rating follows the same rule: "4.2" is shown, while "0" hides the field.
            if(Double.parseDouble(item.getRating()) > 0)
            {
                binding.priceText.setText(item.getRating());
                binding.priceText.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.priceText.setVisibility(View.GONE);
            }
        }
    }
}
