/*
 * Single shared instance holding up to 20 LottieComposition objects by string key in an LRU cache;
 * adding a 21st key evicts the least recently read or written one.
 */
package app.cache;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public class ResponseCache {

    private static final ResponseCache instance = new ResponseCache();

    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    ResponseCache() {
    }

    public static ResponseCache getInstance() {
        return instance;
    }

    public LottieComposition getResponse(String key) {
        // LruCache throws on a null key, so a null key is answered with null here instead.
        if (key == null) {
            return null;
        }else{
            return cache.get(key);
        }
    }

    /**
     * Null keys are silently dropped; a null response clears any entry under a non-null key.
     */
    public void putResponse(String key, LottieComposition response) {

        if (key ==null){
            return;
        }

        if (response == null) {
            cache.remove(key);
            return;
        }

        cache.put(key, response);
    }
}
