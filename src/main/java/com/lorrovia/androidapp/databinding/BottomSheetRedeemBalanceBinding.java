/*
 * Gives typed access to the views of the bottom_sheet_redeem_balance layout, built in one pass so
 * callers never call findViewById themselves. The inflate overloads create the tree and delegate
 * to bind. bind resolves each required view by ID in a fixed order, stops at the first one missing
 * and then throws with its resource name. Otherwise it hands every view to the private
 * constructor. The root has to be a LoaderLayout, and an instance only returns the views it was
 * given.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetRedeemBalanceBinding implements ViewBinding {
  /**
   * The LoaderLayout at the top of the tree; getRoot returns it, and ldlRedeemCodes points at this
   * same object.
   */
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Looked up on its own by edit_amount_to_redeem, separately from txtInputRedeem; bind requires
   * both IDs to be present.
   */
  @NonNull
  public final TextInputEditText editAmountToRedeem;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutConfirmRedeem;

  @NonNull
  public final LinearLayout layoutPayableRedeem;

  @NonNull
  public final LinearLayout layoutRedeem;

  @NonNull
  public final LinearLayout layoutRedeemAddCard;

  @NonNull
  public final LinearLayout layoutRedeemPayment;

  @NonNull
  public final LinearLayout layoutRedeemVerified;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is never a different view from
   * getRoot.
   */
  @NonNull
  public final LoaderLayout ldlRedeemCodes;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextInputLayout txtInputRedeem;

  @NonNull
  public final TextView txvAvailableBalance;

  @NonNull
  public final TextView txvCardDeduction;

  @NonNull
  public final TextView txvDeductedBalance;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvRemainingBalance;

  @NonNull
  public final TextView txvTotalAmountRedeem;

  @NonNull
  public final TextView txvTotalBalance;

  /**
   * Only bind calls this, after checking every argument for null, so no field of a built instance
   * is ever null.
   */
  private BottomSheetRedeemBalanceBinding(@NonNull LoaderLayout rootView,
      @NonNull TextInputEditText editAmountToRedeem, @NonNull SimpleDraweeView imvCardImage,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutConfirmRedeem,
      @NonNull LinearLayout layoutPayableRedeem, @NonNull LinearLayout layoutRedeem,
      @NonNull LinearLayout layoutRedeemAddCard, @NonNull LinearLayout layoutRedeemPayment,
      @NonNull LinearLayout layoutRedeemVerified, @NonNull LoaderLayout ldlRedeemCodes,
      @NonNull View shadow, @NonNull TextView tvCardName, @NonNull TextInputLayout txtInputRedeem,
      @NonNull TextView txvAvailableBalance, @NonNull TextView txvCardDeduction,
      @NonNull TextView txvDeductedBalance, @NonNull TextView txvName,
      @NonNull TextView txvRemainingBalance, @NonNull TextView txvTotalAmountRedeem,
      @NonNull TextView txvTotalBalance) {
    this.rootView = rootView;
    this.editAmountToRedeem = editAmountToRedeem;
    this.imvCardImage = imvCardImage;
    this.layoutConfirm = layoutConfirm;
    this.layoutConfirmRedeem = layoutConfirmRedeem;
    this.layoutPayableRedeem = layoutPayableRedeem;
    this.layoutRedeem = layoutRedeem;
    this.layoutRedeemAddCard = layoutRedeemAddCard;
    this.layoutRedeemPayment = layoutRedeemPayment;
    this.layoutRedeemVerified = layoutRedeemVerified;
    this.ldlRedeemCodes = ldlRedeemCodes;
    this.shadow = shadow;
    this.tvCardName = tvCardName;
    this.txtInputRedeem = txtInputRedeem;
    this.txvAvailableBalance = txvAvailableBalance;
    this.txvCardDeduction = txvCardDeduction;
    this.txvDeductedBalance = txvDeductedBalance;
    this.txvName = txvName;
    this.txvRemainingBalance = txvRemainingBalance;
    this.txvTotalAmountRedeem = txvTotalAmountRedeem;
    this.txvTotalBalance = txvTotalBalance;
  }

  /**
   * Returns the root typed as LoaderLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false: the view is created
   * but not added to any container.
   */
  @NonNull
  public static BottomSheetRedeemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent cannot be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BottomSheetRedeemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout's own root; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.bottom_sheet_redeem_balance, parent, false);
    // Attaching by hand after inflation keeps the root, not the parent, as the value passed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView, including rootView itself if an ID matches it.
   * A view of the wrong type fails at its assignment with ClassCastException, and a missing one
   * ends the block early.
   */
  @NonNull
  public static BottomSheetRedeemBalanceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view. If txv_name is absent, the lookups for txv_remaining_balance, txv_total_amount_redeem
    // and txv_total_balance never run.
    missingId: {
      id = R.id.edit_amount_to_redeem;
      TextInputEditText editAmountToRedeem = rootView.findViewById(id);
      if (editAmountToRedeem == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm_redeem;
      LinearLayout layoutConfirmRedeem = rootView.findViewById(id);
      if (layoutConfirmRedeem == null) {
        break missingId;
      }

      id = R.id.layout_payable_redeem;
      LinearLayout layoutPayableRedeem = rootView.findViewById(id);
      if (layoutPayableRedeem == null) {
        break missingId;
      }

      id = R.id.layout_redeem;
      LinearLayout layoutRedeem = rootView.findViewById(id);
      if (layoutRedeem == null) {
        break missingId;
      }

      id = R.id.layout_redeem_add_card;
      LinearLayout layoutRedeemAddCard = rootView.findViewById(id);
      if (layoutRedeemAddCard == null) {
        break missingId;
      }

      id = R.id.layout_redeem_payment;
      LinearLayout layoutRedeemPayment = rootView.findViewById(id);
      if (layoutRedeemPayment == null) {
        break missingId;
      }

      id = R.id.layout_redeem_verified;
      LinearLayout layoutRedeemVerified = rootView.findViewById(id);
      if (layoutRedeemVerified == null) {
        break missingId;
      }

      // If the root is not a LoaderLayout, this throws ClassCastException once the nine lookups
      // above have passed.
      LoaderLayout ldlRedeemCodes = (LoaderLayout) rootView;

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      // A TextInputLayout found under this ID but typed otherwise in the layout would fail here
      // with ClassCastException, not with the missing-view error.
      id = R.id.txt_input_redeem;
      TextInputLayout txtInputRedeem = rootView.findViewById(id);
      if (txtInputRedeem == null) {
        break missingId;
      }

      id = R.id.txv_available_balance;
      TextView txvAvailableBalance = rootView.findViewById(id);
      if (txvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txv_card_deduction;
      TextView txvCardDeduction = rootView.findViewById(id);
      if (txvCardDeduction == null) {
        break missingId;
      }

      id = R.id.txv_deducted_balance;
      TextView txvDeductedBalance = rootView.findViewById(id);
      if (txvDeductedBalance == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = rootView.findViewById(id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txv_remaining_balance;
      TextView txvRemainingBalance = rootView.findViewById(id);
      if (txvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.txv_total_amount_redeem;
      TextView txvTotalAmountRedeem = rootView.findViewById(id);
      if (txvTotalAmountRedeem == null) {
        break missingId;
      }

      id = R.id.txv_total_balance;
      TextView txvTotalBalance = rootView.findViewById(id);
      if (txvTotalBalance == null) {
        break missingId;
      }

      // The cast of the root here is safe from failure, since the same object was cast
      // successfully when ldlRedeemCodes was set.
      return new BottomSheetRedeemBalanceBinding((LoaderLayout) rootView, editAmountToRedeem,
          imvCardImage, layoutConfirm, layoutConfirmRedeem, layoutPayableRedeem, layoutRedeem,
          layoutRedeemAddCard, layoutRedeemPayment, layoutRedeemVerified, ldlRedeemCodes, shadow,
          tvCardName, txtInputRedeem, txvAvailableBalance, txvCardDeduction, txvDeductedBalance,
          txvName, txvRemainingBalance, txvTotalAmountRedeem, txvTotalBalance);
    }
    // Turns the integer ID into its "package:id/name" form, for example one ending in
    // ":id/txv_name", so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id is the first missing view in lookup order; any later
    // missing views go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
