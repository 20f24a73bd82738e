/*
 * Three shared Symbol markers, each created once, named NULL, UNINITIALIZED and DONE.
 */
package coroutines;

import internal.Symbol;

public abstract class Symbols {
    public static final Symbol nullMarker = new Symbol("NULL");

    public static final Symbol uninitialized = new Symbol("UNINITIALIZED");

    public static final Symbol done = new Symbol("DONE");
}
