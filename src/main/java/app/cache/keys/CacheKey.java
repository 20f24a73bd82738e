package app.cache.keys;

/**
 * A cache key: the key string, and whether it is already in its encoded (storable) form.
 */
public interface CacheKey {

    boolean isPreEncoded();

    String getKey();
}
