/*
 * Contract for a keyframed property: animation factory, keyframe list, static check.
 */
package app.animation.values;

import animation.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
  KeyframeAnimation createAnimation();
  List getKeyframes();
  boolean isStatic();
}
