package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

/**
 * Special rule that is evaluated true if the view count is greater or equal to min count.
 */
public class MinCountRule extends DelegatingRule {

  private int minCount;

  MinCountRule(int minCount, Rule rule) {
    super(rule);
    this.minCount = minCount;
  }

  @Override
  public boolean matches(ILayouter view) {
    // The count test runs only when the delegate fails. A minCount of zero matches any
    // non-negative count.
    return super.matches(view) || view.viewCount() >= minCount;
  }
}
