/*
 * Matches when the view's left edge exceeds rightBorder and, plus its width offset, exceeds
 * leftBorder.
 */
package layoutfilter;

import com.beloo.widget.chipslayoutmanager.layouter.ILayouter;

class TrailingRule implements Rule {
  @Override
  public boolean matches(ILayouter view) {
    return view.viewLeft() + view.widthOffset() > view.leftBorder() && view.viewLeft() > view.rightBorder();
  }
}
