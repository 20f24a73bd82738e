/*
 * Lets a cause travel with a context while every lookup, fold and combination behaves exactly as
 * the wrapped context does.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context that carries a cause and delegates every operation to another context.
 */
public final class CombinedContext implements CoroutineContext {
    public final Throwable cause;
    private final CoroutineContext delegate;

    public CombinedContext(Throwable cause, CoroutineContext delegate) {
        this.cause = cause;
        this.delegate = delegate;
    }

    public Object fold(Object initial, Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    public Element get(Key key) {
        return this.delegate.get(key);
    }

    public CoroutineContext minusKey(Key key) {
        return this.delegate.minusKey(key);
    }

    /**
     * plus and minusKey return whatever the delegate returns, so the result is no longer this
     * wrapper and no longer carries cause.
     */
    public CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }
}
