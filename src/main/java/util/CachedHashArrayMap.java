/*
 * Every mutating override sets hashCache to zero before delegating to ArrayMap. hashCode
 * recomputes whenever it reads zero.
 */
package util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Caches its hash code until the map is modified.
 */
public final class CachedHashArrayMap extends ArrayMap {
    private int hashCache = 0;

    @Override
    public void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero also means "not computed", so a map whose real hash is 0 is rehashed on every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public void putAll(SimpleArrayMap map) {
        hashCache = 0;
        super.putAll(map);
    }

    @Override
    public Object removeAt(int index) {
        hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public Object put(Object key, Object value) {
        hashCache = 0;
        return super.put(key, value);
    }
}
