/*
 * Abstract hooks that read branch continuations and registration from an opaque state object.
 */
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SelectSupport {
    public abstract Continuation[] getBranches(Object state);

    public abstract boolean isRegistered(Object state);
}
