/*
 * Holds two style resource ids as constants, one for a dialog theme and one for a sheet theme.
 */
package app.resources3;

public abstract class StyleIds {

    public static final int themeDialog = 2132018446;

    public static final int themeSheet = 2132018447;
}
