/*
 * Wraps the inflated grocery cart screen layout in an object that exposes each required child view
 * as a final field, so callers reach the views without repeated lookups. Both inflate overloads
 * inflate the layout and hand the result to bind. bind resolves every view by id in a fixed order
 * and either returns a fully populated instance or throws an exception naming the first id it
 * could not find. The root must be a LoaderLayout, and that same object is exposed both by getRoot
 * and by the lldCart field. Instances hold no other state and nothing reassigns the fields after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGroceryCartBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final View commentView;

  @NonNull
  public final TextInputEditText etComments;

  @NonNull
  public final ImageView imgRemoveCoupon;

  @NonNull
  public final ImageView ivmApply;

  @NonNull
  public final LinearLayout layoutTotals;

  @NonNull
  public final LinearLayout llApplyCoupon;

  @NonNull
  public final LinearLayout llCouponApplied;

  /**
   * Holds the root view itself, which bind casts to LoaderLayout rather than finding by id, so
   * this is the same object getRoot returns and not a separate child.
   */
  @NonNull
  public final LoaderLayout lldCart;

  @NonNull
  public final RecyclerView rcvGroceryCart;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvAppliedCoupon;

  @NonNull
  public final TextView txvCouponTerms;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvStoreArea;

  @NonNull
  public final TextView txvStoreName;

  @NonNull
  public final TextView txvSubTotal;

  @NonNull
  public final TextView txvTotalAmount;

  @NonNull
  public final TextView txvTotalSavings;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of an
   * existing instance is null.
   */
  private ActivityGroceryCartBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull View commentView,
      @NonNull TextInputEditText etComments, @NonNull ImageView imgRemoveCoupon,
      @NonNull ImageView ivmApply, @NonNull LinearLayout layoutTotals,
      @NonNull LinearLayout llApplyCoupon, @NonNull LinearLayout llCouponApplied,
      @NonNull LoaderLayout lldCart, @NonNull RecyclerView rcvGroceryCart,
      @NonNull TextView tvAddComment, @NonNull TextView tvAppliedCoupon,
      @NonNull TextView txvCouponTerms, @NonNull TextView txvDeliveryFee,
      @NonNull TextView txvStoreArea, @NonNull TextView txvStoreName, @NonNull TextView txvSubTotal,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvTotalSavings) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.commentView = commentView;
    this.etComments = etComments;
    this.imgRemoveCoupon = imgRemoveCoupon;
    this.ivmApply = ivmApply;
    this.layoutTotals = layoutTotals;
    this.llApplyCoupon = llApplyCoupon;
    this.llCouponApplied = llCouponApplied;
    this.lldCart = lldCart;
    this.rcvGroceryCart = rcvGroceryCart;
    this.tvAddComment = tvAddComment;
    this.tvAppliedCoupon = tvAppliedCoupon;
    this.txvCouponTerms = txvCouponTerms;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvStoreArea = txvStoreArea;
    this.txvStoreName = txvStoreName;
    this.txvSubTotal = txvSubTotal;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTotalSavings = txvTotalSavings;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroceryCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // a container; the caller must add getRoot to a window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always left false here and done by the addView below instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grocery_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so a failed check leaves it naming the missing view;
      // findViewById searches rootView and all its descendants. For example, if btn_checkout is
      // found but comment_view is not, the second check breaks with id equal to R.id.comment_view.
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.comment_view;
      View commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.et_comments;
      TextInputEditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.img_remove_coupon;
      ImageView imgRemoveCoupon = rootView.findViewById(id);
      if (imgRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.ivm_apply;
      ImageView ivmApply = rootView.findViewById(id);
      if (ivmApply == null) {
        break missingId;
      }

      id = R.id.layout_totals;
      LinearLayout layoutTotals = rootView.findViewById(id);
      if (layoutTotals == null) {
        break missingId;
      }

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

      // This is a cast, not a lookup, so it has no null check. If the inflated root is some other
      // view type, this throws ClassCastException once the first eight views have been found,
      // instead of the missing-view exception below.
      LoaderLayout lldCart = (LoaderLayout) rootView;

      id = R.id.rcv_grocery_cart;
      RecyclerView rcvGroceryCart = rootView.findViewById(id);
      if (rcvGroceryCart == null) {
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

      id = R.id.txv_store_area;
      TextView txvStoreArea = rootView.findViewById(id);
      if (txvStoreArea == null) {
        break missingId;
      }

      id = R.id.txv_store_name;
      TextView txvStoreName = rootView.findViewById(id);
      if (txvStoreName == null) {
        break missingId;
      }

      id = R.id.txv_sub_total;
      TextView txvSubTotal = rootView.findViewById(id);
      if (txvSubTotal == null) {
        break missingId;
      }

      id = R.id.txv_total_amount;
      TextView txvTotalAmount = rootView.findViewById(id);
      if (txvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txv_total_savings;
      TextView txvTotalSavings = rootView.findViewById(id);
      if (txvTotalSavings == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts yield the same
      // object, so getRoot and lldCart are identical.
      return new ActivityGroceryCartBinding((LoaderLayout) rootView, btnCheckout, commentView,
          etComments, imgRemoveCoupon, ivmApply, layoutTotals, llApplyCoupon, llCouponApplied,
          lldCart, rcvGroceryCart, tvAddComment, tvAppliedCoupon, txvCouponTerms, txvDeliveryFee,
          txvStoreArea, txvStoreName, txvSubTotal, txvTotalAmount, txvTotalSavings);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // package:type/entry name, for example one ending in id/comment_view, so the exception message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
