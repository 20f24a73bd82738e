/*
 * Matches when the view's bottom is below topBorder and, minus its height offset, below
 * bottomBorder.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

public class TopEdgeRule implements Rule {
  @Override
  public boolean matches(ILayouter view) {
    return view.viewBottom() - view.heightOffset() < view.bottomBorder() && view.viewBottom() < view.topBorder();
  }
}
