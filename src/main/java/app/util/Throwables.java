/*
 * Rethrows Errors and RuntimeExceptions unchanged and wraps other throwables in RuntimeException.
 */
package app.util;

import com.google.common.base.Preconditions;

public abstract class Throwables {


	public static RuntimeException propagate(Throwable throwable) {
		// A null throwable fails here with NullPointerException, and an unchecked one is rethrown
		// as is, so the next line runs only for checked exceptions.
		propagateIfPossible((Throwable) Preconditions.checkNotNull(throwable));
		throw new RuntimeException(throwable);
	}

	public static void propagateIfInstanceOf(
			Throwable throwable, Class type) {
		if (throwable != null && type.isInstance(throwable)) {
			throw Throwables.<RuntimeException>sneakyThrow((Throwable) type.cast(throwable));
		}
	}

	public static void propagateIfPossible(Throwable throwable) {
		propagateIfInstanceOf(throwable, Error.class);
		propagateIfInstanceOf(throwable, RuntimeException.class);
	}

	// Rethrows any throwable without declaring it as checked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The cast to T is erased at runtime, so any throwable leaves without a checked-exception
		// declaration.
		throw (T) throwable;
	}
}
