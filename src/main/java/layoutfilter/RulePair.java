/*
 * Supplies a first and a second rule; RuleFactory wraps the rules of another pair in further
 * tests.
 */
package layoutfilter;

public interface RulePair {
  Rule first();
  Rule second();
}
