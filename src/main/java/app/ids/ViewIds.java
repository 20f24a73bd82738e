/*
 * Exposes one integer identifier through a static final field.
 */
package app.ids;

public abstract class ViewIds {
    public static final int viewId = 2131362541;
}
