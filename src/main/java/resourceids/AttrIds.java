package resourceids;

/**
 * Gives one attribute resource id a constant name instead of the raw number.
 */
public abstract class AttrIds {
    public static final int ATTR_TOKEN = 2130968823;
}
