/*
 * Holds a single integer identifier as a shared compile-time constant.
 */
package app.ids;

public abstract class LayoutIds {
    public static final int layoutId = 2130969752;
}
