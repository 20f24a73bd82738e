package layoutfilter;

import layouter.RowLayouter;

class LeadingRule implements Rule {
  @Override
  public boolean matches(RowLayouter view) {
    // Same test as BottomEdgeRule, with its two conditions in the opposite order.
    return view.viewRight() < view.leftBorder() && view.viewRight() - view.widthOffset() < view.rightBorder();
  }
}
