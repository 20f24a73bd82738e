/*
 * Keyframed value with its own static rule: it is static only with exactly one static keyframe, so
 * an empty list is not static.
 */
package app.animation.values;

import animation.KeyframeAnimation;
import animation.KeyframeListAnimation;
import animation.PointAnimation;
import keyframe.Keyframe;

import java.util.List;

public class KeyframeList implements AnimatableValue {
  private final List keyframes;

  public KeyframeList(List keyframes) {
    this.keyframes = keyframes;
  }

  @Override public KeyframeAnimation createAnimation() {
    // Reads the first keyframe, so the list needs at least one entry; a static first keyframe
    // gives a PointAnimation.
    if (((Keyframe) keyframes.get(0)).isStatic()) {
      return new PointAnimation(keyframes);
    }
    return new KeyframeListAnimation(keyframes);
  }

  @Override public List getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    return keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic();
  }
}
