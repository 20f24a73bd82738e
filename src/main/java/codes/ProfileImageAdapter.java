/*
 * Binds each image URL in the differ's current list to a Fresco SimpleDraweeView inflated from
 * ui_code_photo_item. The host replaces the list with differ.submitList, and the differ works out
 * the changes in the background before notifying this adapter. Equal URL strings count as the same
 * item, so a list that only reorders its URLs is shown as moves.
 */
package codes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Horizontal strip of a code restaurant's profile images (image URLs). The URLs live in the
 * AsyncListDiffer and are given with differ.submitList.
 */
public class ProfileImageAdapter extends RecyclerView.Adapter<ProfileImageAdapter.ImageViewHolder> {

    /**
     * A URL is its own identity, so two rows with the same URL in one list cannot be told apart by
     * the diff.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    public AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public ProfileImageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_code_photo_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The placeholder and the center-crop scale are set on every bind, not once per holder, so
        // a recycled row gets them again. The placeholder shows until the URL's image has loaded.
        holder.image.getHierarchy().setPlaceholderImage(R.drawable.placeholder_banner);
        holder.image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // Setting a new URI starts a request for this position's URL and replaces whatever image a
        // recycled row was showing.
        holder.image.setImageURI(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imv_banner);
        }
    }
}
