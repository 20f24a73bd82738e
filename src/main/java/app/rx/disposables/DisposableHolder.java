/*
 * Holds one Disposable that can be swapped or disposed from any thread, with the EmptyDisposable
 * singleton marking the disposed state. replace retries compareAndSet until it wins, then disposes
 * the value it displaced; once the holder is disposed, every later replace disposes its argument
 * at once and returns false.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a disposable resource that can be atomically replaced or disposed.
 */
public final class DisposableHolder extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = 995205034283130269L;

    public boolean replace(Disposable next) {
        while (true) {
            Disposable current = get();
            if (current == EmptyDisposable.INSTANCE) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }

            if (compareAndSet(current, next)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == EmptyDisposable.INSTANCE;
    }

    @Override
    public void dispose() {
        Disposable current = get();
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if (current != empty) {
            // getAndSet lets only one of two racing callers see the old value, so that value is
            // disposed once; a null slot disposes nothing.
            current = getAndSet(empty);
            if (current != empty) {
                if (current != null) {
                    current.dispose();
                }
            }
        }
    }
}
