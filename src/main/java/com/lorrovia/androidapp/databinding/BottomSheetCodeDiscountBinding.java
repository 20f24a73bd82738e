/*
 * Binds the views of an inflated discount-code bottom sheet whose root is a LoaderLayout, exposing
 * each found view as a public final field of its declared type. The inflate overloads inflate
 * R.layout.bottom_sheet_code_discount, optionally add it to a parent, and hand the root to bind.
 * bind searches by id in a fixed order, leaves a labeled block at the first lookup that returns
 * null, and throws NullPointerException naming that id. Only a complete set of lookups reaches the
 * private constructor, so every field of a returned binding is non-null. llBottomSheetCodeDiscount
 * is the root cast again, not a separate child.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetCodeDiscountBinding implements ViewBinding {
  /**
   * The View given to bind, stored as a LoaderLayout and returned by getRoot, so it is the same
   * object as llBottomSheetCodeDiscount.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * The edit field and its TextInputLayout wrapper, txtInputDiscountAmountToRedeem, are two
   * separate lookups; removing either id from the layout makes bind throw even if the other is
   * present.
   */
  @NonNull
  public final TextInputEditText etDiscountAmountToRedeem;

  @NonNull
  public final ImageView imgIcon;

  /**
   * The result of findViewById is cast to SimpleDraweeView at the assignment in bind, so a
   * different view class under imv_discount_card_image fails with ClassCastException, not the
   * missing-view message.
   */
  @NonNull
  public final SimpleDraweeView imvDiscountCardImage;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutDiscountAddCard;

  @NonNull
  public final LinearLayout layoutDiscountConfirm;

  @NonNull
  public final LinearLayout layoutDiscountPayment;

  @NonNull
  public final LinearLayout layoutPayableDiscount;

  /**
   * Filled by casting the root rather than by an id search, so it never triggers the missing-view
   * path.
   */
  @NonNull
  public final LoaderLayout llBottomSheetCodeDiscount;

  @NonNull
  public final TextView tvDiscountCardName;

  @NonNull
  public final TextInputLayout txtInputDiscountAmountToRedeem;

  @NonNull
  public final TextView txvDiscountLocation;

  @NonNull
  public final TextView txvDiscountPayableAmount;

  @NonNull
  public final TextView txvDiscountSaveText;

  @NonNull
  public final TextView txvDiscountTerms;

  @NonNull
  public final TextView txvDiscountText;

  @NonNull
  public final TextView txvDiscountTotalAmount;

  @NonNull
  public final TextView txvDiscountVoucherName;

  @NonNull
  public final TextView txvDiscountedAmount;

  @NonNull
  public final TextView txvTotalAmountDiscount;

  private BottomSheetCodeDiscountBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout content, @NonNull TextInputEditText etDiscountAmountToRedeem,
      @NonNull ImageView imgIcon, @NonNull SimpleDraweeView imvDiscountCardImage,
      @NonNull RelativeLayout layoutCode, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutDiscountAddCard,
      @NonNull LinearLayout layoutDiscountConfirm, @NonNull LinearLayout layoutDiscountPayment,
      @NonNull LinearLayout layoutPayableDiscount,
      @NonNull LoaderLayout llBottomSheetCodeDiscount, @NonNull TextView tvDiscountCardName,
      @NonNull TextInputLayout txtInputDiscountAmountToRedeem,
      @NonNull TextView txvDiscountLocation, @NonNull TextView txvDiscountPayableAmount,
      @NonNull TextView txvDiscountSaveText, @NonNull TextView txvDiscountTerms,
      @NonNull TextView txvDiscountText, @NonNull TextView txvDiscountTotalAmount,
      @NonNull TextView txvDiscountVoucherName, @NonNull TextView txvDiscountedAmount,
      @NonNull TextView txvTotalAmountDiscount) {
    this.rootView = rootView;
    this.content = content;
    this.etDiscountAmountToRedeem = etDiscountAmountToRedeem;
    this.imgIcon = imgIcon;
    this.imvDiscountCardImage = imvDiscountCardImage;
    this.layoutCode = layoutCode;
    this.layoutConfirm = layoutConfirm;
    this.layoutDiscount = layoutDiscount;
    this.layoutDiscountAddCard = layoutDiscountAddCard;
    this.layoutDiscountConfirm = layoutDiscountConfirm;
    this.layoutDiscountPayment = layoutDiscountPayment;
    this.layoutPayableDiscount = layoutPayableDiscount;
    this.llBottomSheetCodeDiscount = llBottomSheetCodeDiscount;
    this.tvDiscountCardName = tvDiscountCardName;
    this.txtInputDiscountAmountToRedeem = txtInputDiscountAmountToRedeem;
    this.txvDiscountLocation = txvDiscountLocation;
    this.txvDiscountPayableAmount = txvDiscountPayableAmount;
    this.txvDiscountSaveText = txvDiscountSaveText;
    this.txvDiscountTerms = txvDiscountTerms;
    this.txvDiscountText = txvDiscountText;
    this.txvDiscountTotalAmount = txvDiscountTotalAmount;
    this.txvDiscountVoucherName = txvDiscountVoucherName;
    this.txvDiscountedAmount = txvDiscountedAmount;
    this.txvTotalAmountDiscount = txvTotalAmountDiscount;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    // Returns the root handed to bind; after inflate it is attached to a parent only when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static BottomSheetCodeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the inflater cannot build LayoutParams for the root, so
    // its layout size attributes wait until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCodeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching LayoutParams; attachment is
    // left to the explicit addView, because inflating with attachment would return the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_code_discount, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, before any id
      // is searched.
      parent.addView(root);
    }
    // bind starts every id search from the inflated root, so views outside this layout in the
    // parent are never matched.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCodeDiscountBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // A break out of this label skips the constructor call and lands on the error lines after the
    // block; the return inside is the only way to leave without throwing.
    missingId: {
      // The lookups run top to bottom and the first miss wins; if content and img_icon are both
      // absent, only content is reported.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_discount_amount_to_redeem;
      TextInputEditText etDiscountAmountToRedeem = rootView.findViewById(id);
      if (etDiscountAmountToRedeem == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imv_discount_card_image;
      SimpleDraweeView imvDiscountCardImage = rootView.findViewById(id);
      if (imvDiscountCardImage == null) {
        break missingId;
      }

      id = R.id.layout_code;
      RelativeLayout layoutCode = rootView.findViewById(id);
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

      id = R.id.layout_discount_add_card;
      LinearLayout layoutDiscountAddCard = rootView.findViewById(id);
      if (layoutDiscountAddCard == null) {
        break missingId;
      }

      id = R.id.layout_discount_confirm;
      LinearLayout layoutDiscountConfirm = rootView.findViewById(id);
      if (layoutDiscountConfirm == null) {
        break missingId;
      }

      id = R.id.layout_discount_payment;
      LinearLayout layoutDiscountPayment = rootView.findViewById(id);
      if (layoutDiscountPayment == null) {
        break missingId;
      }

      id = R.id.layout_payable_discount;
      LinearLayout layoutPayableDiscount = rootView.findViewById(id);
      if (layoutPayableDiscount == null) {
        break missingId;
      }

      // A root that is not a LoaderLayout throws ClassCastException at this point, but only after
      // the eleven lookups before it have succeeded, because any earlier miss breaks out first.
      LoaderLayout llBottomSheetCodeDiscount = (LoaderLayout) rootView;

      id = R.id.tv_discount_card_name;
      TextView tvDiscountCardName = rootView.findViewById(id);
      if (tvDiscountCardName == null) {
        break missingId;
      }

      id = R.id.txt_input_discount_amount_to_redeem;
      TextInputLayout txtInputDiscountAmountToRedeem = rootView.findViewById(id);
      if (txtInputDiscountAmountToRedeem == null) {
        break missingId;
      }

      id = R.id.txv_discount_location;
      TextView txvDiscountLocation = rootView.findViewById(id);
      if (txvDiscountLocation == null) {
        break missingId;
      }

      id = R.id.txv_discount_payable_amount;
      TextView txvDiscountPayableAmount = rootView.findViewById(id);
      if (txvDiscountPayableAmount == null) {
        break missingId;
      }

      id = R.id.txv_discount_save_text;
      TextView txvDiscountSaveText = rootView.findViewById(id);
      if (txvDiscountSaveText == null) {
        break missingId;
      }

      id = R.id.txv_discount_terms;
      TextView txvDiscountTerms = rootView.findViewById(id);
      if (txvDiscountTerms == null) {
        break missingId;
      }

      id = R.id.txv_discount_text;
      TextView txvDiscountText = rootView.findViewById(id);
      if (txvDiscountText == null) {
        break missingId;
      }

      id = R.id.txv_discount_total_amount;
      TextView txvDiscountTotalAmount = rootView.findViewById(id);
      if (txvDiscountTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_discount_voucher_name;
      TextView txvDiscountVoucherName = rootView.findViewById(id);
      if (txvDiscountVoucherName == null) {
        break missingId;
      }

      id = R.id.txv_discounted_amount;
      TextView txvDiscountedAmount = rootView.findViewById(id);
      if (txvDiscountedAmount == null) {
        break missingId;
      }

      id = R.id.txv_total_amount_discount;
      TextView txvTotalAmountDiscount = rootView.findViewById(id);
      if (txvTotalAmountDiscount == null) {
        break missingId;
      }

      // The root is cast a second time here, giving rootView and llBottomSheetCodeDiscount the
      // same reference.
      return new BottomSheetCodeDiscountBinding((LoaderLayout) rootView, content,
          etDiscountAmountToRedeem, imgIcon, imvDiscountCardImage, layoutCode, layoutConfirm,
          layoutDiscount, layoutDiscountAddCard, layoutDiscountConfirm, layoutDiscountPayment,
          layoutPayableDiscount, llBottomSheetCodeDiscount, tvDiscountCardName,
          txtInputDiscountAmountToRedeem, txvDiscountLocation, txvDiscountPayableAmount,
          txvDiscountSaveText, txvDiscountTerms, txvDiscountText, txvDiscountTotalAmount,
          txvDiscountVoucherName, txvDiscountedAmount, txvTotalAmountDiscount);
    }
    // id is left at the lookup that failed, since each step sets it just before searching. The
    // message then names it in "package:type/entry" form, for example
    // "com.lorrovia.androidapp:id/img_icon" when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view ends binding at once and callers never see a
    // partly built object; the label and the local share the name missingId without conflict, as
    // labels have their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
