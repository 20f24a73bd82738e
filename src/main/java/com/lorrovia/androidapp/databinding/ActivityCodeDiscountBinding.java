/*
 * Holds typed references to the required views of the activity_code_discount layout, so callers
 * reach them without repeated lookups. A binding comes either from inflate, which builds the view
 * tree from the layout and hands it to bind, or from bind called directly on an existing tree.
 * bind looks up each view by id in a fixed order. At the first id it cannot find, it throws with
 * that id's resource name, so a constructed binding never holds a null view. The root must be a
 * LoaderLayout, and that same object is exposed both through getRoot and through the
 * loaderLayoutProduct field.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCodeDiscountBinding implements ViewBinding {
  /**
   * Root of the bound tree and what getRoot returns; it is the same instance as
   * loaderLayoutProduct, because bind passes the root for both constructor arguments.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final MaterialButton btnRedeemNow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextInputEditText editAmountToRedeem;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutSquare;

  /**
   * Not looked up by id: bind uses the root view itself for this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final LoaderLayout loaderLayoutProduct;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvDiscountAmount;

  @NonNull
  public final TextView txvDiscountPrice;

  @NonNull
  public final TextView txvLocation;

  @NonNull
  public final TextView txvPayableAmount;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvTerms;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvVoucherName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityCodeDiscountBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnConfirm,
      @NonNull MaterialButton btnRedeemNow, @NonNull LinearLayout content,
      @NonNull TextView discountText, @NonNull TextInputEditText editAmountToRedeem,
      @NonNull ImageView imgIcon, @NonNull SimpleDraweeView imvCardImage,
      @NonNull LinearLayout layoutAddCard, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutPayment, @NonNull LinearLayout layoutSquare,
      @NonNull LoaderLayout loaderLayoutProduct, @NonNull TextView tvCardName,
      @NonNull TextView txvDiscountAmount, @NonNull TextView txvDiscountPrice,
      @NonNull TextView txvLocation, @NonNull TextView txvPayableAmount,
      @NonNull TextView txvRestaurantName, @NonNull TextView txvTerms, @NonNull TextView txvTitle,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvVoucherName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRedeemNow = btnRedeemNow;
    this.content = content;
    this.discountText = discountText;
    this.editAmountToRedeem = editAmountToRedeem;
    this.imgIcon = imgIcon;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutCode = layoutCode;
    this.layoutConfirm = layoutConfirm;
    this.layoutDiscount = layoutDiscount;
    this.layoutPayment = layoutPayment;
    this.layoutSquare = layoutSquare;
    this.loaderLayoutProduct = loaderLayoutProduct;
    this.tvCardName = tvCardName;
    this.txvDiscountAmount = txvDiscountAmount;
    this.txvDiscountPrice = txvDiscountPrice;
    this.txvLocation = txvLocation;
    this.txvPayableAmount = txvPayableAmount;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTerms = txvTerms;
    this.txvTitle = txvTitle;
    this.txvTotalAmount = txvTotalAmount;
    this.txvVoucherName = txvVoucherName;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    // Returns the view bind received, already cast to LoaderLayout, so callers get the concrete
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityCodeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent is still used to build the root's layout params,
    // and attachment, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_code_discount, parent, false);
    // Precondition: passing true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means freshly inflated trees and trees built elsewhere are validated the
    // same way.
    return bind(root);
  }

  @NonNull
  public static ActivityCodeDiscountBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails and control breaks out of the block,
    // it still holds the id that was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path after the block. Reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_confirm;
      // findViewById searches the root and its descendants and yields null when no view has the
      // id. The assignment relies on the view's actual class matching the declared type; a
      // mismatch throws ClassCastException rather than the missing-id error.
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_redeem_now;
      MaterialButton btnRedeemNow = rootView.findViewById(id);
      if (btnRedeemNow == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.edit_amount_to_redeem;
      TextInputEditText editAmountToRedeem = rootView.findViewById(id);
      if (editAmountToRedeem == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imv_card_image;
      SimpleDraweeView imvCardImage = rootView.findViewById(id);
      if (imvCardImage == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      LinearLayout layoutAddCard = rootView.findViewById(id);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = rootView.findViewById(id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_square;
      LinearLayout layoutSquare = rootView.findViewById(id);
      if (layoutSquare == null) {
        break missingId;
      }

      // A cast of the root itself with no null check: if the root passed to bind is not a
      // LoaderLayout, this throws ClassCastException instead of reporting a missing id.
      LoaderLayout loaderLayoutProduct = (LoaderLayout) rootView;

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_discount_amount;
      TextView txvDiscountAmount = rootView.findViewById(id);
      if (txvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txv_discount_price;
      TextView txvDiscountPrice = rootView.findViewById(id);
      if (txvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txv_location;
      TextView txvLocation = rootView.findViewById(id);
      if (txvLocation == null) {
        break missingId;
      }

      id = R.id.txv_payable_amount;
      TextView txvPayableAmount = rootView.findViewById(id);
      if (txvPayableAmount == null) {
        break missingId;
      }

      id = R.id.txv_restaurant_name;
      TextView txvRestaurantName = rootView.findViewById(id);
      if (txvRestaurantName == null) {
        break missingId;
      }

      id = R.id.txv_terms;
      TextView txvTerms = rootView.findViewById(id);
      if (txvTerms == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_voucher_name;
      TextView txvVoucherName = rootView.findViewById(id);
      if (txvVoucherName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root appears twice, once as rootView and once
      // as loaderLayoutProduct.
      return new ActivityCodeDiscountBinding((LoaderLayout) rootView, btnConfirm, btnRedeemNow,
          content, discountText, editAmountToRedeem, imgIcon, imvCardImage, layoutAddCard,
          layoutCode, layoutConfirm, layoutDiscount, layoutPayment, layoutSquare,
          loaderLayoutProduct, tvCardName, txvDiscountAmount, txvDiscountPrice, txvLocation,
          txvPayableAmount, txvRestaurantName, txvTerms, txvTitle, txvTotalAmount, txvVoucherName);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // only txv_terms is absent, the message names that entry rather than a number. Only the first
    // missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout lacks a view every field requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
