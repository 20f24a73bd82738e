/*
 * Binds the activity_redeem_code layout to 24 public view fields: eleven TextViews, eight
 * LinearLayouts, an ImageView, a SimpleDraweeView, a TextInputEditText, a TextInputLayout and the
 * LoaderLayout root. An instance comes either from inflate, which inflates the layout and forwards
 * its root to bind, or from bind directly on an existing root. bind resolves 23 child ids one at a
 * time and throws on the first one that is absent, so a returned binding never holds a null field.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Typed as TextView rather than a button class, so any TextView or subclass under btn_confirm
   * binds. A view of an unrelated class under that id fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final ImageView imgCodes;

  /**
   * The view with id imv_card_image must be a SimpleDraweeView or a subclass, or the cast in bind
   * throws.
   */
  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutAdditionalPayment;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutNoPayment;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutRedeemVerified;

  /**
   * Not a child view: bind stores the root here, so this field and getRoot return the same object.
   */
  @NonNull
  public final LoaderLayout loaderLayoutProduct;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextInputLayout txtInputRedeem;

  @NonNull
  public final TextView txvAdditionalAmount;

  @NonNull
  public final TextView txvAvailableBalance;

  @NonNull
  public final TextView txvCardDeduction;

  @NonNull
  public final TextView txvDeductedBalance;

  @NonNull
  public final TextView txvLocation;

  @NonNull
  public final TextView txvRemainingBalance;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvTerms;

  @NonNull
  public final TextView txvTotalBalance;

  /**
   * Parameter order follows the field order and the argument list in bind. Eleven parameters are
   * TextViews and eight are LinearLayouts, so a swapped pair still compiles but wires the wrong
   * views. Both lists must change together.
   */
  private ActivityRedeemCodeBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextInputEditText edtAmount, @NonNull ImageView imgCodes,
      @NonNull SimpleDraweeView imvCardImage, @NonNull LinearLayout layoutAddCard,
      @NonNull LinearLayout layoutAdditionalPayment, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutNoPayment, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutRedeemVerified, @NonNull LoaderLayout loaderLayoutProduct,
      @NonNull TextView tvCardName, @NonNull TextInputLayout txtInputRedeem,
      @NonNull TextView txvAdditionalAmount, @NonNull TextView txvAvailableBalance,
      @NonNull TextView txvCardDeduction, @NonNull TextView txvDeductedBalance,
      @NonNull TextView txvLocation, @NonNull TextView txvRemainingBalance,
      @NonNull TextView txvRestaurantName, @NonNull TextView txvTerms,
      @NonNull TextView txvTotalBalance) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAmount = edtAmount;
    this.imgCodes = imgCodes;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutAdditionalPayment = layoutAdditionalPayment;
    this.layoutCode = layoutCode;
    this.layoutConfirm = layoutConfirm;
    this.layoutInfo = layoutInfo;
    this.layoutNoPayment = layoutNoPayment;
    this.layoutPayment = layoutPayment;
    this.layoutRedeemVerified = layoutRedeemVerified;
    this.loaderLayoutProduct = loaderLayoutProduct;
    this.tvCardName = tvCardName;
    this.txtInputRedeem = txtInputRedeem;
    this.txvAdditionalAmount = txvAdditionalAmount;
    this.txvAvailableBalance = txvAvailableBalance;
    this.txvCardDeduction = txvCardDeduction;
    this.txvDeductedBalance = txvDeductedBalance;
    this.txvLocation = txvLocation;
    this.txvRemainingBalance = txvRemainingBalance;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTerms = txvTerms;
    this.txvTotalBalance = txvTotalBalance;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached root, for example for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only contributes layout parameters.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, and a null result breaks out of this labeled block to the
    // throw after it. Only the first missing id in lookup order is reported: if layout_code and
    // txv_terms are both missing, the message names layout_code.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = (TextInputEditText) rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.img_codes;
      ImageView imgCodes = (ImageView) rootView.findViewById(id);
      if (imgCodes == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = (SimpleDraweeView) rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = (LinearLayout) rootView.findViewById(id);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_additional_payment;
      LinearLayout layoutAdditionalPayment = (LinearLayout) rootView.findViewById(id);
      if (layoutAdditionalPayment == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = (LinearLayout) rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = (LinearLayout) rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_no_payment;
      LinearLayout layoutNoPayment = (LinearLayout) rootView.findViewById(id);
      if (layoutNoPayment == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = (LinearLayout) rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_redeem_verified;
      LinearLayout layoutRedeemVerified = (LinearLayout) rootView.findViewById(id);
      if (layoutRedeemVerified == null) {
        break missingId;
      }

      // The root is cast here, between the layout_redeem_verified and tv_card_name lookups. A root
      // that is not a LoaderLayout is only detected after the twelve lookups above it pass, and
      // then surfaces as ClassCastException.
      LoaderLayout loaderLayoutProduct = (LoaderLayout) rootView;

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      // txt_input_redeem is resolved independently of edt_amount; bind does not check how the two
      // views are nested.
      id = R.id.txt_input_redeem;
      TextInputLayout txtInputRedeem = (TextInputLayout) rootView.findViewById(id);
      if (txtInputRedeem == null) {
        break missingId;
      }

      id = R.id.txv_additional_amount;
      TextView txvAdditionalAmount = (TextView) rootView.findViewById(id);
      if (txvAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.txv_available_balance;
      TextView txvAvailableBalance = (TextView) rootView.findViewById(id);
      if (txvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txv_card_deduction;
      TextView txvCardDeduction = (TextView) rootView.findViewById(id);
      if (txvCardDeduction == null) {
        break missingId;
      }

      id = R.id.txv_deducted_balance;
      TextView txvDeductedBalance = (TextView) rootView.findViewById(id);
      if (txvDeductedBalance == null) {
        break missingId;
      }

      id = R.id.txv_location;
      TextView txvLocation = (TextView) rootView.findViewById(id);
      if (txvLocation == null) {
        break missingId;
      }

      id = R.id.txv_remaining_balance;
      TextView txvRemainingBalance = (TextView) rootView.findViewById(id);
      if (txvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = (TextView) rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_terms;
      TextView txvTerms = (TextView) rootView.findViewById(id);
      if (txvTerms == null) {
        break missingId;
      }

      id = R.id.txv_total_balance;
      TextView txvTotalBalance = (TextView) rootView.findViewById(id);
      if (txvTotalBalance == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null views. The root appears twice, as
      // rootView and as loaderLayoutProduct.
      return new ActivityRedeemCodeBinding((LoaderLayout) rootView, btnConfirm, edtAmount, imgCodes,
          imvCardImage, layoutAddCard, layoutAdditionalPayment, layoutCode, layoutConfirm,
          layoutInfo, layoutNoPayment, layoutPayment, layoutRedeemVerified, loaderLayoutProduct,
          tvCardName, txtInputRedeem, txvAdditionalAmount, txvAvailableBalance, txvCardDeduction,
          txvDeductedBalance, txvLocation, txvRemainingBalance, txvRestaurantName, txvTerms,
          txvTotalBalance);
    }
    // getResourceName turns the failing id into its full name, giving a message such as "Missing
    // required view with ID: com.lorrovia.androidapp:id/txv_total_balance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
