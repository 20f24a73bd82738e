/*
 * Returns the largest of one or more ints; an empty array fails checkArgument with
 * IllegalArgumentException.
 */
package app.util;

import com.google.common.base.Preconditions;

public abstract class Ints {

	public static int max(int... array) {
		Preconditions.checkArgument(array.length > 0);
		int max = array[0];
		for (int i = 1; i < array.length; i++) {
			if (array[i] > max) {
				max = array[i];
			}
		}
		return max;
	}

}
