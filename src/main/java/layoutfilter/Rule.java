package layoutfilter;

import layouter.RowLayouter;

/**
 * A yes/no test over the RowLayouter's current view and borders.
 */
public interface Rule {
  boolean matches(RowLayouter view);
}
