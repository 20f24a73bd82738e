/*
 * Binds a layout rooted in a ConstraintLayout that contains a ShimmerFrameLayout, two CardViews,
 * text labels and several plain views. inflate builds the tree, and bind resolves fourteen
 * children by id into final fields. Five fields are typed only as View, so their lookups accept
 * any view class. bind calls the private constructor only after every lookup has returned a view,
 * and reports the first absent one by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerCardBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Plain View type: any view at this id satisfies the lookup, so changing that view's class in
   * the layout needs no change here.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final View separatorThree;

  /**
   * Private, typed as ConstraintLayout to match the cast in bind; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this. With five TextView and five View parameters, a swapped argument in bind
   * would compile and put views in the wrong fields.
   */
  private ShimmerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull CardView cardOne, @NonNull CardView cardTwo,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull View separatorOne, @NonNull TextView labelFour, @NonNull View separatorTwo,
      @NonNull TextView labelFive, @NonNull View separatorThree) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.shimmerView = shimmerView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.separatorOne = separatorOne;
    this.labelFour = labelFour;
    this.separatorTwo = separatorTwo;
    this.labelFive = labelFive;
    this.separatorThree = separatorThree;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, so bind receives the
    // view it casts to ConstraintLayout.
    View root = inflater.inflate(2131558988, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent, the id reported is the
      // earliest in this sequence.
      id = 2131362460;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362606;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = 2131362685;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = 2131363418;
      // Nothing here starts or stops the shimmer; bind only stores the reference.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = 2131363633;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131363757;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = 2131363883;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363889;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363890;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363891;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = 2131364043;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131364044;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = 2131364066;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131364067;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // fourteen children were found.
      return new ShimmerCardBinding((ConstraintLayout) rootView, coverImage, cardOne, cardTwo,
          shimmerView, dividerOne, dividerTwo, labelOne, labelTwo, labelThree, separatorOne,
          labelFour, separatorTwo, labelFive, separatorThree);
    }
    // Example: if labelFour is absent, the ten lookups before it succeed, id holds labelFour's id,
    // and the message names that resource. getResourceName throws Resources.NotFoundException if
    // the id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
