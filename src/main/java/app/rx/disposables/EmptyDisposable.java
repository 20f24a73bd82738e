package app.rx.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Simple singleton enum implementation for a disposed disposable. Basically
 * a no-op.
 */
public enum EmptyDisposable implements Disposable {
    /**
     * Shared marker that DisposableHolder compares by identity to mean disposed.
     */
    INSTANCE;

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void dispose() {

    }
}
