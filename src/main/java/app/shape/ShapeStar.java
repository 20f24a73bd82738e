/*
 * Immutable model of a star or polygon shape. It holds a StarType, an animatable point count,
 * position, rotation, inner and outer radius and inner and outer roundedness, plus name, hidden
 * and reversed flags. createContent wraps it in a StarContent with the drawable and layer model,
 * which reads the values back through the getters. StarType.fromValue maps a stored integer to the
 * matching type.
 */
package app.shape;

import app.animation.values.AnimatableValue;
import app.animation.values.PointValueAnimatable;
import app.cache.CachedResponse;
import app.content.Content;
import app.content.StarContent;
import app.layer.Layer;
import com.airbnb.lottie.o_2;

public class ShapeStar implements ShapeModel {
  private final StarType type;
  private final PointValueAnimatable points;
  private final PointValueAnimatable rotation;
  private final PointValueAnimatable innerRadius;
  private final PointValueAnimatable outerRadius;
  private final PointValueAnimatable innerRoundedness;
  private final PointValueAnimatable outerRoundedness;
  private final String name;
  private final AnimatableValue position;
  private final boolean hidden;
  private final boolean reversed;

  /**
   * Six parameters share the PointValueAnimatable type, so callers must keep this exact order,
   * because swapping inner and outer radius, for example, still compiles.
   */
  public ShapeStar(String name, StarType type, PointValueAnimatable points, AnimatableValue position,
      PointValueAnimatable rotation, PointValueAnimatable innerRadius, PointValueAnimatable outerRadius,
      PointValueAnimatable innerRoundedness, PointValueAnimatable outerRoundedness, boolean hidden,
      boolean reversed) {
    this.type = type;
    this.points = points;
    this.position = position;
    this.rotation = rotation;
    this.innerRadius = innerRadius;
    this.outerRadius = outerRadius;
    this.innerRoundedness = innerRoundedness;
    this.outerRoundedness = outerRoundedness;
    this.name = name;
    this.hidden = hidden;
    this.reversed = reversed;
  }

  @Override
  public Content createContent(o_2 drawable, CachedResponse layer, Layer model) {
    return new StarContent(drawable, model, this);
  }

  public PointValueAnimatable getOuterRoundedness() {
    return outerRoundedness;
  }

  public PointValueAnimatable getInnerRoundedness() {
    return innerRoundedness;
  }

  public String getName() {
    return name;
  }

  public PointValueAnimatable getOuterRadius() {
    return outerRadius;
  }

  public PointValueAnimatable getRotation() {
    return rotation;
  }

  public PointValueAnimatable getInnerRadius() {
    return innerRadius;
  }

  public AnimatableValue getPosition() {
    return position;
  }

  public PointValueAnimatable getPoints() {
    return points;
  }

  public StarType getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isReversed() {
    return reversed;
  }

  /**
   * Each constant carries the integer that fromValue matches against, which is 1 for STAR and 2
   * for POLYGON.
   */
  public enum StarType {
    STAR(1),
    POLYGON(2);

    private final int value;

    StarType(int value) {
      this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals i. For
     * example, fromValue(2) gives POLYGON, while 0 or 3 match nothing and yield null, so callers
     * must check the result for null.
     */
    public static StarType fromValue(int i) {
      for (StarType starType : StarType.values()) {
        if (starType.value == i) {
          return starType;
        }
      }
      return null;
    }
  }
}
