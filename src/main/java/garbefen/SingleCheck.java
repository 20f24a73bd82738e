/*
 * Memoizes a provider's value without locking, so under races the provider may run more than once.
 */
package garbefen;

import com.google.common.base.Preconditions;
import javax.inject.Provider;

public final class SingleCheck implements Provider {
    private static final Object UNSET = new Object();
    private volatile Provider provider;
    private volatile Object instance;

    public static Provider of(Provider provider) {
        // Neither SingleCheck nor DoubleCheck is wrapped again; any other provider must be
        // non-null.
        return !(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)
                ? new SingleCheck(Preconditions.checkNotNull(provider))
                : provider;
    }

    private SingleCheck(Provider provider) {
        this.instance = UNSET;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            Provider providerReference = this.provider;
            // A null provider means another call already stored the value, so it is re-read.
            if (providerReference == null) {
                result = this.instance;
            } else {
                result = providerReference.get();
                this.instance = result;
                this.provider = null;
            }
        }

        return result;
    }
}
