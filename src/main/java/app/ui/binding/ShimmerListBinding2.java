/*
 * Provides typed, non-null access to a card layout whose root is a MaterialCardView, holding a
 * Flow helper, several images, a detail section, two recycler views, a ShimmerFrameLayout and many
 * text views. Only the three-argument inflate() exists; it builds the tree and passes it to
 * bind(), which also works on a root inflated elsewhere. bind() searches the descendants in a
 * fixed order, stops at the first missing child and throws a NullPointerException naming it, so an
 * instance always holds all twenty-two children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorrovia.androidapp.R;
import android.widget.LinearLayout;
import android.widget.ImageView;

public final class ShimmerListBinding2 {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Must be a ConstraintLayout Flow helper; any other view type at its id makes the assignment in
   * bind() throw ClassCastException.
   */
  @NonNull
  public final Flow barrier;

  @NonNull
  public final ShapeableImageView imageLeft;

  @NonNull
  public final ShapeableImageView imageRight;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as a descendant like the other children and typed as the shimmer library's
   * ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * Plain ImageView, while imageSecond, imageLeft and imageRight are ShapeableImageViews; bind()
   * assigns each lookup to these declared types.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ShapeableImageView imageSecond;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes twenty-three positional arguments, the root plus every child, many of the same type, so
   * the order must match the call in bind(); it is reached only after all lookups succeed.
   */
  private ShimmerListBinding2(@NonNull MaterialCardView rootView, @NonNull Flow barrier,
      @NonNull ShapeableImageView imageLeft, @NonNull ShapeableImageView imageRight,
      @NonNull ConstraintLayout layoutDetail, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView textDate, @NonNull TextView textEnd,
      @NonNull TextView textStart, @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView textCaption, @NonNull LinearLayout container, @NonNull TextView countText, @NonNull TextView dateText, @NonNull ImageView imageFirst, @NonNull ShapeableImageView imageSecond, @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull RecyclerView recycler, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutDetail = layoutDetail;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.textDate = textDate;
    this.textEnd = textEnd;
    this.textStart = textStart;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textCaption = textCaption;
    this.container = container;
    this.countText = countText;
    this.dateText = dateText;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.recycler = recycler;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no one-argument overload, callers pass parent and attachToParent explicitly; when
   * attachToParent is true, parent must be non-null and receives the root after inflation.
   */
  @NonNull
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a null result breaks past the return with id
   * still naming that child. For example, if barrier, imageLeft and imageRight are found but
   * layoutDetail is not, layoutDetail's id is reported and the recycler, shimmer and text lookups
   * never run.
   */
  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362313;
      Flow barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362432;
      ShapeableImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131362485;
      ShapeableImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131362606;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = 2131363228;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363418;
      // Declared as ShimmerFrameLayout, so the view at this id must be that class or a subclass.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = 2131363746;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131363780;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = 2131363808;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = 2131363854;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131364023;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131364066;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }
      // From here the lookups use R.id constants; the twelve above use literal ids.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ShapeableImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }


      // The root is cast to MaterialCardView only after all twenty-two lookups pass, so a missing
      // child is reported before a wrong root type could raise ClassCastException.
      return new ShimmerListBinding2((MaterialCardView) rootView, barrier, imageLeft, imageRight,
          layoutDetail, recyclerView, shimmer, textDate, textEnd, textStart, textSubtitle,
          textTitle, textCaption, container, countText, dateText, imageFirst, imageSecond, priceText, ratingText, recycler, subtitleText, titleText);
    }
    // id holds the first failed lookup's id; getResourceName converts it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
