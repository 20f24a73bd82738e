/*
 * Builds decorated rules on top of another RulePair. first wraps the base first rule in
 * PrevIndexRule. second wraps the base second rule in ExtraRule, then in IndexRule. Both add an
 * outer MinCountRule only when minCount is non-null. Each layer ORs its own test with the inner
 * result, so the extra tests only widen what the base rule accepts.
 */
package layoutfilter;

import layout.cache.PositionCache;

public class RuleFactory implements RulePair {

  private PositionCache cache;
  private IndexPredicate predicate;
  private Integer minCount;
  private RulePair rules;

  public RuleFactory(PositionCache cache, IndexPredicate predicate, Integer minCount, RulePair rules) {
    this.cache = cache;
    this.predicate = predicate;
    this.minCount = minCount;
    this.rules = rules;
  }

  @Override
  public Rule first() {

    Rule filter;
    filter = rules.first();
    filter = new PrevIndexRule(predicate, filter);
    filter = minCount != null ? new MinCountRule(minCount, filter) : filter;
    return filter;
  }

  @Override
  public Rule second() {

    Rule filter;
    filter = rules.second();
    filter = new ExtraRule(cache, filter);
    filter = new IndexRule(predicate, filter);
    filter = minCount != null ? new MinCountRule(minCount, filter) : filter;
    return filter;
  }
}
