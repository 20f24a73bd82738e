/*
 * Binds the cart summary block. bind takes a view already in the hierarchy, looks up thirty
 * required children by resource id in a fixed order, and passes them to the private constructor,
 * which stores them in public final fields. The donation child is not stored as a plain view: it
 * is bound at once through DonationBinding, so its own children are checked there and reached
 * through that nested binding. When any lookup fails, bind throws and returns nothing, so a built
 * instance never holds a null field.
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
public final class CartSummaryBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the child with id donation. bind has already run DonationBinding.bind on
   * it, so that block's list, texts and custom amount input are reached through this field, such
   * as donation.amountsRecycler, and not as fields of this class.
   */
  @NonNull
  public final DonationBinding donation;

  /**
   * couponAppliedLayout and applyCouponLayout are both required and looked up together. bind sets
   * no visibility or text on them, so both start in whatever state inflation left them.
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
  public final TextView totalText;

  @NonNull
  public final LinearLayout donationRow;

  @NonNull
  public final TextView donationAmountText;

  /**
   * pointsAppliedRow, applyPointsRow and pointsUsedRow are three separate required rows. A layout
   * that leaves out any one of them makes bind throw, even if that row would never be shown.
   */
  @NonNull
  public final LinearLayout pointsAppliedRow;

  @NonNull
  public final LinearLayout applyPointsRow;

  @NonNull
  public final LinearLayout pointsUsedRow;

  @NonNull
  public final TextView redeemAmountText;

  @NonNull
  public final TextView pointsUsedText;

  @NonNull
  public final TextView eppTitleText;

  @NonNull
  public final TextView eppDescriptionText;

  @NonNull
  public final TextView easyPointsTitleText;

  @NonNull
  public final TextView easyPointsDescriptionText;

  @NonNull
  public final LinearLayout couponDiscountRow;

  @NonNull
  public final TextView couponDiscountText;

  @NonNull
  public final TextView couponDiscountLabel;

  @NonNull
  public final TextView originalSubTotalText;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final LinearLayout deliveryRow;

  @NonNull
  public final TextView earnPointsText;

  /**
   * Both progress bars are required. findChildViewById finds a view whatever its visibility, so a
   * hidden bar still passes, but a bar absent from the hierarchy makes bind throw.
   */
  @NonNull
  public final ProgressBar applyPointsProgress;

  @NonNull
  public final ProgressBar removePointsProgress;

  /**
   * removeCouponButton and removePointsButton are typed as ImageView, and applyPointsButton as
   * MaterialButton. The lookup is generic, so a view of another class under one of these ids fails
   * at its assignment in bind with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ImageView removeCouponButton;

  @NonNull
  public final ImageView removePointsButton;

  @NonNull
  public final LinearLayout optionalRow;

  @NonNull
  public final MaterialButton applyPointsButton;

  /**
   * Private, so bind is the only way to build an instance. It only stores references, and bind has
   * checked every argument for null before calling it.
   */
  private CartSummaryBinding(@NonNull LinearLayout rootView, @NonNull DonationBinding donation, @NonNull LinearLayout couponAppliedLayout, @NonNull LinearLayout applyCouponLayout, @NonNull TextView couponNameText, @NonNull TextView couponDescriptionText, @NonNull TextView totalText, @NonNull LinearLayout donationRow, @NonNull TextView donationAmountText, @NonNull LinearLayout pointsAppliedRow, @NonNull LinearLayout applyPointsRow, @NonNull LinearLayout pointsUsedRow, @NonNull TextView redeemAmountText, @NonNull TextView pointsUsedText, @NonNull TextView eppTitleText, @NonNull TextView eppDescriptionText, @NonNull TextView easyPointsTitleText, @NonNull TextView easyPointsDescriptionText, @NonNull LinearLayout couponDiscountRow, @NonNull TextView couponDiscountText, @NonNull TextView couponDiscountLabel, @NonNull TextView originalSubTotalText, @NonNull TextView subTotalText, @NonNull LinearLayout deliveryRow, @NonNull TextView earnPointsText, @NonNull ProgressBar applyPointsProgress, @NonNull ProgressBar removePointsProgress, @NonNull ImageView removeCouponButton, @NonNull ImageView removePointsButton, @NonNull LinearLayout optionalRow, @NonNull MaterialButton applyPointsButton) {
    this.rootView = rootView;
    this.donation = donation;
    this.couponAppliedLayout = couponAppliedLayout;
    this.applyCouponLayout = applyCouponLayout;
    this.couponNameText = couponNameText;
    this.couponDescriptionText = couponDescriptionText;
    this.totalText = totalText;
    this.donationRow = donationRow;
    this.donationAmountText = donationAmountText;
    this.pointsAppliedRow = pointsAppliedRow;
    this.applyPointsRow = applyPointsRow;
    this.pointsUsedRow = pointsUsedRow;
    this.redeemAmountText = redeemAmountText;
    this.pointsUsedText = pointsUsedText;
    this.eppTitleText = eppTitleText;
    this.eppDescriptionText = eppDescriptionText;
    this.easyPointsTitleText = easyPointsTitleText;
    this.easyPointsDescriptionText = easyPointsDescriptionText;
    this.couponDiscountRow = couponDiscountRow;
    this.couponDiscountText = couponDiscountText;
    this.couponDiscountLabel = couponDiscountLabel;
    this.originalSubTotalText = originalSubTotalText;
    this.subTotalText = subTotalText;
    this.deliveryRow = deliveryRow;
    this.earnPointsText = earnPointsText;
    this.applyPointsProgress = applyPointsProgress;
    this.removePointsProgress = removePointsProgress;
    this.removeCouponButton = removeCouponButton;
    this.removePointsButton = removePointsButton;
    this.optionalRow = optionalRow;
    this.applyPointsButton = applyPointsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout with all thirty required ids somewhere below it. On success
   * every field is non-null; on the first failed lookup bind throws and builds nothing.
   */
  @NonNull
  public static CartSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Breaking out of missingId skips the return and falls through to the throw. Each step assigns
    // id before its lookup, so the message names the failing view. For example, if
    // coupon_name_text is absent, the three earlier lookups succeed, id is R.id.coupon_name_text
    // at the break, and that id is reported.
    missingId: {
      id = R.id.donation;
      // findChildViewById searches only below rootView, not rootView itself, and yields null when
      // nothing matches.
      View donationView = ViewBindings.findChildViewById(rootView, id);
      if (donationView == null) {
        break missingId;
      }
      // DonationBinding.bind runs immediately. A view missing inside the donation block therefore
      // throws from there, with that inner id, before any of the lookups that follow here.
      DonationBinding donation = DonationBinding.bind(donationView);

      id = R.id.coupon_applied_layout;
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

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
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

      id = R.id.points_applied_row;
      LinearLayout pointsAppliedRow = ViewBindings.findChildViewById(rootView, id);
      if (pointsAppliedRow == null) {
        break missingId;
      }

      id = R.id.apply_points_row;
      LinearLayout applyPointsRow = ViewBindings.findChildViewById(rootView, id);
      if (applyPointsRow == null) {
        break missingId;
      }

      id = R.id.points_used_row;
      LinearLayout pointsUsedRow = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedRow == null) {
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

      id = R.id.easy_points_title_text;
      TextView easyPointsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (easyPointsTitleText == null) {
        break missingId;
      }

      id = R.id.easy_points_description_text;
      TextView easyPointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (easyPointsDescriptionText == null) {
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

      id = R.id.coupon_discount_label;
      TextView couponDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLabel == null) {
        break missingId;
      }

      id = R.id.original_sub_total_text;
      TextView originalSubTotalText = ViewBindings.findChildViewById(rootView, id);
      if (originalSubTotalText == null) {
        break missingId;
      }

      id = R.id.sub_total_text;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.delivery_row;
      LinearLayout deliveryRow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRow == null) {
        break missingId;
      }

      id = R.id.earn_points_text;
      TextView earnPointsText = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsText == null) {
        break missingId;
      }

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

      id = R.id.optional_row;
      LinearLayout optionalRow = ViewBindings.findChildViewById(rootView, id);
      if (optionalRow == null) {
        break missingId;
      }

      id = R.id.apply_points_button;
      MaterialButton applyPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPointsButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new CartSummaryBinding((LinearLayout) rootView, donation, couponAppliedLayout, applyCouponLayout, couponNameText, couponDescriptionText, totalText, donationRow, donationAmountText, pointsAppliedRow, applyPointsRow, pointsUsedRow, redeemAmountText, pointsUsedText, eppTitleText, eppDescriptionText, easyPointsTitleText, easyPointsDescriptionText, couponDiscountRow, couponDiscountText, couponDiscountLabel, originalSubTotalText, subTotalText, deliveryRow, earnPointsText, applyPointsProgress, removePointsProgress, removeCouponButton, removePointsButton, optionalRow, applyPointsButton);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in id/ and the
    // entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
