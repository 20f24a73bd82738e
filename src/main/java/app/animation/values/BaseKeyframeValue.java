/*
 * Shared base for values backed by a keyframe list, which is kept as given and read directly by
 * subclasses in createAnimation.
 */
package app.animation.values;

import keyframe.Keyframe;

import java.util.Arrays;
import java.util.List;

abstract class BaseKeyframeValue implements AnimatableValue {
  final List keyframes;

  BaseKeyframeValue(List keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List getKeyframes() {
    return keyframes;
  }

  /**
   * An empty list counts as static, and so does a single keyframe that is itself static; two or
   * more keyframes never do.
   */
  @Override public boolean isStatic() {
    return keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      sb.append("values=");
      sb.append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
