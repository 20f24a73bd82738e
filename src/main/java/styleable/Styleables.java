/*
 * Attribute id arrays paired with constants that give positions within them. ATTR_INDEX_ constants
 * index MAIN_ATTRS; for example, ATTR_INDEX_FIFTH is 4, the fifth entry. ATTR_INDEX_ALT_ constants
 * index the three-entry ALT_ATTRS.
 */
package styleable;

public abstract class Styleables {
  public static final int ATTR_INDEX_FIRST = 0;
  public static final int ATTR_INDEX_SECOND = 1;
  public static final int ATTR_INDEX_THIRD = 2;
  public static final int ATTR_INDEX_FIFTH = 4;
  public static final int ATTR_INDEX_SEVENTH = 6;
  public static final int ATTR_INDEX_ALT_FIRST = 0;
  public static final int ATTR_INDEX_ALT_SECOND = 1;
  public static final int ATTR_INDEX_ALT_THIRD = 2;

  /**
   * Reordering either array shifts what every index constant points at.
   */
  public static final int[] MAIN_ATTRS = new int[] {16842927, 16842948, 2130969070, 2130969339, 2130969369, 2130969474, 2130970177};
  public static final int[] ALT_ATTRS = new int[] {16842931, 2130969451, 2130969460};
}
