/*
 * Groups four layout resource ids as int constants; the class is abstract, so it cannot be
 * instantiated.
 */
package app.resources3;

public abstract class LayoutIds {

    public static final int layoutHeader = 2131558638;

    public static final int layoutFooter = 2131558639;

    public static final int layoutItem = 2131558636;

    public static final int layoutRow = 2131558637;
}
