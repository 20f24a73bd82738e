/*
 * Mutable holder of two values, refilled through set, that equals only an androidx Pair holding
 * equal values and hashes each value, with null as 0, then XORs the two hashes.
 */
package app.cache;

import androidx.core.util.Pair;

public class Pair2 {

    Object first;
    Object second;

    private static boolean objectsEqual(Object a, Object b) {
        // Null-safe comparison: two nulls are equal through ==, and a null never equals a
        // non-null.
        return a == b || (a != null && a.equals(b));
    }

    public void set(Object f, Object s) {
        first = f;
        second = s;
    }

    // Equal only to a Pair holding equal values, not to another Pair2
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) return false;
        Pair p = (Pair) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so (a, b) and (b, a) hash alike, and two equal values such as ("x",
        // "x") hash to 0.
        return ((first == null) ? 0 : first.hashCode()) ^
                ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
