/*
 * Supplies MediaStore thumbnails for video content URIs, and canHandle accepts only MediaStore
 * video URIs. buildLoadData returns a video ThumbFetcher keyed by the URI only when the size is
 * thumbnail-sized and the request's VideoDecoder.TARGET_FRAME option is exactly -1. In every other
 * case it returns null. Factory passes its context to each loader it builds.
 */
package app.glide.loaders;

import com.bumptech.glide.load.Options;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public class VideoThumbnailLoader implements ModelLoader {

    private final Context context;

    public VideoThumbnailLoader(Context context) {
        // Keeps the application context, so the loader never holds the caller's activity.
        this.context = context.getApplicationContext();
    }

    /**
     * True only when TARGET_FRAME is set and equals -1: unset gives false, -1 gives true, 1000
     * gives false.
     */
    private boolean isUnlimited(Options options) {
        Long frameValue = (Long) options.get(VideoDecoder.TARGET_FRAME);
        return frameValue != null && frameValue == -1;
    }

    @Override
    public boolean handles(Object model) {
        return canHandle((Uri) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((Uri) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadData(Uri uri, int width, int height, Options options) {
        // Both tests must pass, so a thumbnail-sized request with TARGET_FRAME unset still returns
        // null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isUnlimited(options)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
        }
        return null;
    }

    public boolean canHandle(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(final Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new VideoThumbnailLoader(context);
        }

        @Override
        public void teardown() {
            // The factory holds nothing that needs releasing.
        }
    }
}
