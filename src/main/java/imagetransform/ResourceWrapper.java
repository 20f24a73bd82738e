/*
 * A Glide resource around non-null data that reports a fixed size of 1 and releases nothing on
 * recycle.
 */
package imagetransform;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class ResourceWrapper<T> implements Resource<T> {
    protected final T data;

    public ResourceWrapper(T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    public final T get() {
        return this.data;
    }

    public final int getSize() {
        return 1;
    }

    public void recycle() {
    }

    public Class<T> getResourceClass() {
        // Derived from the data's runtime class.
        return (Class<T>) this.data.getClass();
    }
}
