/*
 * Caches Glide LoadPath objects keyed by three classes, with every map access synchronized on the
 * map. A lookup that found no pipeline is stored as the emptyPath sentinel. So get returns null
 * only when nothing was cached, and isEmptyPath detects a cached miss. Lookups reuse one
 * MultiClassKey held in an AtomicReference: get takes it, fills it and puts it back after reading
 * the map.
 */
package app.loadcache;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class PipelineCache {
    // Stored in place of a missing pipeline so that a cached "nothing found" can be told apart from no entry
    private static final LoadPath emptyPath;
    private final ArrayMap cache = new ArrayMap();
    // Holds one spare lookup key so lookups don't allocate a new key each time
    private final AtomicReference keyHolder = new AtomicReference();

    static {
        // Uses Object.class for every slot and no decoders, so the sentinel matches no real
        // pipeline.
        Class objectClass = Object.class;
        emptyPath = new LoadPath(objectClass, objectClass, objectClass, Collections.singletonList(new DecodePath(objectClass, objectClass, objectClass, Collections.emptyList(), new UnitTranscoder(), null)), null);
    }

    private MultiClassKey obtainKey(Class firstClass, Class secondClass, Class thirdClass) {
        // getAndSet(null) hands the spare key to one thread at a time. A concurrent caller finds
        // null and allocates its own key, and whichever key is put back last stays as the spare.
        MultiClassKey key = (MultiClassKey) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.set(firstClass, secondClass, thirdClass);
        return key;
    }

    public LoadPath get(Class firstClass, Class secondClass, Class thirdClass) {
        MultiClassKey key = this.obtainKey(firstClass, secondClass, thirdClass);
        LoadPath pipeline;
        synchronized (this.cache) {
            pipeline = (LoadPath) this.cache.get(key);
        }
        this.keyHolder.set(key);
        return pipeline;
    }

    /**
     * A null argument returns false, so a missing entry never counts as the sentinel.
     */
    public boolean isEmptyPath(LoadPath pipeline) {
        return emptyPath.equals(pipeline);
    }

    public void put(Class firstClass, Class secondClass, Class thirdClass, LoadPath pipeline) {
        synchronized (this.cache) {
            // A fresh key is made here because the spare key is refilled by later lookups, which
            // would change an entry's key while it sits inside the map.
            this.cache.put(new MultiClassKey(firstClass, secondClass, thirdClass), pipeline == null ? emptyPath : pipeline);
        }
    }
}
