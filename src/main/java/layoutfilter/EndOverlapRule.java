/*
 * Matches when the view's left edge exceeds rightBorder and, plus its width offset, exceeds
 * leftBorder.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

class EndOverlapRule implements Rule {
  @Override
  public boolean matches(ILayouter view) {
    return view.viewLeft() > view.rightBorder() && view.viewLeft() + view.widthOffset() > view.leftBorder();
  }
}
