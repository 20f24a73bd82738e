/*
 * Base for rules that wrap another rule: matches forwards to the wrapped rule, and subclasses OR
 * their own test onto that result.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

abstract class DelegatingRule implements Rule {

    private Rule rule;

    DelegatingRule(Rule rule) {
        this.rule = rule;
    }

    @Override
    public boolean matches(ILayouter view) {
        return rule.matches(view);
    }
}
