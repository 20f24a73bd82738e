/*
 * Wraps an item layout whose view tree inflate builds from a layout resource. bind resolves eight
 * children by id into final fields, among them a ConstraintLayout Flow helper and a
 * ShapeableImageView. bind is the only caller of the private constructor and calls it only after
 * every lookup returns a view. A missing child ends bind with a NullPointerException naming the
 * resource instead of a partial binding.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class FlowItemBinding {
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FlowItemBinding(@NonNull ConstraintLayout rootView, @NonNull Flow tagFlow,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView dateText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.countText = countText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, which bind needs as
    // its rootView.
    View root = inflater.inflate(2131558844, parent, false);
    // parent is declared nullable, but this branch calls addView on it, so attaching requires a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362313;
      // If the view at this id is not a Flow, the assignment from the generic lookup throws
      // ClassCastException instead of taking the break.
      Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = 2131362485;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131363808;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363944;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364023;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364046;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131364047;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131364050;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The six TextView arguments share one type, so the compiler would not catch two of them
      // swapped; this order must match the constructor's parameters.
      return new FlowItemBinding((ConstraintLayout) rootView, tagFlow, thumbnail, titleText,
          subtitleText, priceText, ratingText, dateText, countText);
    }
    // For example, with only dateText absent, six lookups succeed, id keeps dateText's id, and
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
