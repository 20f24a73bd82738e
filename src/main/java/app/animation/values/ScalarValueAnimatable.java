/*
 * Keyframed value whose createAnimation wraps the stored keyframes in a new ScalarAnimation on
 * each call.
 */
package app.animation.values;

import animation.KeyframeAnimation;
import animation.ScalarAnimation;

import java.util.List;

public class ScalarValueAnimatable extends BaseKeyframeValue {

  public ScalarValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation createAnimation() {
    return new ScalarAnimation(keyframes);
  }
}
