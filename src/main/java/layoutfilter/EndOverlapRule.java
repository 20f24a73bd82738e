package layoutfilter;

import layouter.RowLayouter;

class EndOverlapRule implements Rule {
  @Override
  public boolean matches(RowLayouter view) {
    // Same shape as StartOverlapRule, on viewLeft, widthOffset and the right/left borders.
    return view.viewLeft() > view.rightBorder() && view.viewLeft() + view.widthOffset() > view.leftBorder();
  }
}
