/*
 * Keyframed value whose createAnimation wraps the stored keyframes in a new GradientAnimation on
 * each call.
 */
package app.animation.values;

import animation.GradientAnimation;
import animation.KeyframeAnimation;

import java.util.List;

public class GradientValueAnimatable extends BaseKeyframeValue {

  public GradientValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation createAnimation() {
    return new GradientAnimation(keyframes);
  }
}
