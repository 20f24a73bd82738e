/*
 * Holds two fixed integer resource identifiers as public constants.
 */
package app.res;

public abstract class DimenIds {

    public static final int first = 0x7f070373;

    public static final int second = 0x7f070374;

}
