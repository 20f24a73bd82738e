/*
 * Fixed-value Supplier instances: shared constants that yield TRUE or FALSE, and ofInstance, which
 * wraps any object.
 */
package app.util;

import com.google.common.base.Supplier;

public abstract class Suppliers {

	public static final Supplier TRUE_SUPPLIER = new Supplier() {
		@Override
		public Boolean get() {
			return Boolean.TRUE;
		}
	};

	public static final Supplier FALSE_SUPPLIER = new Supplier() {
		@Override
		public Boolean get() {
			return Boolean.FALSE;
		}
	};

	/**
	 * Returns a supplier that always returns {@code instance}.
	 */
	public static Supplier ofInstance(Object instance) {
		// Each call makes a new wrapper, and get returns the same held reference every time, null
		// included.
		return new SupplierForInstance(instance);
	}

	/** @see Suppliers#ofInstance(Object) */
	private static class SupplierForInstance implements Supplier {
		private final Object instance;

		private SupplierForInstance(Object instance) {
			this.instance = instance;
		}

		@Override
		public Object get() {
			return instance;
		}
	}

}
