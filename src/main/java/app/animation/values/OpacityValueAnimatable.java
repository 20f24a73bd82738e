/*
 * Keyframed value whose createAnimation returns the narrower type OpacityAnimation, so callers
 * need no cast.
 */
package app.animation.values;

import animation.OpacityAnimation;

import java.util.List;

public class OpacityValueAnimatable extends BaseKeyframeValue {

  public OpacityValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override public OpacityAnimation createAnimation() {
    return new OpacityAnimation(keyframes);
  }
}
