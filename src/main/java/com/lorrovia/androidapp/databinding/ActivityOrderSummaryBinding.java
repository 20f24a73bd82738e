/*
 * Collects the views of the order summary layout into one object with final fields. inflate builds
 * the tree from R.layout.activity_order_summary and calls bind. bind checks each required child by
 * ID in a fixed order and throws NullPointerException naming the first one absent. The root must
 * be a LoaderLayout; it is stored twice, as the private root returned by getRoot and as
 * ldlOrderSummaryLoader.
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

import cdflynn.android.library.checkview.CheckView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final CheckView check;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutOrderDetails;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final LinearLayout layoutRestList;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutTrack;

  /**
   * Same instance as getRoot(); bind fills it from the root itself rather than by an ID lookup.
   */
  @NonNull
  public final LoaderLayout ldlOrderSummaryLoader;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderSummary;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView txvOrderPoints;

  /**
   * Called only from bind with sixteen views in a fixed order; each one is stored as given, with
   * no checks here.
   */
  private ActivityOrderSummaryBinding(@NonNull LoaderLayout rootView, @NonNull CheckView check,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutOrderDetails, @NonNull LinearLayout layoutRef,
      @NonNull LinearLayout layoutRestList, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutTrack, @NonNull LoaderLayout ldlOrderSummaryLoader,
      @NonNull TextView orderAmount, @NonNull TextView orderNo, @NonNull TextView orderSummary,
      @NonNull TextView paymentType, @NonNull TextView refNo, @NonNull TextView txvOrderPoints) {
    this.rootView = rootView;
    this.check = check;
    this.layoutBottom = layoutBottom;
    this.layoutFeedback = layoutFeedback;
    this.layoutOrderDetails = layoutOrderDetails;
    this.layoutRef = layoutRef;
    this.layoutRestList = layoutRestList;
    this.layoutShare = layoutShare;
    this.layoutTrack = layoutTrack;
    this.ldlOrderSummaryLoader = ldlOrderSummaryLoader;
    this.orderAmount = orderAmount;
    this.orderNo = orderNo;
    this.orderSummary = orderSummary;
    this.paymentType = paymentType;
    this.refNo = refNo;
    this.txvOrderPoints = txvOrderPoints;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching is done by addView
    // below, so the view that is bound is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves id at the ID that failed. Control never falls off the end of this block,
    // because the block finishes with a return.
    missingId: {
      id = R.id.check;
      // findViewById returns the generic type, so a view with this ID but of another class fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      CheckView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_order_details;
      LinearLayout layoutOrderDetails = rootView.findViewById(id);
      if (layoutOrderDetails == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = rootView.findViewById(id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.layout_rest_list;
      LinearLayout layoutRestList = rootView.findViewById(id);
      if (layoutRestList == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_track;
      LinearLayout layoutTrack = rootView.findViewById(id);
      if (layoutTrack == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup and no change to id, so a root of another class
      // fails with ClassCastException before the later lookups run.
      LoaderLayout ldlOrderSummaryLoader = (LoaderLayout) rootView;

      id = R.id.order_amount;
      TextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_summary;
      TextView orderSummary = rootView.findViewById(id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.ref_no;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.txv_order_points;
      TextView txvOrderPoints = rootView.findViewById(id);
      if (txvOrderPoints == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. Seven LinearLayouts and then five TextViews
      // are passed in runs of one type, so swapping two within a run would still compile but bind
      // the wrong view.
      return new ActivityOrderSummaryBinding((LoaderLayout) rootView, check, layoutBottom,
          layoutFeedback, layoutOrderDetails, layoutRef, layoutRestList, layoutShare, layoutTrack,
          ldlOrderSummaryLoader, orderAmount, orderNo, orderSummary, paymentType, refNo,
          txvOrderPoints);
    }
    // Gives the ID in package:type/name form for the message, e.g.
    // com.lorrovia.androidapp:id/ref_no.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers of bind or inflate to handle a layout
    // that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
