package layoutfilter;

import layouter.RowLayouter;

class TrailingRule implements Rule {
  @Override
  public boolean matches(RowLayouter view) {
    // Same test as EndOverlapRule, with its two conditions in the opposite order.
    return view.viewLeft() + view.widthOffset() > view.leftBorder() && view.viewLeft() > view.rightBorder();
  }
}
