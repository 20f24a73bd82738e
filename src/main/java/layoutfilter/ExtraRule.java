/*
 * Matches when the wrapped rule matches or the current position is cached in PositionCache. The
 * cache lookup runs before the wrapped rule on every call, even when the wrapped rule would match.
 */
package layoutfilter;

import layout.cache.PositionCache;
import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

class ExtraRule extends DelegatingRule {

  private PositionCache cache;

  ExtraRule(PositionCache cache, Rule rule) {
    super(rule);
    this.cache = cache;
  }

  @Override
  public boolean matches(ILayouter view) {
    boolean extra = cache.isPositionCached(view.currentPosition());
    return super.matches(view) || extra;
  }
}
