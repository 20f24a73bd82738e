/*
 * Holds three fixed integer resource identifiers as public constants.
 */
package app.res;

public abstract class ResourceIds {

    public static final int first = 0x7f040039;

    public static final int second = 0x7f040308;

    public static final int third = 0x7f04043d;

}
