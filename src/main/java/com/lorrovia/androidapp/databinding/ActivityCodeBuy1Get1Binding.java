/*
 * Holds typed references to the views of the activity_code_buy1_get1 layout, whose root is a
 * LoaderLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and then either builds the binding or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * way an instance is made, and every field is final and set once there. The class only holds the
 * views; it sets no text, listeners or state on them.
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

public final class ActivityCodeBuy1Get1Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind stores the same object in loaderLayoutProduct
   * too.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextInputEditText editAmountToRedeem;

  /**
   * edtFirstCode through edtFourthCode are four separate fields with their own ids; nothing in
   * this class groups them or orders them.
   */
  @NonNull
  public final TextInputEditText edtFirstCode;

  @NonNull
  public final TextInputEditText edtFourthCode;

  @NonNull
  public final TextInputEditText edtFreeDishAmount;

  @NonNull
  public final TextInputEditText edtSecondCode;

  @NonNull
  public final TextInputEditText edtThirdCode;

  @NonNull
  public final TextInputEditText edtTotalAmount;

  @NonNull
  public final SimpleDraweeView imvCardImage;

  @NonNull
  public final LinearLayout layoutAddCard;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutPayable;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutSquare;

  @NonNull
  public final LinearLayout layoutTotals;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot always refer
   * to one LoaderLayout.
   */
  @NonNull
  public final LoaderLayout loaderLayoutProduct;

  @NonNull
  public final TextView savedText;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView txvFreeDishAmount;

  @NonNull
  public final TextView txvLocation;

  @NonNull
  public final TextView txvPayableAmount;

  @NonNull
  public final TextView txvRestaurantName;

  @NonNull
  public final TextView txvSaveText;

  @NonNull
  public final TextView txvTerms;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvVoucherName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null. Many parameters share a type, so arguments in a swapped order would still compile and
   * silently bind the wrong views; the order must match the field list.
   */
  private ActivityCodeBuy1Get1Binding(@NonNull LoaderLayout rootView, @NonNull TextView btnConfirm,
      @NonNull LinearLayout content, @NonNull TextView discountText,
      @NonNull TextInputEditText editAmountToRedeem, @NonNull TextInputEditText edtFirstCode,
      @NonNull TextInputEditText edtFourthCode, @NonNull TextInputEditText edtFreeDishAmount,
      @NonNull TextInputEditText edtSecondCode, @NonNull TextInputEditText edtThirdCode,
      @NonNull TextInputEditText edtTotalAmount, @NonNull SimpleDraweeView imvCardImage,
      @NonNull LinearLayout layoutAddCard, @NonNull LinearLayout layoutCode,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutPayable,
      @NonNull LinearLayout layoutPayment, @NonNull LinearLayout layoutSquare,
      @NonNull LinearLayout layoutTotals, @NonNull LoaderLayout loaderLayoutProduct,
      @NonNull TextView savedText, @NonNull TextView tvCardName,
      @NonNull TextView txvFreeDishAmount, @NonNull TextView txvLocation,
      @NonNull TextView txvPayableAmount, @NonNull TextView txvRestaurantName,
      @NonNull TextView txvSaveText, @NonNull TextView txvTerms, @NonNull TextView txvTitle,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvVoucherName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.discountText = discountText;
    this.editAmountToRedeem = editAmountToRedeem;
    this.edtFirstCode = edtFirstCode;
    this.edtFourthCode = edtFourthCode;
    this.edtFreeDishAmount = edtFreeDishAmount;
    this.edtSecondCode = edtSecondCode;
    this.edtThirdCode = edtThirdCode;
    this.edtTotalAmount = edtTotalAmount;
    this.imvCardImage = imvCardImage;
    this.layoutAddCard = layoutAddCard;
    this.layoutCode = layoutCode;
    this.layoutConfirm = layoutConfirm;
    this.layoutPayable = layoutPayable;
    this.layoutPayment = layoutPayment;
    this.layoutSquare = layoutSquare;
    this.layoutTotals = layoutTotals;
    this.loaderLayoutProduct = loaderLayoutProduct;
    this.savedText = savedText;
    this.tvCardName = tvCardName;
    this.txvFreeDishAmount = txvFreeDishAmount;
    this.txvLocation = txvLocation;
    this.txvPayableAmount = txvPayableAmount;
    this.txvRestaurantName = txvRestaurantName;
    this.txvSaveText = txvSaveText;
    this.txvTerms = txvTerms;
    this.txvTitle = txvTitle;
    this.txvTotalAmount = txvTotalAmount;
    this.txvVoucherName = txvVoucherName;
  }

  /**
   * Narrows the ViewBinding return type to LoaderLayout, so callers can use the root's own methods
   * without casting.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, and the
   * returned root is detached until the caller places it.
   */
  @NonNull
  public static ActivityCodeBuy1Get1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBuy1Get1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent, if
    // given, only supplies layout params, and the root is added below once inflation has
    // succeeded.
    View root = inflater.inflate(R.layout.activity_code_buy1_get1, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here. The root
    // is added before bind runs, so if a child is missing the call still throws, but the root
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LoaderLayout and that contains every listed id. findViewById
   * also matches the root itself. The method returns a binding or throws, and never returns null.
   */
  @NonNull
  public static ActivityCodeBuy1Get1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return and falls through to the throw, with id still holding the
    // lookup that failed. For example, if edt_fourth_code is absent, the first five lookups
    // succeed and the error names R.id.edt_fourth_code.
    missingId: {
      id = R.id.btn_confirm;
      // If an id appears more than once in the tree, findViewById yields only one of those views,
      // so only that one is bound.
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = R.id.edt_first_code;
      TextInputEditText edtFirstCode = rootView.findViewById(id);
      if (edtFirstCode == null) {
        break missingId;
      }

      id = R.id.edt_fourth_code;
      TextInputEditText edtFourthCode = rootView.findViewById(id);
      if (edtFourthCode == null) {
        break missingId;
      }

      id = R.id.edt_free_dish_amount;
      TextInputEditText edtFreeDishAmount = rootView.findViewById(id);
      if (edtFreeDishAmount == null) {
        break missingId;
      }

      id = R.id.edt_second_code;
      TextInputEditText edtSecondCode = rootView.findViewById(id);
      if (edtSecondCode == null) {
        break missingId;
      }

      id = R.id.edt_third_code;
      TextInputEditText edtThirdCode = rootView.findViewById(id);
      if (edtThirdCode == null) {
        break missingId;
      }

      id = R.id.edt_total_amount;
      TextInputEditText edtTotalAmount = rootView.findViewById(id);
      if (edtTotalAmount == null) {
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

      id = R.id.layout_payable;
      LinearLayout layoutPayable = rootView.findViewById(id);
      if (layoutPayable == null) {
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

      id = R.id.layout_totals;
      LinearLayout layoutTotals = rootView.findViewById(id);
      if (layoutTotals == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated. A root of another type throws
      // ClassCastException at this cast rather than the missing-view error.
      LoaderLayout loaderLayoutProduct = (LoaderLayout) rootView;

      id = R.id.saved_text;
      TextView savedText = rootView.findViewById(id);
      if (savedText == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.txv_free_dish_amount;
      TextView txvFreeDishAmount = rootView.findViewById(id);
      if (txvFreeDishAmount == null) {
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

      id = R.id.txv_save_text;
      TextView txvSaveText = rootView.findViewById(id);
      if (txvSaveText == null) {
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

      // Reached only when all 29 lookups returned non-null. rootView is cast a second time and
      // also passed as loaderLayoutProduct, so two constructor arguments are the same object.
      return new ActivityCodeBuy1Get1Binding((LoaderLayout) rootView, btnConfirm, content,
          discountText, editAmountToRedeem, edtFirstCode, edtFourthCode, edtFreeDishAmount,
          edtSecondCode, edtThirdCode, edtTotalAmount, imvCardImage, layoutAddCard, layoutCode,
          layoutConfirm, layoutPayable, layoutPayment, layoutSquare, layoutTotals,
          loaderLayoutProduct, savedText, tvCardName, txvFreeDishAmount, txvLocation,
          txvPayableAmount, txvRestaurantName, txvSaveText, txvTerms, txvTitle, txvTotalAmount,
          txvVoucherName);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message shows which id in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking a required id fails at once and not later when a
    // field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
