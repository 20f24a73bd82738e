/*
 * Collects typed, non-null references to the views of a card layout whose root is a
 * MaterialCardView, so callers can fill the card without repeated lookups. inflate() builds the
 * view tree from a fixed layout resource and passes its root to bind(). bind() finds eighteen
 * required children by id in a fixed order and hands them, with the root, to the private
 * constructor. bind() is the only path to that constructor, so an instance exists only when every
 * child was found; otherwise bind() throws a NullPointerException naming the missing view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorrovia.androidapp.R;
import android.widget.LinearLayout;

public final class FlowCardBinding {
  /**
   * Private and exposed only through getRoot(); it is the same view object bind() received, cast
   * to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as a ConstraintLayout Flow helper, so the view at its id must be a Flow or the
   * assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final Flow barrier;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final View viewDivider;

  /**
   * This field and the six after it are found through R.id constants in bind(), while the fields
   * above are found by literal numeric ids.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind() after every lookup has returned non-null; it stores each reference as
   * given and does no checking of its own.
   */
  private FlowCardBinding(@NonNull MaterialCardView rootView, @NonNull Flow barrier,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout layoutDetail,
      @NonNull TextView textDate, @NonNull TextView textEnd, @NonNull TextView textPrice,
      @NonNull TextView textQuantity, @NonNull TextView textStart, @NonNull TextView textStatus,
      @NonNull TextView textSubtitle, @NonNull View viewDivider, @NonNull LinearLayout container, @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.image = image;
    this.layoutDetail = layoutDetail;
    this.textDate = textDate;
    this.textEnd = textEnd;
    this.textPrice = textPrice;
    this.textQuantity = textQuantity;
    this.textStart = textStart;
    this.textStatus = textStatus;
    this.textSubtitle = textSubtitle;
    this.viewDivider = viewDivider;
    this.container = container;
    this.countText = countText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when attachToParent is true, which requires a non-null parent. The result always goes
   * through bind(), so a layout lacking a required child fails here as well.
   */
  @NonNull
  public static FlowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558878, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves the
   * missingId block, skips the return, and id still holds the failed id. For example, if barrier
   * and image are found but layoutDetail is not, id keeps the layoutDetail value and only that
   * view is reported, even when later views are also missing, since their lookups never run.
   */
  @NonNull
  public static FlowCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362313;
      // findChildViewById searches the root's descendants but not the root itself; its generic
      // result is cast to the declared type on assignment.
      Flow barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362508;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362693;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = 2131363648;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131363666;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = 2131363746;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = 2131363808;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = 2131363944;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = 2131364023;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = 2131364066;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131364231;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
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

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }


      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new FlowCardBinding((MaterialCardView) rootView, barrier, image, layoutDetail, textDate,
          textEnd, textPrice, textQuantity, textStart, textStatus, textSubtitle, viewDivider, container, countText, dateText, priceText, ratingText, statusText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
