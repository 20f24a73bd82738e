/*
 * Turns a cache key's string into URL-safe Base64 of its UTF-8 bytes, with no line wraps or '='
 * padding. toEncodedString always encodes. toEncodedList returns a one-element list and passes
 * keys flagged as pre-encoded through unchanged.
 */
package app.cache.keys;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class CacheKeyEncoder {

    public static String toEncodedString(CacheKey cacheKey) {
        try {
            return encodeKey(cacheKey);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static List<String> toEncodedList(CacheKey cacheKey) {
        try {
            List<String> keys = new ArrayList<>(1);
            // Pre-encoded keys are used as they are
            keys.add(cacheKey.isPreEncoded() ? cacheKey.getKey() : encodeKey(cacheKey));
            return keys;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String encodeKey(CacheKey cacheKey) throws UnsupportedEncodingException {
        // Example: key "ab" gives bytes 61 62, which is "YWI=" in standard Base64 and "YWI" once
        // the padding is dropped.
        return Base64.encodeToString(cacheKey.getKey().getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
