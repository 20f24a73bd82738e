package daffodil.com.mediagallery.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image Item View Holder class which hold {@link ImageItemView} instance.
 */
public class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public ImageItemView mImageItemView;

    public ImageItemViewHolder(View itemView) {
        super(itemView);

        // Any other view leaves mImageItemView null. The adapter always passes an ImageItemView.
        if (itemView instanceof ImageItemView) {
            this.mImageItemView = (ImageItemView) itemView;
        }
    }
}
