package com.lorrovia.androidapp.data.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.lorrovia.androidapp.core.IOUtil;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Implements caching for http requests responses.
 * It uses disk cache and memory cache.
 */
public class ApiCache {

    /**
     * Both layers are only touched from the synchronized public methods, so a reader never sees
     * memory and disk half-updated.
     */
    private final InMemoryCache mInMemoryCache;
    private final DiskLruCache mDiskLruCache;

    /**
     * Sizes are in bytes. The memory limit is measured by sizeOf below, so it covers payload plus
     * 8 bytes per entry.
     */
    private static final int MEMORY_CACHE_SIZE = 10 * 1024 * 1024; // 10MB
    private static final long DISK_CACHE_SIZE = 100 * 1024 * 1024; // 100MB
    private static final String CACHE_DIR_NAME = "api_cache";
    /**
     * This is the slot order within each disk entry. The cache is opened with 3 values per key, so
     * adding a slot means raising that count too.
     */
    private static final int INDEX_TIMESTAMP = 0;
    private static final int INDEX_TTL = 1;
    private static final int INDEX_DATA = 2;

    public ApiCache(final Context context) {
        final File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (!cacheDir.exists()) {
            // A failed mkdir is only logged. If the directory is then unusable, open throws and
            // construction fails with a RuntimeException.
            if (!cacheDir.mkdir()) {
                Timber.e("Error creating cache directory.");
            }
        }

        try {
            // Changing the version argument makes DiskLruCache discard every existing entry on the
            // next open.
            mDiskLruCache = DiskLruCache.open(cacheDir, 46, 3, DISK_CACHE_SIZE);
        } catch (IOException e) {
            throw new RuntimeException("Unable to instantiate disk cache", e);
        }

        mInMemoryCache = new InMemoryCache(MEMORY_CACHE_SIZE);
    }

    /**
     * Retrieve data from cache by url. If data is not present or expired, then method will return null.
     *
     * @param url remote location of the resource which is in cache.
     * @return cached data as byte array or null if data is not present or expired.
     */
    public synchronized byte[] getCached(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The url's MD5 in lowercase hex is the key for both layers, which keeps it within the
        // characters DiskLruCache accepts.
        final String key = IOUtil.md5Hash(url).toLowerCase();
        // Memory is checked first, and a hit there never reads disk.
        final byte[] memoryData = mInMemoryCache.getData(key);
        if (memoryData != null) {
            return memoryData;
        }

        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskLruCache.get(key);
            if (snapshot == null) {
                return null;
            }

            // saveToCache writes these values as decimal strings. A malformed value throws, the
            // catch below handles it, and null is returned.
            final long timestamp = Long.parseLong(snapshot.getString(INDEX_TIMESTAMP));
            final long ttl = Long.parseLong(snapshot.getString(INDEX_TTL));
            final long age = System.currentTimeMillis() - timestamp;

            // remove expired data
            if (age > ttl) {
                // An entry expires only when strictly older than ttl. One saved at 1000 ms with
                // ttl 500 is still served at 1500 and removed at 1501.
                mDiskLruCache.remove(key);
                return null;
            }

            // The original timestamp is kept when promoting to memory, so the entry expires there
            // at the same moment as on disk.
            final byte[] bytes = IOUtil.readStream(snapshot.getInputStream(INDEX_DATA));

            // store in memory cache
            mInMemoryCache.putData(key, bytes, timestamp, ttl);

            return bytes;
        } catch (Exception ex) {
            Timber.e(ex, "Error retrieving data from disk cache.");
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return null;
    }

    /**
     * Save data to cache.
     *
     * @param url  remote location from where the data is fetched.
     * @param data bytes representing cache resource.
     * @param ttl  time to live.
     */
    public synchronized void saveToCache(final String url, final byte[] data, final long ttl) {
        // Empty payloads and a ttl below 1 ms are not stored.
        if (TextUtils.isEmpty(url) || data == null || data.length < 1 || ttl < 1) {
            Timber.i("Not eligible for caching.");
            return;
        }

        final String key = IOUtil.md5Hash(url).toLowerCase();

        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLruCache.edit(key);
            // The timestamp is taken once and shared by both layers so their expiry agrees.
            final long timestamp = System.currentTimeMillis();
            editor.set(INDEX_TIMESTAMP, Long.toString(timestamp));
            editor.set(INDEX_TTL, Long.toString(ttl));

            final OutputStream out = editor.newOutputStream(INDEX_DATA);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            // The memory copy is stored only after commit succeeds. Any failure above leaves
            // memory untouched.
            editor.commit();

            // store in memory cache
            mInMemoryCache.putData(key, data, timestamp, ttl);
        } catch (Exception ex) {
            Timber.e(ex, "Error saving data to disk cache.");
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception ignored) {
                    // the edit was already completed
                }
            }
        }
    }

    /**
     * Delete data from cache.
     *
     * @param url remote location from where the data is retrieved.
     */
    public synchronized void deleteFromCache(final String url) {
        // Memory is cleared before disk, so a failed disk removal still drops the memory copy.
        final String key = IOUtil.md5Hash(url).toLowerCase();

        // remove from in-memory cache
        mInMemoryCache.remove(key);

        // remove from disk cache
        try {
            mDiskLruCache.remove(key);
        } catch (IOException ex) {
            Timber.e(ex, "Error removing data from disk cache.");
        }
    }

    /**
     * In memory cache backed by LRUCache
     */
    private static class InMemoryCache extends LruCache<String, InMemoryCache.Entry> {
        public InMemoryCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Entry value) {
            // The cost is payload length plus a flat 8. A 1000-byte entry counts 1008 toward
            // maxSize, and an entry with no data counts 8.
            int size = 0;

            if (value != null && value.mData != null) {
                size = value.mData.length;
            }

            size += 8;

            return size;
        }

        public void putData(final String key, final byte[] data, final long timestamp, final long ttl) {
            final Entry entry = new Entry();
            entry.mTimestamp = timestamp;
            entry.mTTL = ttl;
            entry.mData = data;

            put(key, entry);
        }

        public byte[] getData(final String key) {
            final Entry entry = get(key);
            if (entry == null) {
                return null;
            }

            // check for ttl expiration
            final long age = System.currentTimeMillis() - entry.mTimestamp;
            // Memory uses the same strict expiry rule as disk, and an expired entry is evicted on
            // read.
            if (age > entry.mTTL) {
                remove(key);
                return null;
            }

            return entry.mData;
        }

        public static class Entry {
            public long mTimestamp;
            public long mTTL;
            public byte[] mData;
        }
    }
}
