/*
 * Binds a ConstraintLayout root to fifteen required children: a Flow helper, two images, two rows,
 * a RecyclerView, a ShimmerFrameLayout and eight text views. bind tries each id in a fixed order,
 * keeps the last id tried in a local, and on the first miss leaves the block and throws a
 * NullPointerException with that id's resource name. Nothing is constructed until every lookup has
 * succeeded, so a partly matching layout yields no binding at all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
  private final ConstraintLayout rootView;

  /**
   * A Flow helper is itself a View in the hierarchy, so it is found by id like the other children.
   */
  public final Flow tagFlow;

  public final ImageView coverImage;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final RecyclerView itemList;

  /**
   * Found by id like any child, and held separately from the root, which is a ConstraintLayout.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView durationText;

  public final ImageView avatarImage;

  public final TextView authorText;

  public final TextView dateText;

  public final TextView likeCountText;

  public final TextView commentCountText;

  public final TextView shareText;

  private ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull Flow tagFlow,
      @NonNull ImageView coverImage, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull RecyclerView itemList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView durationText, @NonNull ImageView avatarImage,
      @NonNull TextView authorText, @NonNull TextView dateText, @NonNull TextView likeCountText,
      @NonNull TextView commentCountText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.coverImage = coverImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.itemList = itemList;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.avatarImage = avatarImage;
    this.authorText = authorText;
    this.dateText = dateText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareText = shareText;
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the failing view. If item_list is
    // missing, the first four lookups pass, id holds R.id.item_list, and the shimmer layout and
    // texts are never searched.
    missingId: {
      id = R.id.tag_flow;
      Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The title, subtitle and date ids carry a shimmer_ prefix, so they do not collide with
      // title_text, subtitle_text and date_text used by ListPageBinding.
      id = R.id.shimmer_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.shimmer_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The avatar is an ImageView found between text lookups; a miss here is reported the same
      // way as for any text view.
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.shimmer_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The two count ids and share_text are the last three lookups; all three must exist before
      // construction can happen.
      id = R.id.like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.comment_count_text;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new ShimmerListBinding((ConstraintLayout) rootView, tagFlow, coverImage, firstRow,
          secondRow, itemList, shimmerLayout, titleText, subtitleText, durationText, avatarImage,
          authorText, dateText, likeCountText, commentCountText, shareText);
    }
    // Turns the numeric id into its full resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
