/*
 * Matches when the view's top exceeds bottomBorder and, plus its height offset, exceeds topBorder.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

public class StartOverlapRule implements Rule {
  @Override
  public boolean matches(ILayouter view) {
    return view.viewTop() > view.bottomBorder() && view.viewTop() + view.heightOffset() > view.topBorder() ;
  }
}
