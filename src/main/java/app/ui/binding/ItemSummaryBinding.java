/*
 * Inflates or wraps the item summary layout, whose root is a ConstraintLayout, and exposes typed
 * references to its seven required child views. inflate builds the view tree and then delegates to
 * bind. bind searches the children in a fixed order and either constructs the binding or throws an
 * exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.item_summary
 */
public final class ItemSummaryBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to ConstraintLayout, not one of
   * the views found by id.
   */
  private final ConstraintLayout rootView;
  public final Flow flowView;
  public final ShapeableImageView shapeImage;
  public final ConstraintLayout cardLayout;
  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  private ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowView,
      @NonNull ShapeableImageView shapeImage, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.shapeImage = shapeImage;
    this.cardLayout = cardLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it build the
    // root's layout params from the XML. Attaching, when requested, happens on the next line, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding the root, when requested, happens before bind searches the children.
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first id not found. With
    // flow_view present but shape_image absent, the message names shape_image, and card_layout and
    // the later ids are never searched.
    missingId: {
      id = R.id.flow_view;
      // Flow is a ConstraintLayout helper, yet it is found by id like any other view and is just
      // as required.
      Flow flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // None of the searches above checks the root's class, so a root that is not a
      // ConstraintLayout throws ClassCastException only after all seven children were found.
      return new ItemSummaryBinding((ConstraintLayout) rootView, flowView, shapeImage, cardLayout,
          textOne, textTwo, textThree, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
