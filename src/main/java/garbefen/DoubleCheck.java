/*
 * Wraps a provider so its value is computed at most once and shared across threads, using
 * double-checked locking on volatile fields.
 */
package garbefen;

import com.google.common.base.Preconditions;
import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    private static final Object UNSET = new Object();
    private volatile Provider provider;
    private volatile Object instance;

    /**
     * The lock is reentrant, so provider.get can call back into get and store a value first; a
     * differing second result throws.
     */
    private static Object reentrantCheck(Object instance, Object newInstance) {
        if (instance != UNSET && instance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + instance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency."
            );
        }
        return newInstance;
    }

    private DoubleCheck(Provider provider) {
        instance = UNSET;
        this.provider = provider;
    }

    public static Provider of(Provider provider) {
        Preconditions.checkNotNull(provider);
        // An existing DoubleCheck is returned as is, so wrapping twice adds no layer.
        return provider instanceof DoubleCheck ? provider : new DoubleCheck(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = reentrantCheck(instance, result);
                    // Dropping the provider lets it be collected once the value is stored.
                    provider = null;
                }
            }
        }

        return result;
    }
}
