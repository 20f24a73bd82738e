/*
 * Pairs EndOverlapRule as first with BottomEdgeRule as second, making new instances on each call.
 */
package layoutfilter;

public class EndRules implements RulePair {

  @Override
  public Rule first() {
    return new EndOverlapRule();
  }

  @Override
  public Rule second() {
    return new BottomEdgeRule();
  }
}
