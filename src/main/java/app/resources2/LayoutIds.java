/*
 * Holds one int resource id, set in a static initializer.
 */
package app.resources2;

public abstract class LayoutIds {

  static {
    resourceId = 2130969027;
  }

  public static final int resourceId;
}
