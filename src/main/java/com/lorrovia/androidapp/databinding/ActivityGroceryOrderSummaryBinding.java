/*
 * Gives typed access to the views of the activity_grocery_order_summary layout. The inflate
 * overloads inflate that layout and hand its root to bind, and bind can also be called directly on
 * an existing hierarchy. bind resolves fourteen child views by id in a fixed order and throws at
 * the first one that is missing, naming it. The root must be a LoaderLayout, and it is stored both
 * as the root and as the order summary loader. All references are fixed once the constructor runs.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityGroceryOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LinearLayout layoutDiscount;

  /**
   * Not looked up by id: bind assigns the root view here, so this and getRoot return the same
   * object.
   */
  @NonNull
  public final LoaderLayout ldlOrderSummaryLoader;

  @NonNull
  public final RecyclerView rcvOrderItems;

  @NonNull
  public final TextView txvDeliveryFee;

  @NonNull
  public final TextView txvDiscText;

  @NonNull
  public final TextView txvDiscount;

  @NonNull
  public final TextView txvOrderNumber;

  @NonNull
  public final TextView txvOrderPayment;

  @NonNull
  public final TextView txvOrderPhoneNumber;

  @NonNull
  public final TextView txvOrderTime;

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
   * Called only from bind once every view has been found, so none of these arguments is null.
   */
  private ActivityGroceryOrderSummaryBinding(@NonNull LoaderLayout rootView,
      @NonNull LinearLayout layoutDiscount, @NonNull LoaderLayout ldlOrderSummaryLoader,
      @NonNull RecyclerView rcvOrderItems, @NonNull TextView txvDeliveryFee,
      @NonNull TextView txvDiscText, @NonNull TextView txvDiscount,
      @NonNull TextView txvOrderNumber, @NonNull TextView txvOrderPayment,
      @NonNull TextView txvOrderPhoneNumber, @NonNull TextView txvOrderTime,
      @NonNull TextView txvStoreArea, @NonNull TextView txvStoreName, @NonNull TextView txvSubTotal,
      @NonNull TextView txvTotalAmount, @NonNull TextView txvTotalSavings) {
    this.rootView = rootView;
    this.layoutDiscount = layoutDiscount;
    this.ldlOrderSummaryLoader = ldlOrderSummaryLoader;
    this.rcvOrderItems = rcvOrderItems;
    this.txvDeliveryFee = txvDeliveryFee;
    this.txvDiscText = txvDiscText;
    this.txvDiscount = txvDiscount;
    this.txvOrderNumber = txvOrderNumber;
    this.txvOrderPayment = txvOrderPayment;
    this.txvOrderPhoneNumber = txvOrderPhoneNumber;
    this.txvOrderTime = txvOrderTime;
    this.txvStoreArea = txvStoreArea;
    this.txvStoreName = txvStoreName;
    this.txvSubTotal = txvSubTotal;
    this.txvTotalAmount = txvTotalAmount;
    this.txvTotalSavings = txvTotalSavings;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    // Returns the inflated top-level LoaderLayout, the same instance as ldlOrderSummaryLoader.
    return rootView;
  }

  @NonNull
  public static ActivityGroceryOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached; the caller is responsible for
    // adding it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroceryOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is supplied; the
    // parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_grocery_order_summary, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroceryOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this block with id set to that view's id. Only a full pass
    // reaches the return, and the first gap in lookup order is the one reported.
    missingId: {
      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LoaderLayout; this step sets
      // no id, so a failure here is not reported through the message below.
      LoaderLayout ldlOrderSummaryLoader = (LoaderLayout) rootView;

      id = R.id.rcv_order_items;
      RecyclerView rcvOrderItems = rootView.findViewById(id);
      if (rcvOrderItems == null) {
        break missingId;
      }

      id = R.id.txv_delivery_fee;
      TextView txvDeliveryFee = rootView.findViewById(id);
      if (txvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txv_disc_text;
      TextView txvDiscText = rootView.findViewById(id);
      if (txvDiscText == null) {
        break missingId;
      }

      id = R.id.txv_discount;
      TextView txvDiscount = rootView.findViewById(id);
      if (txvDiscount == null) {
        break missingId;
      }

      id = R.id.txv_order_number;
      TextView txvOrderNumber = rootView.findViewById(id);
      if (txvOrderNumber == null) {
        break missingId;
      }

      id = R.id.txv_order_payment;
      TextView txvOrderPayment = rootView.findViewById(id);
      if (txvOrderPayment == null) {
        break missingId;
      }

      id = R.id.txv_order_phone_number;
      TextView txvOrderPhoneNumber = rootView.findViewById(id);
      if (txvOrderPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txv_order_time;
      TextView txvOrderTime = rootView.findViewById(id);
      if (txvOrderTime == null) {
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

      // The root is cast a second time for the root field, which makes it identical to
      // ldlOrderSummaryLoader.
      return new ActivityGroceryOrderSummaryBinding((LoaderLayout) rootView, layoutDiscount,
          ldlOrderSummaryLoader, rcvOrderItems, txvDeliveryFee, txvDiscText, txvDiscount,
          txvOrderNumber, txvOrderPayment, txvOrderPhoneNumber, txvOrderTime, txvStoreArea,
          txvStoreName, txvSubTotal, txvTotalAmount, txvTotalSavings);
    }
    // Reached only after a break. The stored id is resolved to its full resource name, and
    // Resources.NotFoundException is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
