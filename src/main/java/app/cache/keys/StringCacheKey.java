/*
 * Holds a non-null string as a cache key, with a flag that tells CacheKeyEncoder.toEncodedList
 * whether the string is already encoded.
 */
package app.cache.keys;

import com.google.common.base.Preconditions;

public class StringCacheKey implements CacheKey {

    final String key;
    final boolean preEncoded;

    public StringCacheKey(String key) {
        // Single-argument keys are not pre-encoded, so toEncodedList will Base64 them.
        this(key, false);
    }

    public StringCacheKey(String key, boolean preEncoded) {
        this.key = Preconditions.checkNotNull(key);
        this.preEncoded = preEncoded;
    }

    @Override
    public boolean isPreEncoded() {
        return preEncoded;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Only the string takes part in equality and hashing, so two keys that differ just in the
        // flag compare equal and share a hash.
        if (o instanceof StringCacheKey) {
            final StringCacheKey that = (StringCacheKey) o;
            return this.key.equals(that.key);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
