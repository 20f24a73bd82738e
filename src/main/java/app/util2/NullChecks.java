/*
 * Throws AssertionError naming the label when the given object is null.
 */
package app.util2;

public abstract class NullChecks {
    public static void checkNotNull(Object ob, String label) {
        if (ob == null) {
            throw new AssertionError(label + " can't be null.");
        }
    }
}
