/*
 * Binds the views of the live-tracking layout to typed final fields, so callers can reach each
 * widget without doing their own lookups. A caller gets an instance from inflate, which builds
 * R.layout.activity_live_tracking and hands its root to bind, or calls bind directly on a view
 * that is already inflated. bind resolves every id under the root in a fixed order and builds the
 * object only when each one is found. Otherwise it throws on the first missing id. The root must
 * be a LoaderLayout, and it is held twice: as the private root and as the public loaderLayout
 * field.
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
import com.google.android.gms.maps.MapView;

import params.com.stepview.StatusViewScroller;

/**
 * Holds one reference per view in the layout, and every field is final and set once by the private
 * constructor. An instance therefore stays tied to the view tree it was bound against.
 */
public final class ActivityLiveTrackingBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as loaderLayout, because bind passes the one
   * cast root for both arguments.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgWhatsApp;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutDeliveryBoy;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutDetails;

  /**
   * Typed as StatusViewScroller, so if the view under layout_progress has an unrelated type, bind
   * fails with a ClassCastException at the assignment rather than with the missing-id message.
   */
  @NonNull
  public final StatusViewScroller layoutProgress;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LoaderLayout loaderLayout;

  /**
   * The binding only holds this MapView. Forwarding lifecycle calls such as onCreate and onResume
   * to it, which the Maps library expects, is left to the caller.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView txvAddress;

  @NonNull
  public final TextView txvAddressTitle;

  @NonNull
  public final TextView txvBack;

  @NonNull
  public final TextView txvCallRest;

  @NonNull
  public final TextView txvCancelOrder;

  @NonNull
  public final TextView txvDriverName;

  @NonNull
  public final TextView txvEstDelivery;

  @NonNull
  public final TextView txvOrderDesc;

  @NonNull
  public final TextView txvOrderTitle;

  @NonNull
  public final TextView txvSupport;

  @NonNull
  public final TextView txvViewOrder;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Private, so bind is the only way to get an instance. It copies each argument into its field
   * without checks, relying on bind having already rejected every null lookup.
   */
  private ActivityLiveTrackingBinding(@NonNull LoaderLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgOrder, @NonNull ImageView imgWhatsApp,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutDeliveryBoy,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutDetails,
      @NonNull StatusViewScroller layoutProgress, @NonNull LinearLayout llLayout,
      @NonNull LoaderLayout loaderLayout, @NonNull MapView mapView, @NonNull TextView txvAddress,
      @NonNull TextView txvAddressTitle, @NonNull TextView txvBack, @NonNull TextView txvCallRest,
      @NonNull TextView txvCancelOrder, @NonNull TextView txvDriverName,
      @NonNull TextView txvEstDelivery, @NonNull TextView txvOrderDesc,
      @NonNull TextView txvOrderTitle, @NonNull TextView txvSupport, @NonNull TextView txvViewOrder,
      @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgOrder = imgOrder;
    this.imgWhatsApp = imgWhatsApp;
    this.layoutConfirm = layoutConfirm;
    this.layoutDeliveryBoy = layoutDeliveryBoy;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutDetails = layoutDetails;
    this.layoutProgress = layoutProgress;
    this.llLayout = llLayout;
    this.loaderLayout = loaderLayout;
    this.mapView = mapView;
    this.txvAddress = txvAddress;
    this.txvAddressTitle = txvAddressTitle;
    this.txvBack = txvBack;
    this.txvCallRest = txvCallRest;
    this.txvCancelOrder = txvCancelOrder;
    this.txvDriverName = txvDriverName;
    this.txvEstDelivery = txvEstDelivery;
    this.txvOrderDesc = txvOrderDesc;
    this.txvOrderTitle = txvOrderTitle;
    this.txvSupport = txvSupport;
    this.txvViewOrder = txvViewOrder;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. This way parent only supplies layout params,
    // and inflate returns the layout's own root rather than parent, which is what bind needs.
    // Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_live_tracking, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTrackingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Each step stores its id before searching, then breaks out on null, so the return at the end
    // of the block is reached only when all 23 lookups succeed. For example, if both img_call and
    // map_view are absent, only img_call is reported, because the first break ends the search.
    missingId: {
      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.img_whats_app;
      ImageView imgWhatsApp = rootView.findViewById(id);
      if (imgWhatsApp == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_delivery_boy;
      LinearLayout layoutDeliveryBoy = rootView.findViewById(id);
      if (layoutDeliveryBoy == null) {
        break missingId;
      }

      id = R.id.layout_delivery_time;
      LinearLayout layoutDeliveryTime = rootView.findViewById(id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      StatusViewScroller layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as loaderLayout. This cast throws a
      // ClassCastException for any other root type, before map_view is even checked.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txv_address;
      TextView txvAddress = rootView.findViewById(id);
      if (txvAddress == null) {
        break missingId;
      }

      id = R.id.txv_address_title;
      TextView txvAddressTitle = rootView.findViewById(id);
      if (txvAddressTitle == null) {
        break missingId;
      }

      id = R.id.txv_back;
      TextView txvBack = rootView.findViewById(id);
      if (txvBack == null) {
        break missingId;
      }

      id = R.id.txv_call_rest;
      TextView txvCallRest = rootView.findViewById(id);
      if (txvCallRest == null) {
        break missingId;
      }

      id = R.id.txv_cancel_order;
      TextView txvCancelOrder = rootView.findViewById(id);
      if (txvCancelOrder == null) {
        break missingId;
      }

      id = R.id.txv_driver_name;
      TextView txvDriverName = rootView.findViewById(id);
      if (txvDriverName == null) {
        break missingId;
      }

      id = R.id.txv_est_delivery;
      TextView txvEstDelivery = rootView.findViewById(id);
      if (txvEstDelivery == null) {
        break missingId;
      }

      id = R.id.txv_order_desc;
      TextView txvOrderDesc = rootView.findViewById(id);
      if (txvOrderDesc == null) {
        break missingId;
      }

      id = R.id.txv_order_title;
      TextView txvOrderTitle = rootView.findViewById(id);
      if (txvOrderTitle == null) {
        break missingId;
      }

      id = R.id.txv_support;
      TextView txvSupport = rootView.findViewById(id);
      if (txvSupport == null) {
        break missingId;
      }

      id = R.id.txv_view_order;
      TextView txvViewOrder = rootView.findViewById(id);
      if (txvViewOrder == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and the loaderLayout parameters.
      return new ActivityLiveTrackingBinding((LoaderLayout) rootView, imgCall, imgOrder, imgWhatsApp,
          layoutConfirm, layoutDeliveryBoy, layoutDeliveryTime, layoutDetails, layoutProgress,
          llLayout, loaderLayout, mapView, txvAddress, txvAddressTitle, txvBack, txvCallRest,
          txvCancelOrder, txvDriverName, txvEstDelivery, txvOrderDesc, txvOrderTitle, txvSupport,
          txvViewOrder, viewDivider, viewDivider2);
    }
    // Reached only through a break. It turns the numeric id into its resource name, so the error
    // reads "com.lorrovia.androidapp:id/map_view" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: a caller gets either a
    // full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
