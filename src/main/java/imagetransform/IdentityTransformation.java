/*
 * A shared Glide transformation that leaves resources untouched and adds nothing to cache keys.
 */
package imagetransform;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

/**
 * A transformation that returns the passed in resource unchanged.
 */
public final class IdentityTransformation implements Transformation<Object> {
    /**
     * Stored with a wildcard type and cast back in getInstance.
     */
    private static final Transformation<?> instance = new IdentityTransformation();

    private IdentityTransformation() {
    }

    /**
     * Returns the shared instance.
     */
    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) instance;
    }

    @Override
    public Resource<Object> transform(Context context, Resource<Object> resource, int outWidth,
                                   int outHeight) {
        // The sizes are ignored and no new resource is made, so nothing needs recycling.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
