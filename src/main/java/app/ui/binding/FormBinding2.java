/*
 * Gathers about thirty views of a LinearLayout block, a comment editor, coupon, points and
 * instruction rows, two progress bars and total texts, plus one nested InstructionsBinding, and
 * exposes them as final fields. bind looks each id up in a fixed order and fills one local per id;
 * only when every lookup succeeds does it call the constructor, so a built instance never has a
 * null field. The first id not found ends the search and is reported by name in a
 * NullPointerException, so a missing view shows up at bind time instead of at first use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class FormBinding2 {
  /**
   * The block's own root, private and returned by getRoot; bind fills it by casting the view it
   * was given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id bind checks, so a view missing every id reports comment_input.
   */
  @NonNull
  public final TextInputEditText commentInput;

  /**
   * Not a view but a nested binding: bind finds that block's root under R.id.instructions_binding
   * and hands it to InstructionsBinding.bind, whose own checks run during this bind.
   */
  @NonNull
  public final InstructionsBinding instructionsBinding;

  /**
   * Filled from the lookup of R.id.id_042b; this field and the next three take ids whose names do
   * not match the field names, so find their views in the layout by those ids.
   */
  @NonNull
  public final LinearLayout applyCouponLayout;

  @NonNull
  public final LinearLayout couponActionView;

  @NonNull
  public final LinearLayout instructionActionView;

  @NonNull
  public final LinearLayout pointsActionView;

  @NonNull
  public final MaterialButton addCommentButton;

  /**
   * Typed as ImageView rather than a button class, so only View-level click handling is available
   * on it.
   */
  @NonNull
  public final ImageView removeCommentButton;

  /**
   * addCommentLayout and commentLayout are separate lookups; bind does not check how they sit
   * relative to each other or which one is visible.
   */
  @NonNull
  public final LinearLayout addCommentLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  /**
   * Both progress bars are returned as found; nothing here changes their visibility or progress.
   */
  @NonNull
  public final ProgressBar applyPointsProgress;

  @NonNull
  public final ProgressBar removePointsProgress;

  @NonNull
  public final LinearLayout appliedCouponLayout;

  @NonNull
  public final LinearLayout couponSavingsLayout;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView couponTermsText;

  @NonNull
  public final TextView couponDiscountText;

  @NonNull
  public final TextView couponSavedText;

  /**
   * The texts from here through deliveryChargeText are plain handles; no text is set during bind,
   * so they show what the layout declares until a caller sets them.
   */
  @NonNull
  public final TextView groceryDiscountText;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView deliveryChargeText;

  /**
   * Three LinearLayouts for points state, each looked up by its own id in the order declared here.
   */
  @NonNull
  public final LinearLayout pointsAppliedLayout;

  @NonNull
  public final LinearLayout pointsAppliedDetailLayout;

  @NonNull
  public final LinearLayout pointsAvailableLayout;

  @NonNull
  public final TextView redeemAmountText;

  @NonNull
  public final TextView pointsUsedText;

  @NonNull
  public final TextView pointsTitleText;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final TextView availablePointsTitleText;

  @NonNull
  public final TextView availablePointsDescriptionText;

  private FormBinding2(@NonNull LinearLayout rootView, @NonNull TextInputEditText commentInput, @NonNull InstructionsBinding instructionsBinding, @NonNull LinearLayout applyCouponLayout, @NonNull LinearLayout couponActionView, @NonNull LinearLayout instructionActionView, @NonNull LinearLayout pointsActionView, @NonNull MaterialButton addCommentButton, @NonNull ImageView removeCommentButton, @NonNull LinearLayout addCommentLayout, @NonNull LinearLayout commentLayout, @NonNull TextView commentText, @NonNull ProgressBar applyPointsProgress, @NonNull ProgressBar removePointsProgress, @NonNull LinearLayout appliedCouponLayout, @NonNull LinearLayout couponSavingsLayout, @NonNull TextView couponNameText, @NonNull TextView couponTermsText, @NonNull TextView couponDiscountText, @NonNull TextView couponSavedText, @NonNull TextView groceryDiscountText, @NonNull TextView subTotalText, @NonNull TextView totalText, @NonNull TextView deliveryChargeText, @NonNull LinearLayout pointsAppliedLayout, @NonNull LinearLayout pointsAppliedDetailLayout, @NonNull LinearLayout pointsAvailableLayout, @NonNull TextView redeemAmountText, @NonNull TextView pointsUsedText, @NonNull TextView pointsTitleText, @NonNull TextView pointsDescriptionText, @NonNull TextView availablePointsTitleText, @NonNull TextView availablePointsDescriptionText) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.instructionsBinding = instructionsBinding;
    this.applyCouponLayout = applyCouponLayout;
    this.couponActionView = couponActionView;
    this.instructionActionView = instructionActionView;
    this.pointsActionView = pointsActionView;
    this.addCommentButton = addCommentButton;
    this.removeCommentButton = removeCommentButton;
    this.addCommentLayout = addCommentLayout;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.applyPointsProgress = applyPointsProgress;
    this.removePointsProgress = removePointsProgress;
    this.appliedCouponLayout = appliedCouponLayout;
    this.couponSavingsLayout = couponSavingsLayout;
    this.couponNameText = couponNameText;
    this.couponTermsText = couponTermsText;
    this.couponDiscountText = couponDiscountText;
    this.couponSavedText = couponSavedText;
    this.groceryDiscountText = groceryDiscountText;
    this.subTotalText = subTotalText;
    this.totalText = totalText;
    this.deliveryChargeText = deliveryChargeText;
    this.pointsAppliedLayout = pointsAppliedLayout;
    this.pointsAppliedDetailLayout = pointsAppliedDetailLayout;
    this.pointsAvailableLayout = pointsAvailableLayout;
    this.redeemAmountText = redeemAmountText;
    this.pointsUsedText = pointsUsedText;
    this.pointsTitleText = pointsTitleText;
    this.pointsDescriptionText = pointsDescriptionText;
    this.availablePointsTitleText = availablePointsTitleText;
    this.availablePointsDescriptionText = availablePointsDescriptionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a LinearLayout that holds every id below somewhere beneath it.
   * Lookups run top to bottom and the method either returns a complete binding or throws; there is
   * no partial result.
   */
  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Holds the id of the step in progress; after a break it is the id that was missing.
    int id;
    missingId: {
      id = R.id.comment_input;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.instructions_binding;
      // Kept as a plain View because it is only the nested block's root; its typed children come
      // from InstructionsBinding.bind on the next line.
      View instructionsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsBindingView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure in that bind surfaces ahead of an id
      // missing later in this block.
      InstructionsBinding instructionsBinding = InstructionsBinding.bind(instructionsBindingView);

      // The id name here does not follow the field name; the same holds for the lookups of
      // id_029a, id_06fa and id_08c4 that follow.
      id = R.id.id_042b;
      LinearLayout applyCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponLayout == null) {
        break missingId;
      }

      id = R.id.id_029a;
      LinearLayout couponActionView = ViewBindings.findChildViewById(rootView, id);
      if (couponActionView == null) {
        break missingId;
      }

      id = R.id.id_06fa;
      LinearLayout instructionActionView = ViewBindings.findChildViewById(rootView, id);
      if (instructionActionView == null) {
        break missingId;
      }

      id = R.id.id_08c4;
      LinearLayout pointsActionView = ViewBindings.findChildViewById(rootView, id);
      if (pointsActionView == null) {
        break missingId;
      }

      // The generic lookup casts to MaterialButton on assignment, so a plain Button under this id
      // throws ClassCastException.
      id = R.id.add_comment_button;
      MaterialButton addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.remove_comment_button;
      ImageView removeCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCommentButton == null) {
        break missingId;
      }

      id = R.id.add_comment_layout;
      LinearLayout addCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCommentLayout == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The two progress bars are checked one after another, apply before remove; either one
      // missing ends the search here.
      id = R.id.apply_points_progress;
      ProgressBar applyPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (applyPointsProgress == null) {
        break missingId;
      }

      id = R.id.remove_points_progress;
      ProgressBar removePointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (removePointsProgress == null) {
        break missingId;
      }

      // Coupon views start here: the applied and savings layouts, then four coupon texts, in that
      // order.
      id = R.id.applied_coupon_layout;
      LinearLayout appliedCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_savings_layout;
      LinearLayout couponSavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponSavingsLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name_text;
      TextView couponNameText = ViewBindings.findChildViewById(rootView, id);
      if (couponNameText == null) {
        break missingId;
      }

      id = R.id.coupon_terms_text;
      TextView couponTermsText = ViewBindings.findChildViewById(rootView, id);
      if (couponTermsText == null) {
        break missingId;
      }

      id = R.id.coupon_discount_text;
      TextView couponDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountText == null) {
        break missingId;
      }

      id = R.id.coupon_saved_text;
      TextView couponSavedText = ViewBindings.findChildViewById(rootView, id);
      if (couponSavedText == null) {
        break missingId;
      }

      // Totals follow the coupon views; if sub_total_text and total_text were both absent,
      // sub_total_text is the one reported because it is checked first.
      id = R.id.grocery_discount_text;
      TextView groceryDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (groceryDiscountText == null) {
        break missingId;
      }

      id = R.id.sub_total_text;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.delivery_charge_text;
      TextView deliveryChargeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeText == null) {
        break missingId;
      }

      // The three points layouts are checked in declaration order: applied, applied detail, then
      // available.
      id = R.id.points_applied_layout;
      LinearLayout pointsAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsAppliedLayout == null) {
        break missingId;
      }

      id = R.id.points_applied_detail_layout;
      LinearLayout pointsAppliedDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsAppliedDetailLayout == null) {
        break missingId;
      }

      id = R.id.points_available_layout;
      LinearLayout pointsAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailableLayout == null) {
        break missingId;
      }

      // The remaining six lookups are all TextViews for the points rows.
      id = R.id.redeem_amount_text;
      TextView redeemAmountText = ViewBindings.findChildViewById(rootView, id);
      if (redeemAmountText == null) {
        break missingId;
      }

      id = R.id.points_used_text;
      TextView pointsUsedText = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedText == null) {
        break missingId;
      }

      id = R.id.points_title_text;
      TextView pointsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitleText == null) {
        break missingId;
      }

      id = R.id.points_description_text;
      TextView pointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionText == null) {
        break missingId;
      }

      id = R.id.available_points_title_text;
      TextView availablePointsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (availablePointsTitleText == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, only the root cast in the next step is left to fail.
      id = R.id.available_points_description_text;
      TextView availablePointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (availablePointsDescriptionText == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a LinearLayout is
      // only caught once every child was found.
      return new FormBinding2((LinearLayout) rootView, commentInput, instructionsBinding, applyCouponLayout, couponActionView, instructionActionView, pointsActionView, addCommentButton, removeCommentButton, addCommentLayout, commentLayout, commentText, applyPointsProgress, removePointsProgress, appliedCouponLayout, couponSavingsLayout, couponNameText, couponTermsText, couponDiscountText, couponSavedText, groceryDiscountText, subTotalText, totalText, deliveryChargeText, pointsAppliedLayout, pointsAppliedDetailLayout, pointsAvailableLayout, redeemAmountText, pointsUsedText, pointsTitleText, pointsDescriptionText, availablePointsTitleText, availablePointsDescriptionText);
    }
    // Converts the saved id to its full resource name, package:id/entry, so the message names the
    // view; for a missing total_text it ends in id/total_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so the failure carries the view's name instead of appearing later in a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
