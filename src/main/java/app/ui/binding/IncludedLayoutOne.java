/*
 * Puts the views of a summary block into final typed fields so callers can fill, show and hide
 * them without looking them up again. bind walks the required ids in one fixed order and stops at
 * the first missing one with a NullPointerException that names it. The donation section is the
 * only entry handed to another binding, DonationSectionBinding, instead of being kept as a plain
 * view. Once every lookup passes, bind casts the root to LinearLayout and passes all references to
 * the private constructor in the order the fields are declared.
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
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class IncludedLayoutOne {
  /**
   * Private and reachable only through getRoot, which returns the same object bind received and
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the constructor. To point at another view tree, call bind on
   * that tree instead of reassigning.
   */
  @NonNull
  public final LinearLayout freeDeliveryLayout;

  /**
   * Holds a nested binding, not a View; the section's own children are reached through
   * DonationSectionBinding's fields.
   */
  @NonNull
  public final DonationSectionBinding donationSection;

  /**
   * couponAppliedLayout and applyCouponLayout are distinct views with separate ids. bind ignores
   * visibility, so it requires both to exist.
   */
  @NonNull
  public final LinearLayout couponAppliedLayout;

  @NonNull
  public final LinearLayout applyCouponLayout;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView couponDescriptionText;

  @NonNull
  public final TextView grandTotalText;

  /**
   * Each row container is stored alongside its amount text, so the row and its value are separate
   * references that can be changed on their own.
   */
  @NonNull
  public final LinearLayout tipRow;

  @NonNull
  public final TextView tipAmountText;

  @NonNull
  public final LinearLayout donationRow;

  @NonNull
  public final TextView donationAmountText;

  /**
   * The three points layouts are separate LinearLayouts, checked by bind in the order applied,
   * available, summary.
   */
  @NonNull
  public final LinearLayout pointsAppliedLayout;

  @NonNull
  public final LinearLayout pointsAvailableLayout;

  @NonNull
  public final LinearLayout pointsSummaryLayout;

  @NonNull
  public final TextView redeemAmountText;

  @NonNull
  public final TextView pointsUsedText;

  @NonNull
  public final TextView eppTitleText;

  @NonNull
  public final TextView eppDescriptionText;

  @NonNull
  public final TextView pointsTitleText;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final LinearLayout couponDiscountRow;

  @NonNull
  public final TextView couponDiscountText;

  @NonNull
  public final TextView couponLabelText;

  @NonNull
  public final TextView subTotalMainText;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView deliveryChargeText;

  /**
   * deliveryChargeText and deliveryChargeActualText are two different views, each required by its
   * own lookup; bind does not link their contents.
   */
  @NonNull
  public final TextView deliveryChargeActualText;

  @NonNull
  public final TextView pointsEarnText;

  /**
   * Declared as ProgressBar, so the view behind R.id.remove_points_progress must be a ProgressBar
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar removePointsProgress;

  @NonNull
  public final ProgressBar redeemProgress;

  /**
   * Typed as ImageView despite its name; any view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView removeCouponButton;

  @NonNull
  public final ImageView removePointsButton;

  /**
   * Typed as MaterialButton, so a plain Button with this id would fail the cast during bind.
   */
  @NonNull
  public final MaterialButton redeemPointsButton;

  @NonNull
  public final TextView freeDeliveryText;

  /**
   * Private, so an instance can only come from bind. Many parameters share the TextView or
   * LinearLayout type, so swapping two of them in the call compiles and quietly binds the wrong
   * view.
   */
  private IncludedLayoutOne(@NonNull LinearLayout rootView, @NonNull LinearLayout freeDeliveryLayout, @NonNull DonationSectionBinding donationSection, @NonNull LinearLayout couponAppliedLayout, @NonNull LinearLayout applyCouponLayout, @NonNull TextView couponNameText, @NonNull TextView couponDescriptionText, @NonNull TextView grandTotalText, @NonNull LinearLayout tipRow, @NonNull TextView tipAmountText, @NonNull LinearLayout donationRow, @NonNull TextView donationAmountText, @NonNull LinearLayout pointsAppliedLayout, @NonNull LinearLayout pointsAvailableLayout, @NonNull LinearLayout pointsSummaryLayout, @NonNull TextView redeemAmountText, @NonNull TextView pointsUsedText, @NonNull TextView eppTitleText, @NonNull TextView eppDescriptionText, @NonNull TextView pointsTitleText, @NonNull TextView pointsDescriptionText, @NonNull LinearLayout couponDiscountRow, @NonNull TextView couponDiscountText, @NonNull TextView couponLabelText, @NonNull TextView subTotalMainText, @NonNull TextView subTotalText, @NonNull TextView deliveryChargeText, @NonNull TextView deliveryChargeActualText, @NonNull TextView pointsEarnText, @NonNull ProgressBar removePointsProgress, @NonNull ProgressBar redeemProgress, @NonNull ImageView removeCouponButton, @NonNull ImageView removePointsButton, @NonNull MaterialButton redeemPointsButton, @NonNull TextView freeDeliveryText) {
    this.rootView = rootView;
    this.freeDeliveryLayout = freeDeliveryLayout;
    this.donationSection = donationSection;
    this.couponAppliedLayout = couponAppliedLayout;
    this.applyCouponLayout = applyCouponLayout;
    this.couponNameText = couponNameText;
    this.couponDescriptionText = couponDescriptionText;
    this.grandTotalText = grandTotalText;
    this.tipRow = tipRow;
    this.tipAmountText = tipAmountText;
    this.donationRow = donationRow;
    this.donationAmountText = donationAmountText;
    this.pointsAppliedLayout = pointsAppliedLayout;
    this.pointsAvailableLayout = pointsAvailableLayout;
    this.pointsSummaryLayout = pointsSummaryLayout;
    this.redeemAmountText = redeemAmountText;
    this.pointsUsedText = pointsUsedText;
    this.eppTitleText = eppTitleText;
    this.eppDescriptionText = eppDescriptionText;
    this.pointsTitleText = pointsTitleText;
    this.pointsDescriptionText = pointsDescriptionText;
    this.couponDiscountRow = couponDiscountRow;
    this.couponDiscountText = couponDiscountText;
    this.couponLabelText = couponLabelText;
    this.subTotalMainText = subTotalMainText;
    this.subTotalText = subTotalText;
    this.deliveryChargeText = deliveryChargeText;
    this.deliveryChargeActualText = deliveryChargeActualText;
    this.pointsEarnText = pointsEarnText;
    this.removePointsProgress = removePointsProgress;
    this.redeemProgress = redeemProgress;
    this.removeCouponButton = removeCouponButton;
    this.removePointsButton = removePointsButton;
    this.redeemPointsButton = redeemPointsButton;
    this.freeDeliveryText = freeDeliveryText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutOne bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it still holds that id, so the message below
    // names the first view that was not found.
    int id;
    // Every failed check breaks out of this labeled block, skipping the constructor call and
    // landing on the shared throw.
    missingId: {
      id = R.id.free_delivery_layout;
      // The order of these checks, not the order of views in the layout, decides which id the
      // error names when several are missing.
      LinearLayout freeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.donation_section;
      // Looked up as a plain View, since only its presence is checked here; its typed children are
      // resolved by DonationSectionBinding.bind.
      View donationSectionView = ViewBindings.findChildViewById(rootView, id);
      if (donationSectionView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws ends this bind before
      // coupon_applied_layout is checked.
      DonationSectionBinding donationSection = DonationSectionBinding.bind(donationSectionView);

      id = R.id.coupon_applied_layout;
      // Example: if both coupon_applied_layout and grand_total_text are missing, the break happens
      // here with id set to coupon_applied_layout, so only that name appears in the error.
      LinearLayout couponAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedLayout == null) {
        break missingId;
      }

      id = R.id.apply_coupon_layout;
      LinearLayout applyCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name_text;
      TextView couponNameText = ViewBindings.findChildViewById(rootView, id);
      if (couponNameText == null) {
        break missingId;
      }

      id = R.id.coupon_description_text;
      TextView couponDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionText == null) {
        break missingId;
      }

      id = R.id.grand_total_text;
      TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }

      id = R.id.tip_row;
      LinearLayout tipRow = ViewBindings.findChildViewById(rootView, id);
      if (tipRow == null) {
        break missingId;
      }

      id = R.id.tip_amount_text;
      TextView tipAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tipAmountText == null) {
        break missingId;
      }

      id = R.id.donation_row;
      LinearLayout donationRow = ViewBindings.findChildViewById(rootView, id);
      if (donationRow == null) {
        break missingId;
      }

      id = R.id.donation_amount_text;
      TextView donationAmountText = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountText == null) {
        break missingId;
      }

      id = R.id.points_applied_layout;
      LinearLayout pointsAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsAppliedLayout == null) {
        break missingId;
      }

      id = R.id.points_available_layout;
      LinearLayout pointsAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailableLayout == null) {
        break missingId;
      }

      id = R.id.points_summary_layout;
      LinearLayout pointsSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsSummaryLayout == null) {
        break missingId;
      }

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

      id = R.id.epp_title_text;
      TextView eppTitleText = ViewBindings.findChildViewById(rootView, id);
      if (eppTitleText == null) {
        break missingId;
      }

      id = R.id.epp_description_text;
      TextView eppDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (eppDescriptionText == null) {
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

      id = R.id.coupon_discount_row;
      LinearLayout couponDiscountRow = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountRow == null) {
        break missingId;
      }

      id = R.id.coupon_discount_text;
      TextView couponDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountText == null) {
        break missingId;
      }

      id = R.id.coupon_label_text;
      TextView couponLabelText = ViewBindings.findChildViewById(rootView, id);
      if (couponLabelText == null) {
        break missingId;
      }

      id = R.id.sub_total_main_text;
      TextView subTotalMainText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalMainText == null) {
        break missingId;
      }

      id = R.id.sub_total_text;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.delivery_charge_text;
      TextView deliveryChargeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeText == null) {
        break missingId;
      }

      id = R.id.delivery_charge_actual_text;
      TextView deliveryChargeActualText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeActualText == null) {
        break missingId;
      }

      id = R.id.points_earn_text;
      TextView pointsEarnText = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnText == null) {
        break missingId;
      }

      id = R.id.remove_points_progress;
      // A type mismatch shows up at this assignment, where the generic result of findChildViewById
      // is cast to ProgressBar.
      ProgressBar removePointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (removePointsProgress == null) {
        break missingId;
      }

      id = R.id.redeem_progress;
      ProgressBar redeemProgress = ViewBindings.findChildViewById(rootView, id);
      if (redeemProgress == null) {
        break missingId;
      }

      id = R.id.remove_coupon_button;
      ImageView removeCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCouponButton == null) {
        break missingId;
      }

      id = R.id.remove_points_button;
      ImageView removePointsButton = ViewBindings.findChildViewById(rootView, id);
      if (removePointsButton == null) {
        break missingId;
      }

      id = R.id.redeem_points_button;
      MaterialButton redeemPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsButton == null) {
        break missingId;
      }

      id = R.id.free_delivery_text;
      TextView freeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The LinearLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new IncludedLayoutOne((LinearLayout) rootView, freeDeliveryLayout, donationSection, couponAppliedLayout, applyCouponLayout, couponNameText, couponDescriptionText, grandTotalText, tipRow, tipAmountText, donationRow, donationAmountText, pointsAppliedLayout, pointsAvailableLayout, pointsSummaryLayout, redeemAmountText, pointsUsedText, eppTitleText, eppDescriptionText, pointsTitleText, pointsDescriptionText, couponDiscountRow, couponDiscountText, couponLabelText, subTotalMainText, subTotalText, deliveryChargeText, deliveryChargeActualText, pointsEarnText, removePointsProgress, redeemProgress, removeCouponButton, removePointsButton, redeemPointsButton, freeDeliveryText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one missing view per call. After that view is added to the layout, the next call may
    // stop at a later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
