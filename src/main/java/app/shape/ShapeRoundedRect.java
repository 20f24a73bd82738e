/*
 * Immutable model of a rounded rectangle, with animatable position and size, a roundedness stored
 * as an AnimatableTransform, a name and a hidden flag. createContent wraps it in a
 * RoundedRectangleContent with the drawable and layer model, which reads the values back through
 * the getters.
 */
package app.shape;

import app.animation.values.AnimatableTransform;
import app.animation.values.PointValueAnimatable;
import app.cache.CachedResponse;
import app.content.Content;
import app.content.RoundedRectangleContent;
import app.layer.Layer;
import com.airbnb.lottie.o_2;

public class ShapeRoundedRect implements ShapeModel {
  private final AnimatableTransform roundedness;
  private final PointValueAnimatable size;
  private final PointValueAnimatable position;
  private final String name;
  private final boolean hidden;

  /**
   * Position comes before size in this parameter list, and both have the same type, so swapped
   * arguments still compile.
   */
  public ShapeRoundedRect(String name, PointValueAnimatable position, PointValueAnimatable size, AnimatableTransform roundedness,
      boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.roundedness = roundedness;
    this.hidden = hidden;
  }

  @Override
  public Content createContent(o_2 drawable, CachedResponse layer, Layer model) {
    return new RoundedRectangleContent(drawable, model, this);
  }

  public PointValueAnimatable getPosition() {
    return position;
  }

  public String getName() {
    return name;
  }

  public AnimatableTransform getRoundedness() {
    return roundedness;
  }

  public PointValueAnimatable getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }
}
