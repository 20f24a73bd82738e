/*
 * Immutable model of a fill, with a name, an animatable color, an integer opacity, and hidden and
 * fill-enabled flags, all set once in the constructor. createContent turns it into a FillContent
 * built from the drawable, the layer model and this object. That content then reads its values
 * through the getters.
 */
package app.shape;

import app.animation.values.AnimatableValue;
import app.animation.values.IntegerValueAnimatable;
import app.cache.CachedResponse;
import app.content.Content;
import app.content.FillContent;
import app.layer.Layer;
import com.airbnb.lottie.o_2;

public class ShapeFill implements ShapeModel {
  private final String name;
  private final AnimatableValue color;
  private final IntegerValueAnimatable opacity;
  private final boolean hidden;
  private final boolean fillEnabled;

  public ShapeFill(String name, AnimatableValue color, IntegerValueAnimatable opacity, boolean hidden, boolean fillEnabled) {
    this.name = name;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
    this.fillEnabled = fillEnabled;
  }

  @Override
  public Content createContent(o_2 drawable, CachedResponse layer, Layer model) {
    return new FillContent(drawable, model, this);
  }

  public String getName() {
    return name;
  }

  public AnimatableValue getColor() {
    return color;
  }

  public IntegerValueAnimatable getOpacity() {
    return opacity;
  }

  /**
   * Kept apart from hidden, and the constructor takes hidden just before fillEnabled, so the two
   * adjacent booleans are easy to swap at a call site.
   */
  public boolean isFillEnabled() {
    return fillEnabled;
  }

  public boolean isHidden() {
    return hidden;
  }
}
