/*
 * Holds the animated properties of one transform as keyframed values fixed at construction:
 * anchor, position, rotation, scale, opacity, skew, skew angle, and start and end opacity. Any of
 * them may be null, and the no-argument constructor leaves all nine null. toTransform hands this
 * model to a new TransformAnimation, which reads the values through the getters. The dirty flag is
 * the only state that changes afterwards.
 */
package app.animation.values;

import animation.TransformAnimation;
import composition.Composition;
import content.Content;
import layer.BaseLayer;
import model.ContentModel;

public class AnimatableTransform implements ContentModel {
  private final KeyframeList anchor;
  private final AnimatableValue position;
  private final GradientValueAnimatable rotation;
  private final PointValueAnimatable scale;
  private final ColorValueAnimatable opacity;
  private final PointValueAnimatable skew;
  private final PointValueAnimatable skewAngle;

  private final PointValueAnimatable startOpacity;
  private final PointValueAnimatable endOpacity;

  /**
   * Starts false and is read and written only through isDirty and setDirty; nothing else in this
   * class changes it.
   */
  private boolean dirty = false;

  public AnimatableTransform() {
    this(null, null,
            null, null, null, null, null, null, null);
  }

  public AnimatableTransform(KeyframeList anchor, AnimatableValue position,
      GradientValueAnimatable rotation, PointValueAnimatable scale,
      ColorValueAnimatable opacity, PointValueAnimatable skew, PointValueAnimatable skewAngle, PointValueAnimatable startOpacity, PointValueAnimatable endOpacity) {
    this.anchor = anchor;
    this.position = position;
    this.rotation = rotation;
    this.scale = scale;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  /**
   * Builds a fresh TransformAnimation on each call and passes it this model itself, not the
   * separate values.
   */
  public TransformAnimation toTransform() {
    return new TransformAnimation(this);
  }

  public KeyframeList getAnchor() {
    return anchor;
  }

  public PointValueAnimatable getSkewAngle() {
    return skewAngle;
  }

  public ColorValueAnimatable getOpacity() {
    return opacity;
  }

  public AnimatableValue getPosition() {
    return position;
  }

  public PointValueAnimatable getScale() {
    return scale;
  }

  public GradientValueAnimatable getRotation() {
    return rotation;
  }

  public PointValueAnimatable getStartOpacity() {
    return startOpacity;
  }

  public PointValueAnimatable getEndOpacity() {
    return endOpacity;
  }

  public PointValueAnimatable getSkew() {
    return skew;
  }

  @Override
  public Content createContent(com.airbnb.lottie.o_2 drawable, Composition composition, BaseLayer layer) {
    return null;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }
}
