package resourceids;

/**
 * Gives two color resource ids constant names instead of raw numbers.
 */
public abstract class ColorIds {
    public static final int COLOR_RES_A = 2131099714;
    public static final int COLOR_RES_B = 2131099715;
}
