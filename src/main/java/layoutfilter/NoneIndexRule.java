/*
 * Rejects every position, so index wrappers built with it add nothing to their wrapped rule.
 */
package layoutfilter;

public class NoneIndexRule implements IndexPredicate {
  @Override
  public boolean test(int at) {
    return false;
  }
}
