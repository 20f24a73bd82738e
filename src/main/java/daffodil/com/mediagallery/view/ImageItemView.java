package daffodil.com.mediagallery.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import daffodil.com.mediagallery.R;
import daffodil.com.mediagallery.listener.ImageItemListener;
import daffodil.com.mediagallery.model.Image;
import daffodil.com.mediagallery.model.UploadStatus;

/**
 * ImageItem View class implementation.
 * <p>
 * In this ImageGridView single image view and media download options are handles
 * and do operation as per upload and download status.
 */
public class ImageItemView extends LinearLayout implements View.OnClickListener {

    private ProgressBar mProgressBar;
    private ImageView mImageView;
    private ImageButton mImgTopRight, mImgCenterOverlay;
    private FrameLayout mLayoutOverlay, mLayoutBottomOverlay, mLayoutImageInfo;
    /**
     * The adapter position from the last bind. All three click callbacks report this value.
     */
    private int mPosition;
    private ImageItemListener mImageItemListener;

    public ImageItemView(Context context) {
        super(context);
        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_image_view, this, true);
        //Progress bars
        mProgressBar = findViewById(R.id.prg_bar_load_image);
        // Percent scale. Image.getProgressPercent values from 0 to 100 map directly onto the bar.
        mProgressBar.setMax(100);

        //Setting OnClickListener for all class of ImageItemView.
        mImageView = findViewById(R.id.imv_image);
        // This view is the single click handler for the image and both buttons; onClick tells them
        // apart by id.
        mImageView.setOnClickListener(this);

        mImgTopRight = findViewById(R.id.img_btn_top_right);
        mImgTopRight.setOnClickListener(this);

        mImgCenterOverlay = findViewById(R.id.imgbtn_center_overlay);
        mImgCenterOverlay.setOnClickListener(this);

        //initializing Overlay, bottom Overlay view and Additional Info Layout
        mLayoutOverlay = findViewById(R.id.frl_image_overlay);
        mLayoutBottomOverlay = findViewById(R.id.frl_bottom_overlay_view);
        mLayoutImageInfo = findViewById(R.id.frl_info_view);
    }

    /**
     * Public method for inflating data in layout strut.
     * Set updated Data in to Image view.
     *
     * @param imageObj - Image object.
     * @param position - Current position of Image in List.
     */
    public void setData(Image imageObj, int position) {
        // Stored before anything else so clicks always report the position of the most recent
        // bind, even when a recycled view had another position before.
        mPosition = position;

        // hide all images
        mImgTopRight.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);

        // hide all overlays
        mImgCenterOverlay.setVisibility(GONE);

        // hide overlay
        setOverlayVisible(false);

        //Show local uri with progress bar.
        if (imageObj.getImageUri() != null) {
            // For a null URI the placeholder is shown instead.
            Picasso.get().load(imageObj.getImageUri())
                    .placeholder(R.drawable.img_placeholder)
                    .into(mImageView);
        } else {
            Picasso.get().cancelRequest(mImageView);
            mImageView.setImageResource(R.drawable.img_placeholder);
        }

        //If image is configure as non-Uploadable then just show image with Base Url.
        //Note: Don't upload non-Uploadable Images to server.
        if (!imageObj.isUploadable()) {
            //Not uploadable image so progress bar should be gone.
            mProgressBar.setVisibility(GONE);
            Picasso.get().load(imageObj.getImageUri()).into(mImageView);

            //when downloading and uploading is in progress
        } else if (imageObj.getUploadStatus() == UploadStatus.UPLOAD_IN_PROGRESS) {

            mProgressBar.setVisibility(VISIBLE);
            // This branch also sets the image as not uploadable. To show progress again on a later
            // bind, the caller must set the flag back to true along with the new percent.
            mProgressBar.setProgress(imageObj.getProgressPercent());
            // Don't upload this image until it is not uploaded completely.
            imageObj.setIsUploadable(false);

            //when uploading fails
        } else if (imageObj.getUploadStatus() == UploadStatus.UPLOAD_FAILED) {

            //Showing center overlay with upload icon on tap to reupload that image.
            mImgCenterOverlay.setVisibility(VISIBLE);

            //when uploading is success
        } else if (imageObj.getUploadStatus() == UploadStatus.UPLOADED) {

            //nothing to do when upload operation is success.

            //when uploading is idle
        } else if (imageObj.getUploadStatus() == UploadStatus.UPLOAD_IDLE) {

            //when upload status is idle do nothing.

        }

    }

    /**
     * Set icon on the top right corner of Image.
     *
     * @param icon Drawable icon need to appear on the top right corner of Image.
     */
    public void setTopRightIcon(Drawable icon) {
        //To show top right corner icon, it's visibility should be visible.
        mImgTopRight.setVisibility(VISIBLE);
        // The button is shown even for a null icon; in that case it keeps its current drawable.
        if (icon != null) {
            mImgTopRight.setImageDrawable(icon);
        }
    }

    /**
     * Set Icon on the center of image.
     *
     * @param icon Drawable icon need to appear on the center of Image.
     */
    public void setCenterOverlayIcon(Drawable icon) {
        // Only sets the drawable. Visibility is controlled by setData, which hides the button and
        // shows it again only for UPLOAD_FAILED.
        if (icon != null) {
            mImgCenterOverlay.setImageDrawable(icon);
        }
    }

    /**
     * Set overlay background on i.e. on top of Image.
     *
     * @param drawable - Drawable which is use in background for overlay.
     */
    public void setOverlayBackground(Drawable drawable) {
        // A null drawable leaves the current background in place.
        if (drawable != null) {
            mLayoutOverlay.setBackground(drawable);
        }
    }

    /**
     * Set overlay color on Image.
     *
     * @param colorResId - transparent color of overlay.
     */
    public void setOverlayColor(int colorResId) {
        // Replaces any background set by setOverlayBackground. The adapter calls this one after it
        // on every bind.
        mLayoutOverlay.setBackgroundColor(colorResId);

    }

    /**
     * Set visibility of overlay on image.
     *
     * @param visible true or false.
     */
    public void setOverlayVisible(boolean visible) {
        if (visible) {
            mLayoutOverlay.setVisibility(VISIBLE);
        } else {
            mLayoutOverlay.setVisibility(GONE);
        }
    }

    /**
     * Set Custom view on bottom overlay of Image. i.e. overlay will be visible when {setOverlayVisibility} is true.
     *
     * @param view - view which you want to set in gallery.
     */
    public void setBottomOverlayView(View view) {
        // Clearing first keeps at most one child, which getBottomOverlayView reads at index 0.
        mLayoutBottomOverlay.removeAllViews();
        if (view != null) {
            mLayoutBottomOverlay.addView(view);
        }
    }

    /**
     * Set Custom view which will always show at bottom corner of image.
     * Information of image should be showing in that view.
     *
     * @param view view which you want to set in gallery of ImageView.
     */
    public void setImageInfoView(View view) {
        // Same rule: one child at most, read back by getBottomInfoView.
        mLayoutImageInfo.removeAllViews();
        if (view != null) {
            mLayoutImageInfo.addView(view);
        }
    }

    /**
     * Set Listener for ImageView;
     *
     * @param imageItemListener - Listener which you want to listen events.
     */
    public void setImageItemListener(ImageItemListener imageItemListener) {
        mImageItemListener = imageItemListener;
    }

    /**
     * Listener of image item view mapping methods.
     *
     * @param view - View clicked by user.
     */
    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are ignored.
        if (mImageItemListener != null) {
            if (view.getId() == R.id.imv_image) {
                mImageItemListener.onImageClick(mPosition);
            } else if (view.getId() == R.id.img_btn_top_right) {
                mImageItemListener.onTopRightIconClick(mPosition);
            } else if (view.getId() == R.id.imgbtn_center_overlay) {
                mImageItemListener.onCenterOverlayIconClick(mPosition);
            }
        }
    }

    public View getBottomOverlayView() {
        // Null when no custom bottom overlay view was set.
        return mLayoutBottomOverlay.getChildAt(0);
    }

    public View getBottomInfoView() {
        // Null when no info view was set.
        return mLayoutImageInfo.getChildAt(0);
    }
}
