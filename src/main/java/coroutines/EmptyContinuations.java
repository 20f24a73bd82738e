/*
 * A shared zero-length continuation array that callers can reuse instead of allocating.
 */
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
    public static final Continuation[] EMPTY = new Continuation[0];
}
