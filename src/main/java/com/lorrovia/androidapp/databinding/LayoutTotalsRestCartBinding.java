/*
 * Holds typed references to the views of the cart totals layout: the coupon, points and discount
 * rows, the order comment input, the fee and subtotal texts, and a nested binding for the
 * delivery-instruction section. Instances come only from bind, either called directly on an
 * existing view or reached through inflate, which inflates the layout resource first and then
 * binds it. bind looks up each required id under the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding that is returned therefore
 * has every field set from a non-null lookup, and callers read the public fields and place the
 * tree through getRoot.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Wraps one inflated totals tree whose root is a LinearLayout, so that each child view is resolved
 * once in bind instead of through repeated findViewById calls.
 */
public final class LayoutTotalsRestCartBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same object as layoutTotals,
   * since bind fills both from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eppAppliedDescription;

  @NonNull
  public final TextView eppAppliedTitle;

  @NonNull
  public final TextInputEditText etComments;

  @NonNull
  public final ImageView ivmApply;

  @NonNull
  public final LinearLayout layoutAddComment;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutEasyDiscount;

  @NonNull
  public final LinearLayout layoutEasyPoints;

  @NonNull
  public final LinearLayout layoutEasyPointsApplied;

  /**
   * Held as a nested binding rather than a raw view, so the included delivery-instruction
   * section's own children are reached through this object's fields.
   */
  @NonNull
  public final UiDeliveryInstructionBinding layoutInstruction;

  @NonNull
  public final LinearLayout layoutRestDiscount;

  /**
   * Not found by id: bind fills this by casting the root itself, so this field and getRoot return
   * one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTotals;

  @NonNull
  public final LinearLayout llApplyCoupon;

  @NonNull
  public final LinearLayout llCouponApplied;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAppliedCoupon;

  @NonNull
  public final TextView txvApply;

  @NonNull
  public final TextView txvCartPayableAmount;

  @NonNull
  public final TextView txvCouponDisc;

  @NonNull
  public final TextView txvCouponTerms;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDiscount;

  @NonNull
  public final TextView txvEasyDescription;

  @NonNull
  public final TextView txvEasyDiscText;

  @NonNull
  public final TextView txvEasyDiscount;

  @NonNull
  public final TextView txvEasyTitle;

  @NonNull
  public final TextView txvOrderComment;

  @NonNull
  public final TextView txvRemoveComment;

  @NonNull
  public final TextView txvRemoveCoupon;

  @NonNull
  public final TextView txvRemovePoints;

  @NonNull
  public final TextView txvRestDiscount;

  @NonNull
  public final TextView txvRestDiscountTitle;

  @NonNull
  public final TextView txvSubTotal;

  @NonNull
  public final TextView txvSubTotalMain;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly, because many parameters share the TextView type and a swapped pair would still
   * compile.
   */
  private LayoutTotalsRestCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eppAppliedDescription, @NonNull TextView eppAppliedTitle,
      @NonNull TextInputEditText etComments, @NonNull ImageView ivmApply,
      @NonNull LinearLayout layoutAddComment, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutEasyDiscount,
      @NonNull LinearLayout layoutEasyPoints, @NonNull LinearLayout layoutEasyPointsApplied,
      @NonNull UiDeliveryInstructionBinding layoutInstruction,
      @NonNull LinearLayout layoutRestDiscount, @NonNull LinearLayout layoutTotals,
      @NonNull LinearLayout llApplyCoupon, @NonNull LinearLayout llCouponApplied,
      @NonNull TextView tvAddComment, @NonNull TextView tvAppliedCoupon, @NonNull TextView txvApply,
      @NonNull TextView txvCartPayableAmount, @NonNull TextView txvCouponDisc,
      @NonNull TextView txvCouponTerms, @NonNull TextView txvDeliveryFee,
      @NonNull TextView txvDiscount, @NonNull TextView txvEasyDescription,
      @NonNull TextView txvEasyDiscText, @NonNull TextView txvEasyDiscount,
      @NonNull TextView txvEasyTitle, @NonNull TextView txvOrderComment,
      @NonNull TextView txvRemoveComment, @NonNull TextView txvRemoveCoupon,
      @NonNull TextView txvRemovePoints, @NonNull TextView txvRestDiscount,
      @NonNull TextView txvRestDiscountTitle, @NonNull TextView txvSubTotal,
      @NonNull TextView txvSubTotalMain) {
    this.rootView = rootView;
    this.eppAppliedDescription = eppAppliedDescription;
    this.eppAppliedTitle = eppAppliedTitle;
    this.etComments = etComments;
    this.ivmApply = ivmApply;
    this.layoutAddComment = layoutAddComment;
    this.layoutComment = layoutComment;
    this.layoutDiscount = layoutDiscount;
    this.layoutEasyDiscount = layoutEasyDiscount;
    this.layoutEasyPoints = layoutEasyPoints;
    this.layoutEasyPointsApplied = layoutEasyPointsApplied;
    this.layoutInstruction = layoutInstruction;
    this.layoutRestDiscount = layoutRestDiscount;
    this.layoutTotals = layoutTotals;
    this.llApplyCoupon = llApplyCoupon;
    this.llCouponApplied = llCouponApplied;
    this.tvAddComment = tvAddComment;
    this.tvAppliedCoupon = tvAppliedCoupon;
    this.txvApply = txvApply;
    this.txvCartPayableAmount = txvCartPayableAmount;
    this.txvCouponDisc = txvCouponDisc;
    this.txvCouponTerms = txvCouponTerms;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDiscount = txvDiscount;
    this.txvEasyDescription = txvEasyDescription;
    this.txvEasyDiscText = txvEasyDiscText;
    this.txvEasyDiscount = txvEasyDiscount;
    this.txvEasyTitle = txvEasyTitle;
    this.txvOrderComment = txvOrderComment;
    this.txvRemoveComment = txvRemoveComment;
    this.txvRemoveCoupon = txvRemoveCoupon;
    this.txvRemovePoints = txvRemovePoints;
    this.txvRestDiscount = txvRestDiscount;
    this.txvRestDiscountTitle = txvRestDiscountTitle;
    this.txvSubTotal = txvSubTotal;
    this.txvSubTotalMain = txvSubTotalMain;
  }

  /**
   * Returns the outermost view that a caller adds to a parent or window. It is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes therefore get no
   * parent to apply against, and the caller must add the returned root itself.
   */
  @NonNull
  public static LayoutTotalsRestCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies layout params; when
   * asked, it then adds the root by hand before binding. If attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutTotalsRestCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_totals_rest_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree carries the required ids, whether it came from inflate or from
   * elsewhere. rootView must itself be a LinearLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static LayoutTotalsRestCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block acts as a forward jump: a failed lookup breaks out to the throw after the
    // block, and success returns from inside, so the code after the block runs only on failure.
    // For example, if txv_coupon_terms is absent but every earlier id resolves, id still holds
    // R.id.txv_coupon_terms when the block exits, the exception names that id, and later ids are
    // never checked.
    missingId: {
      id = R.id.epp_applied_description;
      TextView eppAppliedDescription = rootView.findViewById(id);
      if (eppAppliedDescription == null) {
        break missingId;
      }

      id = R.id.epp_applied_title;
      TextView eppAppliedTitle = rootView.findViewById(id);
      if (eppAppliedTitle == null) {
        break missingId;
      }

      id = R.id.et_comments;
      TextInputEditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.ivm_apply;
      ImageView ivmApply = rootView.findViewById(id);
      if (ivmApply == null) {
        break missingId;
      }

      id = R.id.layout_add_comment;
      LinearLayout layoutAddComment = rootView.findViewById(id);
      if (layoutAddComment == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_easy_discount;
      LinearLayout layoutEasyDiscount = rootView.findViewById(id);
      if (layoutEasyDiscount == null) {
        break missingId;
      }

      id = R.id.layout_easy_points;
      LinearLayout layoutEasyPoints = rootView.findViewById(id);
      if (layoutEasyPoints == null) {
        break missingId;
      }

      id = R.id.layout_easy_points_applied;
      LinearLayout layoutEasyPointsApplied = rootView.findViewById(id);
      if (layoutEasyPointsApplied == null) {
        break missingId;
      }

      id = R.id.layout_instruction;
      // Typed as plain View because it is used only as the root handed to the nested binding's
      // bind below.
      View layoutInstruction = rootView.findViewById(id);
      if (layoutInstruction == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives a non-null
      // view.
      UiDeliveryInstructionBinding binding_layoutInstruction = UiDeliveryInstructionBinding.bind(layoutInstruction);

      id = R.id.layout_rest_discount;
      LinearLayout layoutRestDiscount = rootView.findViewById(id);
      if (layoutRestDiscount == null) {
        break missingId;
      }

      // There is no lookup, null check or id assignment here, so layoutTotals can never be the id
      // named in the error message. A root that is not a LinearLayout fails at this cast with
      // ClassCastException instead.
      LinearLayout layoutTotals = (LinearLayout) rootView;

      id = R.id.ll_apply_coupon;
      LinearLayout llApplyCoupon = rootView.findViewById(id);
      if (llApplyCoupon == null) {
        break missingId;
      }

      id = R.id.ll_coupon_applied;
      LinearLayout llCouponApplied = rootView.findViewById(id);
      if (llCouponApplied == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = rootView.findViewById(id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_applied_coupon;
      TextView tvAppliedCoupon = rootView.findViewById(id);
      if (tvAppliedCoupon == null) {
        break missingId;
      }

      id = R.id.txv_apply;
      TextView txvApply = rootView.findViewById(id);
      if (txvApply == null) {
        break missingId;
      }

      id = R.id.txv_cart_payable_amount;
      TextView txvCartPayableAmount = rootView.findViewById(id);
      if (txvCartPayableAmount == null) {
        break missingId;
      }

      id = R.id.txv_coupon_disc;
      TextView txvCouponDisc = rootView.findViewById(id);
      if (txvCouponDisc == null) {
        break missingId;
      }

      id = R.id.txv_coupon_terms;
      TextView txvCouponTerms = rootView.findViewById(id);
      if (txvCouponTerms == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_discount;
      TextView txvDiscount = rootView.findViewById(id);
      if (txvDiscount == null) {
        break missingId;
      }

      id = R.id.txv_easy_description;
      TextView txvEasyDescription = rootView.findViewById(id);
      if (txvEasyDescription == null) {
        break missingId;
      }

      id = R.id.txv_easy_disc_text;
      TextView txvEasyDiscText = rootView.findViewById(id);
      if (txvEasyDiscText == null) {
        break missingId;
      }

      id = R.id.txv_easy_discount;
      TextView txvEasyDiscount = rootView.findViewById(id);
      if (txvEasyDiscount == null) {
        break missingId;
      }

      id = R.id.txv_easy_title;
      TextView txvEasyTitle = rootView.findViewById(id);
      if (txvEasyTitle == null) {
        break missingId;
      }

      id = R.id.txv_order_comment;
      TextView txvOrderComment = rootView.findViewById(id);
      if (txvOrderComment == null) {
        break missingId;
      }

      id = R.id.txv_remove_comment;
      TextView txvRemoveComment = rootView.findViewById(id);
      if (txvRemoveComment == null) {
        break missingId;
      }

      id = R.id.txv_remove_coupon;
      TextView txvRemoveCoupon = rootView.findViewById(id);
      if (txvRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.txv_remove_points;
      TextView txvRemovePoints = rootView.findViewById(id);
      if (txvRemovePoints == null) {
        break missingId;
      }

      id = R.id.txv_rest_discount;
      TextView txvRestDiscount = rootView.findViewById(id);
      if (txvRestDiscount == null) {
        break missingId;
      }

      id = R.id.txv_rest_discount_title;
      TextView txvRestDiscountTitle = rootView.findViewById(id);
      if (txvRestDiscountTitle == null) {
        break missingId;
      }

      id = R.id.txv_sub_total;
      TextView txvSubTotal = rootView.findViewById(id);
      if (txvSubTotal == null) {
        break missingId;
      }

      id = R.id.txv_sub_total_main;
      TextView txvSubTotalMain = rootView.findViewById(id);
      if (txvSubTotalMain == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, which gives the same object already held in layoutTotals.
      return new LayoutTotalsRestCartBinding((LinearLayout) rootView, eppAppliedDescription,
          eppAppliedTitle, etComments, ivmApply, layoutAddComment, layoutComment, layoutDiscount,
          layoutEasyDiscount, layoutEasyPoints, layoutEasyPointsApplied, binding_layoutInstruction,
          layoutRestDiscount, layoutTotals, llApplyCoupon, llCouponApplied, tvAddComment,
          tvAppliedCoupon, txvApply, txvCartPayableAmount, txvCouponDisc, txvCouponTerms,
          txvDeliveryFee, txvDiscount, txvEasyDescription, txvEasyDiscText, txvEasyDiscount,
          txvEasyTitle, txvOrderComment, txvRemoveComment, txvRemoveCoupon, txvRemovePoints,
          txvRestDiscount, txvRestDiscountTitle, txvSubTotal, txvSubTotalMain);
    }
    // Turns the numeric id into its package:type/name form, for example
    // com.lorrovia.androidapp:id/txv_sub_total, so the message names the view as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever receives an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
