/*
 * Keyframed value whose createAnimation returns the narrower type TextAnimation, so callers need
 * no cast.
 */
package app.animation.values;

import animation.TextAnimation;

import java.util.List;

public class TextValueAnimatable extends BaseKeyframeValue {

  public TextValueAnimatable(List keyframes) {
    super(keyframes);
  }

  @Override public TextAnimation createAnimation() {
    return new TextAnimation(keyframes);
  }
}
