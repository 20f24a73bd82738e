package layoutfilter;

/**
 * Simple predicate over a view position.
 */
public interface IndexPredicate {
  /**
   * PrevIndexRule passes currentPosition() - 1 only for a non-zero position.
   */
  boolean test(int index);
}
