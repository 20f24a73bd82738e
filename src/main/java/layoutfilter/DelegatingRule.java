package layoutfilter;

import layouter.RowLayouter;

/**
 * Decorator base. Subclasses OR their own test onto this one, so wrapping only widens matching.
 */
abstract class DelegatingRule implements Rule {

    private Rule rule;

    DelegatingRule(Rule rule) {
        this.rule = rule;
    }

    @Override
    public boolean matches(RowLayouter view) {
        return rule.matches(view);
    }
}
