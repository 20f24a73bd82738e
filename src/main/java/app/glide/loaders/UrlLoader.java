/*
 * Adapts java.net.URL models to whatever loader handles GlideUrl to InputStream, and accepts every
 * URL. Each URL is wrapped in a new GlideUrl and passed to that delegate with the same size and
 * options. The delegate's result, including null, is returned unchanged.
 */
package app.glide.loaders;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader {

    private final ModelLoader delegate;

    public UrlLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Object model) {
        return canHandle((URL) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((URL) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadData(URL url, int width, int height, Options options) {
        return delegate.buildLoadData(new GlideUrl(url), width, height, options);
    }

    public boolean canHandle(URL model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up from the registry each time build runs, so it is whatever
            // GlideUrl loader is registered at that moment.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // The factory holds nothing that needs releasing.
        }
    }
}
