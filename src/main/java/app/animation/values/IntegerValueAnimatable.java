/*
 * Keyframed value whose createAnimation wraps the stored keyframes in a new IntegerAnimation on
 * each call.
 */
package app.animation.values;

import animation.IntegerAnimation;
import animation.KeyframeAnimation;

import java.util.List;

public class IntegerValueAnimatable extends BaseKeyframeValue {

  public IntegerValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation createAnimation() {
    return new IntegerAnimation(keyframes);
  }
}
