package app.loadcache;

import collection.LookupMap;
import convert.DefaultConverter;
import keys.TypeKey;
import pipeline.Pipeline;
import pipeline.PipelineStage;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class PipelineCache {
    // Stored in place of a missing pipeline so that a cached "nothing found" can be told apart from no entry
    private static final Pipeline emptyPath;
    private final LookupMap cache = new LookupMap();
    // Holds one spare lookup key so lookups don't allocate a new key each time
    private final AtomicReference keyHolder = new AtomicReference();

    static {
        Class objectClass = Object.class;
        emptyPath = new Pipeline(objectClass, objectClass, objectClass, Collections.singletonList(new PipelineStage(objectClass, objectClass, objectClass, Collections.emptyList(), new DefaultConverter(), null)), null);
    }

    /**
     * getAndSet(null) hands the spare key to one thread only, so concurrent lookups never mutate
     * the same key.
     */
    private TypeKey obtainKey(Class firstClass, Class secondClass, Class thirdClass) {
        TypeKey key = (TypeKey) this.keyHolder.getAndSet(null);
        if (key == null) {
            key = new TypeKey();
        }

        key.set(firstClass, secondClass, thirdClass);
        return key;
    }

    /**
     * Null means never cached; a cached missing pipeline comes back as emptyPath, detected with
     * isEmptyPath.
     */
    public Pipeline get(Class firstClass, Class secondClass, Class thirdClass) {
        TypeKey key = this.obtainKey(firstClass, secondClass, thirdClass);
        Pipeline pipeline;
        synchronized (this.cache) {
            pipeline = (Pipeline) this.cache.get(key);
        }
        // Handed back for the next lookup once the map read is done.
        this.keyHolder.set(key);
        return pipeline;
    }

    public boolean isEmptyPath(Pipeline pipeline) {
        return emptyPath.equals(pipeline);
    }

    public void put(Class firstClass, Class secondClass, Class thirdClass, Pipeline pipeline) {
        synchronized (this.cache) {
            // Always a fresh key, since the recycled lookup key must never end up stored in the
            // map.
            this.cache.put(new TypeKey(firstClass, secondClass, thirdClass), pipeline == null ? emptyPath : pipeline);
        }
    }
}
