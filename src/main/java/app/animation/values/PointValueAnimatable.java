/*
 * Keyframed value whose createAnimation returns the narrower type PointAnimation, so callers need
 * no cast.
 */
package app.animation.values;

import animation.PointAnimation;

import java.util.List;

public class PointValueAnimatable extends BaseKeyframeValue {

  public PointValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override public PointAnimation createAnimation() {
    return new PointAnimation(keyframes);
  }
}
