/*
 * Wraps the offers_item layout so callers reach its image and three text views through typed
 * fields instead of repeated id lookups. inflate builds the view tree from the layout resource and
 * hands the root straight to bind. bind can also be called on its own for a tree that was inflated
 * elsewhere. bind looks up the ids in a fixed order and builds the object only after all four are
 * found, so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * One offer card: image, restaurant, cuisine and the offer line.
 */
public final class OffersItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView restaurantText;

  @NonNull
  public final TextView cuisineText;

  @NonNull
  public final TextView offerText;

  private OffersItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView restaurantText, @NonNull TextView cuisineText,
      @NonNull TextView offerText) {
    this.rootView = rootView;
    this.image = image;
    this.restaurantText = restaurantText;
    this.cuisineText = cuisineText;
    this.offerText = offerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // returns the layout's own root rather than the parent, which is what bind needs; attaching is
    // done separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.offers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view; for example, a missing restaurant_text gives a
    // message ending in id/restaurant_text.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.restaurant_text;
      TextView restaurantText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantText == null) {
        break missingId;
      }

      id = R.id.cuisine_text;
      TextView cuisineText = ViewBindings.findChildViewById(rootView, id);
      if (cuisineText == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // has already been found.
      return new OffersItemBinding((LinearLayout) rootView, image, restaurantText, cuisineText,
          offerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
