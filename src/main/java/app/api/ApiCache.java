/*
 * Builds a two-level cache for API data. The first level is a disk LRU cache of up to 100 MB in an
 * api_cache folder under the app cache directory. The second is an in-memory LRU cache. The
 * constructor throws an unchecked exception if the disk cache cannot open.
 */
package app.api;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;
import com.jakewharton.disklrucache.DiskLruCache;

/**
 * Handles API caching
 */
public class ApiCache {
    private final MemoryCache memoryCache;
    private final DiskLruCache diskCache;

    public ApiCache(Context context) {
        File cacheDir = new File(context.getCacheDir(), "api_cache");
        if (!cacheDir.exists()) {
            // A failed mkdir is only logged, and the disk cache is still opened.
            if (!cacheDir.mkdir()) {
                Timber.e("Error creating cache directory.");
            }
        }

        try {
            // The arguments are the app version, the values per entry and the byte limit, and
            // DiskLruCache clears stored entries when the version changes.
            diskCache = DiskLruCache.open(cacheDir,
                    1135,
                    3,
                    100 * 1024 * 1024
            );
        } catch (IOException e) {
            throw new RuntimeException("Unable to instantiate disk cache", e);
        }

        memoryCache = new MemoryCache(10 * 1024 * 1024);
    }

    private static class MemoryCache extends LruCache<String, MemoryCache.CacheValue> {
        public MemoryCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, CacheValue value) {
            return entrySize(key, value);
        }

        /**
         * At 8 per entry, the 10 * 1024 * 1024 limit holds 1310720 entries before eviction starts.
         */
        protected int entrySize(String key, CacheValue value) {
            // Every entry counts with the same fixed size
            return 8;
        }

        /**
         * Object representing the value in the cache
         */
        public abstract static class CacheValue {

        }
    }
}
