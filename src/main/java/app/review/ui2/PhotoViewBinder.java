/*
 * Binds one cell of the review photo strip. Position 0 is an "add photo" tile, and every later
 * position shows a chosen photo with a remove button. createItemView caches the cell's child views
 * as tags keyed by their own ids. bindPhoto reads them back, sets visibility by position, loads
 * the photo with Glide, and routes taps to a ReviewPhotoListener as either a removal by position
 * or an add.
 */
package app.review.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public class PhotoViewBinder implements ItemViewDelegate {

    /**
     * The tapped view is received, but the listener is given only the position.
     */
    private static void dispatchRemove(ReviewPhotoListener listener, int position, View view) {
        listener.onPhotoRemoved(position);
    }

    private static void dispatchAdd(ReviewPhotoListener listener, View view) {
        listener.onAddPhotoClicked();
    }

    @Override
    public void bindItem(View view, Object item, int position, Object listener, ItemViewHolder viewHolder, MultiTypeAdapter adapter) {
        bindPhoto(view, (Photo) item, position, (ReviewPhotoListener) listener, viewHolder, adapter);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false);
        // Each child is stored under its own id so bindPhoto can fetch it with getTag instead of
        // searching the view tree on every bind.
        itemView.setTag(R.id.photo, itemView.findViewById(R.id.photo));
        itemView.setTag(R.id.remove, itemView.findViewById(R.id.remove));
        itemView.setTag(R.id.add, itemView.findViewById(R.id.add));
        itemView.setTag(R.id.item, itemView.findViewById(R.id.item));
        return itemView;
    }

    public void bindPhoto(View view, Photo photo, int position, ReviewPhotoListener listener, ItemViewHolder viewHolder, MultiTypeAdapter adapter) {
        SimpleDraweeView photoView = (SimpleDraweeView) view.getTag(R.id.photo);
        ImageView removeButton = (ImageView) view.getTag(R.id.remove);
        LinearLayout addView = (LinearLayout) view.getTag(R.id.add);
        RelativeLayout mainLayout = (RelativeLayout) view.getTag(R.id.item);

        // position 0 is the "add photo" tile
        if (position == 0) {
            mainLayout.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
            photoView.setImageResource(R.drawable.noimage);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
            // Cells are recycled, so a photo cell that was once the add tile would otherwise keep
            // the add click handler.
            addView.setOnClickListener(null);
        }


        // Runs for every position, including the add tile; the image is center-cropped, then given
        // corners of radius 5.
        Glide.with(view.getContext()).load(photo.getLarge()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5))).into(photoView);
        // The position is captured when the cell is bound, so after a removal the cells must be
        // rebound for their indexes to stay correct.
        removeButton.setOnClickListener(v -> dispatchRemove(listener, position, v));
        if (position == 0)
            addView.setOnClickListener(v -> dispatchAdd(listener, v));
    }
}
