package daffodil.com.mediagallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import daffodil.com.mediagallery.R;
import daffodil.com.mediagallery.listener.ImageTapListener;
import daffodil.com.mediagallery.model.Image;

/**
 * Image Full screen view for full screen image view with double tap to zoom functionality
 */
public class ImageFullScreenView extends FrameLayout {
    private ProgressBar mProgressBar;
    private TouchImageView mImageView;
    private ImageTapListener mImageTapListener;
    /**
     * Picasso keeps only a weak reference to a Target. Holding it in a field keeps it alive until
     * the load finishes; a local anonymous Target could be collected and never called back.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            mProgressBar.setVisibility(View.GONE);
            mImageView.setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Brings the bar in front of the image inside this FrameLayout, so the bar stays
            // visible while the placeholder loads.
            mProgressBar.bringToFront();
        }
    };

    public ImageFullScreenView(Context context) {
        super(context);
        init(context);
    }

    public ImageFullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageFullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_full_screen_image, this, true);

        mImageView = findViewById(R.id.imv_full_screen);
        mProgressBar = findViewById(R.id.pb_bar);

        mImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The tap listener is optional. The reported position is always 0 because this
                // view holds a single image.
                if (mImageTapListener != null) {
                    //zero is use to identify image view because we are using only one image view to show whole screen image.
                    mImageTapListener.onImageTapped(0);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Set Image data in image Full screen View.
     *
     * @param image Image object to set image data.
     */
    public void setData(Image image) {
        // With no URI, nothing is loaded. The previous bitmap and the progress bar state stay as
        // they were.
        if (image.getImageUri() == null)
            return;

        //set downloaded image to full screen view.
        Picasso.get().load(image.getImageUri())
                .placeholder(R.drawable.img_placeholder)
                .into(mTarget);

    }

    /**
     * Reset Image zooming level to default level.
     */
    public void resetImageZoomLevel() {
        mImageView.resetZoom();
    }

    /**
     * Set Image tap listener for listing tap events.
     *
     * @param imageTapListener {ImageTapListener} instance .
     */
    public void setImageTapListener(ImageTapListener imageTapListener) {
        mImageTapListener = imageTapListener;
    }

}
