/*
 * Inflates a card layout whose root is a MaterialCardView, then finds its eight child views by
 * resource id and keeps them in final fields so callers reach them without searching again.
 * inflate builds the view tree and hands its root to bind, which does all the lookups. bind can
 * also be called on its own for a tree inflated elsewhere. The first id that is not found stops
 * binding and throws, so a returned binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding4 {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An image.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * An image.
   */
  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  private CardItemBinding4(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull ShapeableImageView shapeImageView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; the add happens below only when asked. A null parent gives a root
    // with no parent-derived layout params.
    View root = inflater.inflate(2131558941, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362441;
      // The cast throws ClassCastException if the view under this id has another type; that
      // failure does not go through the missing-id path.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362461;
      ShapeableImageView shapeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = 2131362615;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362685;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363746;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363944;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364034;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364066;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if bind gets a root that is not a
      // MaterialCardView, even after all eight children were found.
      return new CardItemBinding4((MaterialCardView) rootView, imageView, shapeImageView, topLayout, bottomLayout, titleText, subtitleText, priceText, dateText);
    }
    // id still holds the value set before the failed lookup. If imageView and shapeImageView are
    // found but topLayout is not, the message names the id from the topLayout step.
    // getResourceName throws Resources.NotFoundException if the resources have no entry for the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
