/*
 * Immutable model of a rectangle with animatable position, size and corner radius, plus a name and
 * a hidden flag. createContent wraps it in a RectangleContent with the drawable and layer model.
 * That content reads the geometry back through the getters.
 */
package app.shape;

import app.animation.values.AnimatableValue;
import app.animation.values.PointValueAnimatable;
import app.cache.CachedResponse;
import app.content.Content;
import app.content.RectangleContent;
import app.layer.Layer;
import com.airbnb.lottie.o_2;

public class ShapeRectangle implements ShapeModel {
  private final String name;
  private final AnimatableValue position;
  private final AnimatableValue size;
  private final PointValueAnimatable cornerRadius;
  private final boolean hidden;

  public ShapeRectangle(String name, AnimatableValue position, AnimatableValue size,
      PointValueAnimatable cornerRadius, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  @Override
  public Content createContent(o_2 drawable, CachedResponse layer, Layer model) {
    return new RectangleContent(drawable, model, this);
  }

  public PointValueAnimatable getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public AnimatableValue getPosition() {
    return position;
  }

  public AnimatableValue getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // Only position and size are printed, giving RectangleShape{position=..., size=...}, while
    // name, corner radius and hidden are left out.
    return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
  }
}
