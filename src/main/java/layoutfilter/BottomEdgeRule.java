/*
 * Matches when the view's right edge is below leftBorder and, minus its width offset, below
 * rightBorder.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

class BottomEdgeRule implements Rule {
  @Override
  public boolean matches(ILayouter view) {
    return view.viewRight() - view.widthOffset() < view.rightBorder() && view.viewRight() < view.leftBorder();
  }
}
