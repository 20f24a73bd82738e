/*
 * Inflates or wraps one list row whose FrameLayout root holds a shimmer placeholder and a content
 * layout with an avatar and seven text views. inflate builds the row from R.layout.detail and
 * forwards it to bind, which looks up all ten children by id in a fixed order and stores them in
 * public final fields. bind sets no visibility, so switching between shimmer and content is up to
 * the holder of the binding. A missing child makes bind throw with that child's resource name, and
 * a root that is not a FrameLayout fails at the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorrovia.androidapp.R;

/**
 * One restaurant row: the restaurant content, and a shimmer placeholder shown instead of it while loading.
 */
public final class DetailBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ShimmerFrameLayout from the shimmer library. The view under id shimmer must be that
   * class or a subclass, or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  private DetailBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull LinearLayout contentLayout, @NonNull ShapeableImageView avatar,
      @NonNull TextView tagText, @NonNull TextView titleText, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull TextView ratingText, @NonNull TextView subtitleText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.tagText = tagText;
    this.titleText = titleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here; attaching happens below. With attachToParent true
    // and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A failed lookup therefore throws with the row already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById asks each direct child of the root in turn and returns the first match.
      // If an id appeared under both the shimmer and the content layout, the copy under whichever
      // comes first in the root would be returned.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. For example, if price_text alone is missing,
      // nine views are found, id is R.id.price_text at the break, and this return is skipped.
      return new DetailBinding((FrameLayout) rootView, shimmer, contentLayout, avatar, tagText,
          titleText, authorText, dateText, ratingText, subtitleText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
