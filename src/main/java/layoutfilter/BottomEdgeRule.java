package layoutfilter;

import layouter.RowLayouter;

class BottomEdgeRule implements Rule {
  @Override
  public boolean matches(RowLayouter view) {
    // Same shape as TopEdgeRule, on viewRight, widthOffset and the right/left borders.
    return view.viewRight() - view.widthOffset() < view.rightBorder() && view.viewRight() < view.leftBorder();
  }
}
