package app.cache;

import collection.LruCache2;
import model.CachedResponse;

public class ResponseCache {

    /**
     * Single shared instance. The constructor is package-private, so other packages reach the
     * cache only through getInstance.
     */
    private static final ResponseCache instance = new ResponseCache();

    private final LruCache2 cache = new LruCache2(20);

    ResponseCache() {
    }

    public static ResponseCache getInstance() {
        return instance;
    }

    /**
     * A null key always yields null without touching the cache.
     */
    public CachedResponse getResponse(String key) {
        if (key == null) {
            return null;
        }else{
            return (CachedResponse) cache.get(key);
        }
    }

    /**
     * Null keys are silently dropped, but a null response is still stored under a non-null key.
     */
    public void putResponse(String key, CachedResponse response) {

        if (key ==null){
            return;
        }

        cache.put(key, response);
    }
}
