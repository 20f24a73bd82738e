/*
 * Runs the wrapped Runnable once, on first dispose; runAction is the overridable step that
 * performs it.
 */
package disposables;

final class RunnableDisposable extends ReferenceDisposable {

    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDispose(Object value) {
        runAction((Runnable) value);
    }

    protected void runAction(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        // After disposal get() is null, so the text shows null.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
