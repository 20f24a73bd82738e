/*
 * Matches when the wrapped rule matches or the predicate accepts the previous position. At
 * position 5 the predicate tests 4; at position 0 it is not called at all.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

class PrevIndexRule extends DelegatingRule {
  private IndexPredicate predicate;

  PrevIndexRule(IndexPredicate predicate, Rule rule) {
    super(rule);
    this.predicate = predicate;
  }

  @Override
  public boolean matches(ILayouter view) {
    return super.matches(view) || (view.currentPosition() != 0 && predicate.test(view.currentPosition() - 1));
  }
}
