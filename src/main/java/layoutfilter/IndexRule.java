/*
 * Matches when the wrapped rule matches or the predicate accepts the current position; the
 * predicate is skipped once the wrapped rule has matched.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

class IndexRule extends DelegatingRule {

  private IndexPredicate predicate;

  IndexRule(IndexPredicate predicate, Rule rule) {
    super(rule);
    this.predicate = predicate;
  }

  @Override
  public boolean matches(ILayouter view) {
    return super.matches(view) || predicate.test(view.currentPosition());
  }
}
