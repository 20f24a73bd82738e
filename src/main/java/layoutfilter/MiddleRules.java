/*
 * Pairs LeadingRule as first with TrailingRule as second, making new instances on each call.
 */
package layoutfilter;

public class MiddleRules implements RulePair {

  @Override
  public Rule first() {
    return new LeadingRule();
  }

  @Override
  public Rule second() {
    return new TrailingRule();
  }
}
