/*
 * A single shared continuation with the empty coroutine context that ignores every result passed
 * to resumeWith.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
    private static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;
    public static final EmptyContinuation instance = new EmptyContinuation();

    public CoroutineContext getContext() {
        return context;
    }

    public void resumeWith(Object result) {
    }

    /**
     * The private constructor keeps instance the only one.
     */
    private EmptyContinuation() {
    }
}
