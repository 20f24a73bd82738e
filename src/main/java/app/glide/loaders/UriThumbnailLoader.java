/*
 * Supplies MediaStore thumbnails for image content URIs. canHandle accepts only MediaStore image
 * URIs. buildLoadData then yields a ThumbFetcher only when MediaStoreUtil counts the requested
 * size as thumbnail-sized, and otherwise returns null with no load data. Factory holds the context
 * and builds a new loader each time.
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

public class UriThumbnailLoader implements ModelLoader {

    private final Context context;

    public UriThumbnailLoader(Context context) {
        // Keeps the application context, so a loader that outlives the caller's activity does not
        // hold that activity.
        this.context = context.getApplicationContext();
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
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The ObjectKey wraps the URI alone, so width and height do not enter this key.
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        }
        return null;
    }

    public boolean canHandle(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public static class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(final Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriThumbnailLoader(context);
        }

        @Override
        public void teardown() {
            // The factory holds nothing that needs releasing.
        }
    }
}
