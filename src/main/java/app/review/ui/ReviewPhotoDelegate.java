/*
 * Builds and binds rows of a review photo list for MultiTypeAdapter. createItemView inflates the
 * row once and stores its child views as tags on the root, and bindPhoto reads them back instead
 * of searching the view tree on each bind. Position 0 becomes the add-photo tile, while later
 * positions show a photo with a delete button; both report taps to the AddReviewActivity passed as
 * dataDependency.
 */
package app.review.ui;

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
import com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ReviewPhotoDelegate implements ItemViewDelegate {
    private static void onPhotoClicked(AddReviewActivity host, int position, View view) {
        host.onPhotoRemoved(position);
    }

    private static void onAddPhotoClicked(AddReviewActivity host, View view) {
        host.onAddPhotoClicked();
    }

    @Override
    public void bindItem(View view, Object item, int position, Object dataDependency, ItemViewHolder holder, MultiTypeAdapter host) {
        // dataDependency must be an AddReviewActivity and item a Photo, or the casts throw
        // ClassCastException.
        bindPhoto(view, (Photo) item, position, (AddReviewActivity) dataDependency, holder, host);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_rating_photo_row, parent, false);
        // Each tag key is the child's own id, so bindPhoto reads the views back with the same ids.
        view.setTag(R.id.photo_image, view.findViewById(R.id.photo_image));
        view.setTag(R.id.photo_delete_button, view.findViewById(R.id.photo_delete_button));
        view.setTag(R.id.add_photo_button, view.findViewById(R.id.add_photo_button));
        view.setTag(R.id.image_layout, view.findViewById(R.id.image_layout));
        return view;
    }

    public void bindPhoto(View convertView, Photo data, int position, AddReviewActivity host, ItemViewHolder delegate, MultiTypeAdapter adapter) {
        SimpleDraweeView imageView = (SimpleDraweeView) convertView.getTag(R.id.photo_image);
        ImageView deleteButton = (ImageView) convertView.getTag(R.id.photo_delete_button);
        LinearLayout addPhotoButton = (LinearLayout) convertView.getTag(R.id.add_photo_button);
        RelativeLayout imageContainer = (RelativeLayout) convertView.getTag(R.id.image_layout);

        // The first row is the "add photo" tile rather than an uploaded photo
        if (position == 0) {
            imageContainer.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            addPhotoButton.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.rating_banner);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            addPhotoButton.setVisibility(View.GONE);
        }

        // Glide loads getLarge() for every position, cropped to fill and rounded with a 5-pixel
        // corner radius.
        Glide.with(convertView.getContext())
                .load(data.getLarge())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(5)))
                .into(imageView);

        // The position is captured at bind time, so the removal callback reports the index this
        // row had when it was last bound.
        deleteButton.setOnClickListener(view -> onPhotoClicked(host, position, view));

        // Only the tile at position 0 gets an add-photo listener; the other rows keep that button
        // hidden.
        if (position == 0) {
            addPhotoButton.setOnClickListener(view -> onAddPhotoClicked(host, view));
        }
    }
}
