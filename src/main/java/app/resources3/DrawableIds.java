/*
 * Holds one drawable resource id as a compile-time int constant.
 */
package app.resources3;

public abstract class DrawableIds {

    public static final int iconRes = 2131231013;
}
