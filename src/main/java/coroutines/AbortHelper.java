/*
 * Rethrows the abort exception unless it was raised by the given owner, compared by reference.
 */
package coroutines;

import flow.Owner;

public abstract class AbortHelper {
    public static final void checkOwnership(FlowAbortException exception, Owner owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }
}
