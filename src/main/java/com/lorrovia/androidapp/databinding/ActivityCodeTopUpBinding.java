/*
 * Binds the views of the code top-up screen layout to typed fields, so callers reach each widget
 * through this object instead of separate lookups. inflate inflates the layout and passes its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind finds each required
 * child by ID in a set order, throws naming the first ID it cannot find, and otherwise builds the
 * instance through the private constructor. The root view must be a LoaderLayout, exposed both by
 * getRoot and by loaderLayoutProduct.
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

/**
 * Every field is final and non-null once the instance is built, since bind constructs an instance
 * only after all lookups succeed.
 */
public final class ActivityCodeTopUpBinding implements ViewBinding {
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

  /**
   * Refers to the root itself, not to a child; bind takes it from the cast root, so it has no
   * lookup that can fail.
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
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvVoucherName;

  /**
   * Called only from bind, with views already checked for null; the argument order must match that
   * call.
   */
  private ActivityCodeTopUpBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnConfirm,
      @NonNull MaterialButton btnRedeemNow, @NonNull LinearLayout content,
      @NonNull TextView discountText, @NonNull TextInputEditText editAmountToRedeem,
      @NonNull ImageView imgIcon, @NonNull SimpleDraweeView imvCardImage,
      @NonNull LinearLayout layoutAddCard, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutDiscount,
      @NonNull LinearLayout layoutPayment, @NonNull LoaderLayout loaderLayoutProduct,
      @NonNull TextView tvCardName, @NonNull TextView txvDiscountAmount,
      @NonNull TextView txvDiscountPrice, @NonNull TextView txvLocation,
      @NonNull TextView txvPayableAmount, @NonNull TextView txvRestaurantName,
      @NonNull TextView txvTerms, @NonNull TextView txvTotalAmount, @NonNull TextView txvVoucherName) {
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
    this.loaderLayoutProduct = loaderLayoutProduct;
    this.tvCardName = tvCardName;
    this.txvDiscountAmount = txvDiscountAmount;
    this.txvDiscountPrice = txvDiscountPrice;
    this.txvLocation = txvLocation;
    this.txvPayableAmount = txvPayableAmount;
    this.txvRestaurantName = txvRestaurantName;
    this.txvTerms = txvTerms;
    this.txvTotalAmount = txvTotalAmount;
    this.txvVoucherName = txvVoucherName;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate: the parent only supplies layout params, and
    // attaching, if asked for, is done by addView below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_code_top_up, parent, false);
    // parent must not be null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeTopUpBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it is the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_redeem_now;
      MaterialButton btnRedeemNow = rootView.findViewById(id);
      if (btnRedeemNow == null) {
        break missingId;
      }

      // This check comes third in lookup order, so it runs only when both buttons were found.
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

      // The root cast sits between the layout lookups; a root of any other type throws
      // ClassCastException here rather than the missing-ID exception.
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

      // Reached only after every view was found; the root is cast again for the constructor's
      // first argument.
      return new ActivityCodeTopUpBinding((LoaderLayout) rootView, btnConfirm, btnRedeemNow,
          content, discountText, editAmountToRedeem, imgIcon, imvCardImage, layoutAddCard,
          layoutCode, layoutConfirm, layoutDiscount, layoutPayment, loaderLayoutProduct, tvCardName,
          txvDiscountAmount, txvDiscountPrice, txvLocation, txvPayableAmount, txvRestaurantName,
          txvTerms, txvTotalAmount, txvVoucherName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.lorrovia.androidapp:id/btn_confirm when the first lookup fails, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order; other absent views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
