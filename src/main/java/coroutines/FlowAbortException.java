/*
 * A cancellation that records which owner aborted the flow, so AbortHelper can tell its own aborts
 * from others'.
 */
package coroutines;

import flow.Owner;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Owner owner;

    public FlowAbortException(Owner owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
