/*
 * Keyframed value whose createAnimation wraps the stored keyframes in a new ColorAnimation on each
 * call.
 */
package app.animation.values;

import animation.ColorAnimation;
import animation.KeyframeAnimation;

import java.util.List;

public class ColorValueAnimatable extends BaseKeyframeValue {

  public ColorValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation createAnimation() {
    return new ColorAnimation(keyframes);
  }
}
