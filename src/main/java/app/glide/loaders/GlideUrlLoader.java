/*
 * Turns GlideUrl models into load data backed by HttpUrlFetcher, and accepts every GlideUrl.
 * Before building, buildLoadData looks for an equal instance in the shared ModelCache. If one is
 * there, the model is swapped for it; if not, the model is stored, so repeated requests for one
 * URL reuse one object. Each Factory owns one cache and passes it to every loader it builds.
 */
package app.glide.loaders;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.HttpUrlFetcher;

public class GlideUrlLoader implements ModelLoader {
    /**
     * Read per request in buildLoadData; 2500 applies whenever the request's Options do not set
     * it.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache delegate;

    public GlideUrlLoader(ModelCache delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object model) {
        return canHandle((GlideUrl) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((GlideUrl) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadData(GlideUrl model, int width, int height, Options options) {
        ModelCache cache = delegate;
        if (cache != null) {
            // Width and height are fixed at 0 so the key depends on the URL alone, and requests
            // for one URL at 100x100 and at 800x600 hit the same entry.
            GlideUrl cached = (GlideUrl) cache.get(model, 0, 0);
            if (cached == null) {
                delegate.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }
        int intValue = (Integer) options.get(TIMEOUT);
        return new ModelLoader.LoadData(model, new HttpUrlFetcher(model, intValue));
    }

    public boolean canHandle(GlideUrl model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory
    {
        private final ModelCache loaderCache = new ModelCache(500L);

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(loaderCache);
        }

        @Override
        public void teardown() {
            // The factory holds nothing that needs releasing.
        }
    }
}
