/*
 * Pairs StartOverlapRule as first with TopEdgeRule as second, making new instances on each call.
 */
package layoutfilter;

public class StartRules implements RulePair {

  @Override
  public Rule first() {
    return new StartOverlapRule();
  }

  @Override
  public Rule second() {
    return new TopEdgeRule();
  }
}
