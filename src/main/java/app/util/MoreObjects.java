package app.util;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public abstract class MoreObjects {



	/**
	 * Determines whether two possibly-null objects are equal. Returns:
	 * <ul>
	 * <li>{@code true} if {@code a} and {@code b} are both null.
	 * <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according to
	 *     {@link Object#equals(Object)}.
	 * <li>{@code false} in all other situations.
	 * </ul>
	 *
	 * <p>This assumes that any non-null objects passed to this function conform to the {@code
	 * equals()} contract.
	 */
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	/** Convenience wrapper for {@link Arrays#hashCode}, adding varargs. */
	public static int hash(Object... objects) {
		return Arrays.hashCode(objects);
	}


	public static ToStringHelper toStringHelper(Object self) {
		// Labels output with the runtime simple class name, e.g. "Order{id=3, paid=true}".
		return new ToStringHelper(self.getClass().getSimpleName());
	}


	public static final class ToStringHelper {
		private final String className;
		/**
		 * holderHead is an empty sentinel; entries start at holderHead.next, and holderTail always
		 * points at the last entry, so appends take constant time.
		 */
		private final ValueHolder holderHead = new ValueHolder();
		private ValueHolder holderTail = holderHead;
		private boolean omitNullValues = false;

		/**
		 * Use {@link MoreObjects#toStringHelper(Object)} to create an instance.
		 */
		private ToStringHelper(String className) {
			this.className = Preconditions.checkNotNull(className);
		}


		/**
		 * Stored in its string form, e.g. 7 is kept as "7".
		 */
		public ToStringHelper addInt(String name, int value) {
			return addHolder(name, String.valueOf(value));
		}

		/**
		 * Adds a name/value pair to the formatted output.
		 *
		 * <p>The default format is {@code "name=value"}.
		 *
		 * <p>If {@code value} is {@code null}, the string {@code "null"} is used.
		 */
		public ToStringHelper addValue(String name, Object value) {
			return addHolder(name, value);
		}

		/**
		 * Adds a name/value pair to the formatted output.
		 *
		 * <p>The default format is {@code "name=value"}.
		 */
		public ToStringHelper addBoolean(String name, boolean value) {
			return addHolder(name, String.valueOf(value));
		}


		@Override
		public String toString() {
			// create a copy to keep it consistent in case value changes
			boolean omitNullValuesSnapshot = omitNullValues;
			StringBuilder builder = new StringBuilder(32).append(className).append('{');
			String separator = "";
			for (ValueHolder valueHolder = holderHead.next;
					 valueHolder != null;
					 valueHolder = valueHolder.next) {
				Object value = valueHolder.value;
				if (omitNullValuesSnapshot && value == null) {
					continue;
				}
				builder.append(separator);
				// The separator is empty before the first printed pair, so output never starts
				// with a comma.
				separator = ", ";

				if (valueHolder.name != null) {
					builder.append(valueHolder.name).append('=');
				}
				if (value != null && value.getClass().isArray()) {
					// Wrapping the array lets deepToString format nested and primitive arrays; the
					// outer brackets are then cut, e.g. "[[1, 2]]" becomes "[1, 2]".
					Object[] objectArray = {value};
					String arrayString = Arrays.deepToString(objectArray);
					builder.append(arrayString, 1, arrayString.length() - 1);
				} else {
					// A null value appends the text "null".
					builder.append(value);
				}
			}
			return builder.append('}').toString();
		}

		private ValueHolder addHolder() {
			ValueHolder valueHolder = new ValueHolder();
			// Links the new holder after the current tail, then makes it the new tail.
			holderTail = holderTail.next = valueHolder;
			return valueHolder;
		}

		private ToStringHelper addHolder(String name, Object value) {
			ValueHolder valueHolder = addHolder();
			valueHolder.value = value;
			// Each entry needs a non-null name; values may be null.
			valueHolder.name = Preconditions.checkNotNull(name);
			return this;
		}

		private static final class ValueHolder {
			String name;
			Object value;
			ValueHolder next;
		}
	}
}
