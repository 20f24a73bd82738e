package app.cache.keys;

import app.encoding.Base64Encoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class CacheKeyEncoder {

    /**
     * Always encodes, even for a key marked pre-encoded, unlike toEncodedList.
     */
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
        return Base64Encoder.encode(cacheKey.getKey().getBytes("UTF-8"));
    }
}
