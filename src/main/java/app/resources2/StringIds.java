/*
 * Holds one int resource id, set in a static initializer.
 */
package app.resources2;

public abstract class StringIds {

  static {
    resourceId = 2132018377;
  }

  public static final int resourceId;
}
