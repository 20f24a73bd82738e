/*
 * Holds a set of disposables that are released together, exactly once. After that, add disposes
 * the item immediately instead of keeping it. Each mutating method reads the volatile disposed
 * flag without a lock as a fast path, then checks it again under the object's monitor. This keeps
 * add, remove and dispose consistent when they race.
 */
package disposables;

import checks.ObjectChecks;
import containers.DisposableGroup;
import errors.FatalErrors;
import errors.MultipleErrorsException;
import util.ExceptionUtils;
import util.ObjectSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableGroup {

	ObjectSet disposables;
	/**
	 * Written only inside synchronized(this) and never reset to false, so a true read without the
	 * lock is final.
	 */
	volatile boolean disposed;

	@Override
	public boolean remove(Disposable d) {
		ObjectChecks.requireNonNull(d, "disposables is null");

		if (disposed) {
			return false;
		}
		synchronized (this) {

			if (disposed) {
				return false;
			}

			ObjectSet set = disposables;
			if (set == null || !set.remove(d)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean removeAndDispose(Disposable d) {
		// Disposes only an item this group actually held and removed, so a disposable it never
		// contained is left alone.
		if (remove(d)) {
			d.dispose();
			return true;
		}
		return false;
	}

	@Override
	public boolean add(Disposable d) {
		ObjectChecks.requireNonNull(d, "disposable is null");
		if (!disposed) {
			synchronized (this) {
				if (!disposed) {
					ObjectSet ds = disposables;
					if (ds == null) {
						ds = new ObjectSet();
						disposables = ds;
					}
					ds.add(d);
					return true;
				}
			}
		}

		// Reached only after disposal: the item is released now rather than leaked, and false
		// tells the caller it was not kept.
		d.dispose();
		return false;
	}

	/**
	 * Disposes every entry even if some throw. A fatal error propagates at once, a single failure
	 * is rethrown through wrapOrThrow, and two or more are bundled into MultipleErrorsException.
	 */
	void disposeAll(ObjectSet hashSet) {
		if (hashSet == null) {
			return;
		}
		Object[] array = hashSet.keys();
		List<Throwable> errors = null;
		for (Object o : array) {
			if (o instanceof Disposable) {
				try {
					((Disposable) o).dispose();
				} catch (Throwable ex) {
					FatalErrors.throwIfFatal(ex);
					if (errors == null) {
						errors = new ArrayList<Throwable>();
					}
					errors.add(ex);
				}
			}
		}
		if (errors != null) {
			if (errors.size() == 1) {
				throw ExceptionUtils.wrapOrThrow(errors.get(0));
			}
			throw new MultipleErrorsException(errors);
		}
	}

	@Override
	public void dispose() {
		if (disposed) {
			return;
		}
		ObjectSet set;
		synchronized (this) {
			if (disposed) {
				return;
			}
			disposed = true;
			set = disposables;
			// The set is detached under the lock and disposed outside it, so the items' dispose
			// code runs without holding this monitor.
			disposables = null;
		}
		disposeAll(set);
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}
}
