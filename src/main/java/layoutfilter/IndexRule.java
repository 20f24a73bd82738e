package layoutfilter;

import layouter.RowLayouter;

/**
 * Also matches when the predicate accepts the current view position.
 */
class IndexRule extends DelegatingRule {

  private IndexPredicate predicate;

  IndexRule(IndexPredicate predicate, Rule rule) {
    super(rule);
    this.predicate = predicate;
  }

  @Override
  public boolean matches(RowLayouter view) {
    return super.matches(view) || predicate.test(view.currentPosition());
  }
}
