/*
 * Immutable model of a repeater that holds a name and an animatable copy count. createContent
 * wraps it in a RepeaterContent built from the drawable, the layer model and this object.
 */
package app.shape;

import app.animation.values.AnimatableValue;
import app.cache.CachedResponse;
import app.content.Content;
import app.content.RepeaterContent;
import app.layer.Layer;
import com.airbnb.lottie.o_2;

public class ShapeRepeater implements ShapeModel {
  private final String name;
  private final AnimatableValue copies;

  public ShapeRepeater(String name, AnimatableValue copies) {
    this.name = name;
    this.copies = copies;
  }

  @Override
  public Content createContent(o_2 drawable, CachedResponse layer, Layer model) {
    return new RepeaterContent(drawable, model, this);
  }

  public AnimatableValue getCopies() {
    return copies;
  }

  public String getName() {
    return name;
  }

}
