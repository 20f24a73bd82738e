/*
 * Binds the activity_order_accepted layout under a LoaderLayout root. Its views are an order
 * image, several LinearLayout sections, a StatusViewScroller, a RecyclerView of order items, a
 * NestedScrollView, a set of TextViews and two plain divider views. inflate builds the tree and
 * passes the root to bind. bind checks twenty ids in a fixed order and returns an instance holding
 * every view, or throws NullPointerException naming the first absent id. getRoot and loaderLayout
 * return the same root object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

import params.com.stepview.StatusViewScroller;

@SuppressWarnings("unused")
public final class ActivityOrderAcceptedBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows the ViewBinding return type to
     * LoaderLayout.
     */
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final ImageView imgOrder;

    @NonNull
    public final LinearLayout layoutConfirm;

    @NonNull
    public final LinearLayout layoutDeliveryTime;

    /**
     * Typed as StatusViewScroller from the params.com.stepview package. The view under
     * layout_progress must be of that class, or bind fails with ClassCastException.
     */
    @NonNull
    public final StatusViewScroller layoutProgress;

    @NonNull
    public final LinearLayout layoutReceivedContainer;

    /**
     * Not found by id: bind sets it to the root itself, so it is never a child view.
     */
    @NonNull
    public final LoaderLayout loaderLayout;

    @NonNull
    public final RecyclerView rcvOrderItems;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView txvCallRest;

    @NonNull
    public final TextView txvCancelOrder;

    @NonNull
    public final TextView txvEstDelivery;

    @NonNull
    public final TextView txvFoodReceived;

    @NonNull
    public final TextView txvNo;

    @NonNull
    public final TextView txvOrderDesc;

    @NonNull
    public final TextView txvOrderTitle;

    @NonNull
    public final TextView txvSupport;

    @NonNull
    public final TextView txvViewOrder;

    @NonNull
    public final TextView txvYes;

    @NonNull
    public final TextView txvYourOrder;

    /**
     * Held as a plain View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider2;

    /**
     * Only bind calls this, after all twenty lookups succeed, so every field is non-null. Adding a
     * view means extending the fields, this parameter list and bind together.
     */
    private ActivityOrderAcceptedBinding(@NonNull LoaderLayout rootView, @NonNull ImageView imgOrder,
        @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutDeliveryTime,
        @NonNull StatusViewScroller layoutProgress,
        @NonNull LinearLayout layoutReceivedContainer, @NonNull LoaderLayout loaderLayout,
        @NonNull RecyclerView rcvOrderItems, @NonNull NestedScrollView scrollView,
        @NonNull TextView txvCallRest, @NonNull TextView txvCancelOrder,
        @NonNull TextView txvEstDelivery, @NonNull TextView txvFoodReceived, @NonNull TextView txvNo,
        @NonNull TextView txvOrderDesc, @NonNull TextView txvOrderTitle, @NonNull TextView txvSupport,
        @NonNull TextView txvViewOrder, @NonNull TextView txvYes, @NonNull TextView txvYourOrder,
        @NonNull View viewDivider, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.imgOrder = imgOrder;
        this.layoutConfirm = layoutConfirm;
        this.layoutDeliveryTime = layoutDeliveryTime;
        this.layoutProgress = layoutProgress;
        this.layoutReceivedContainer = layoutReceivedContainer;
        this.loaderLayout = loaderLayout;
        this.rcvOrderItems = rcvOrderItems;
        this.scrollView = scrollView;
        this.txvCallRest = txvCallRest;
        this.txvCancelOrder = txvCancelOrder;
        this.txvEstDelivery = txvEstDelivery;
        this.txvFoodReceived = txvFoodReceived;
        this.txvNo = txvNo;
        this.txvOrderDesc = txvOrderDesc;
        this.txvOrderTitle = txvOrderTitle;
        this.txvSupport = txvSupport;
        this.txvViewOrder = txvViewOrder;
        this.txvYes = txvYes;
        this.txvYourOrder = txvYourOrder;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderAcceptedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent, which
        // bind needs. The parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_order_accepted, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderAcceptedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.img_order;
            // findViewById checks rootView and its descendants. A view under this id of another
            // class makes the assignment throw ClassCastException rather than break.
            ImageView imgOrder = rootView.findViewById(id);
            if (imgOrder == null) {
                break missingId;
            }

            id = R.id.layout_confirm;
            LinearLayout layoutConfirm = rootView.findViewById(id);
            if (layoutConfirm == null) {
                break missingId;
            }

            id = R.id.layout_delivery_time;
            LinearLayout layoutDeliveryTime = rootView.findViewById(id);
            if (layoutDeliveryTime == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            StatusViewScroller layoutProgress = rootView.findViewById(id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.layout_received_container;
            LinearLayout layoutReceivedContainer = rootView.findViewById(id);
            if (layoutReceivedContainer == null) {
                break missingId;
            }

            // Cast, not looked up. It runs after the first five lookups, so a missing img_order is
            // reported before a root of the wrong class is.
            LoaderLayout loaderLayout = (LoaderLayout) rootView;

            id = R.id.rcv_order_items;
            RecyclerView rcvOrderItems = rootView.findViewById(id);
            if (rcvOrderItems == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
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

            id = R.id.txv_est_delivery;
            TextView txvEstDelivery = rootView.findViewById(id);
            if (txvEstDelivery == null) {
                break missingId;
            }

            id = R.id.txv_food_received;
            TextView txvFoodReceived = rootView.findViewById(id);
            if (txvFoodReceived == null) {
                break missingId;
            }

            // Each check stops at the first absence: with txv_no and txv_yes both missing, only
            // txv_no is named.
            id = R.id.txv_no;
            TextView txvNo = rootView.findViewById(id);
            if (txvNo == null) {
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

            id = R.id.txv_yes;
            TextView txvYes = rootView.findViewById(id);
            if (txvYes == null) {
                break missingId;
            }

            id = R.id.txv_your_order;
            TextView txvYourOrder = rootView.findViewById(id);
            if (txvYourOrder == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The id here is view_divider_2 while the field is viewDivider2, so renaming either
            // side means updating this lookup.
            id = R.id.view_divider_2;
            View viewDivider2 = rootView.findViewById(id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // The first argument and loaderLayout are the same object.
            return new ActivityOrderAcceptedBinding((LoaderLayout) rootView, imgOrder, layoutConfirm,
                layoutDeliveryTime, layoutProgress, layoutReceivedContainer, loaderLayout,
                rcvOrderItems, scrollView, txvCallRest, txvCancelOrder, txvEstDelivery,
                txvFoodReceived, txvNo, txvOrderDesc, txvOrderTitle, txvSupport, txvViewOrder,
                txvYes, txvYourOrder, viewDivider, viewDivider2);
        }
        // Converts the id to its resource name, such as "com.lorrovia.androidapp:id/txv_yes", for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that no longer matches this class therefore fails when the binding is made, not
        // on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
