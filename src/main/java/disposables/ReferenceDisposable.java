/*
 * Keeps a non-null value in an atomic reference. Disposal swaps it to null, so onDispose runs at
 * most once even under concurrent calls.
 */
package disposables;

import checks.ObjectChecks;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable extends AtomicReference<Object> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(Object value) {
        super(ObjectChecks.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // The plain read skips the atomic write when the reference is already null; getAndSet then
        // picks the single winner.
        if (get() != null) {
            Object o = getAndSet(null);
            if (o != null) {
                onDispose(o);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    protected abstract void onDispose(Object value);
}
