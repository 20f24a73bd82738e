/*
 * Animated point whose x and y come from two separate keyframed values, which createAnimation
 * combines into one SplitDimensionAnimation.
 */
package app.animation.values;

import animation.KeyframeAnimation;
import animation.SplitDimensionAnimation;

import java.util.List;

public class SplitDimensionPathValue implements AnimatableValue {
  private final PointValueAnimatable xValue;
  private final PointValueAnimatable yValue;

  public SplitDimensionPathValue(
      PointValueAnimatable xValue, PointValueAnimatable yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override
  public KeyframeAnimation createAnimation() {
    return new SplitDimensionAnimation(xValue.createAnimation(), yValue.createAnimation());
  }

  @Override
  public List getKeyframes() {
    // There is no single list to return, so this always throws; isStatic is true only when both
    // axes are static.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }
}
