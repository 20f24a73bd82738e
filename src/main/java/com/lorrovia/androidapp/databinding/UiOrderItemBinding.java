/*
 * Binds the ui_order_item layout, rooted at a LinearLayout, to eight TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up each TextView by ID in a
 * fixed order. The private constructor runs only after all eight lookups succeed, so every public
 * final field is non-null for the life of the binding. Apart from these references and the root,
 * the binding holds no state.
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

/**
 * ViewBinding class for the ui_order_item.xml layout file.
 */
public final class UiOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txvHistoryAmount;

    @NonNull
    public final TextView txvHistoryRestName;

    @NonNull
    public final TextView txvOrderDateTime;

    @NonNull
    public final TextView txvOrderStatus;

    @NonNull
    public final TextView txvOrderTotalItems;

    @NonNull
    public final TextView txvPaymentMethod;

    @NonNull
    public final TextView txvStoreLocation;

    @NonNull
    public final TextView txvTrack;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private UiOrderItemBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView txvHistoryAmount,
                               @NonNull TextView txvHistoryRestName,
                               @NonNull TextView txvOrderDateTime,
                               @NonNull TextView txvOrderStatus,
                               @NonNull TextView txvOrderTotalItems,
                               @NonNull TextView txvPaymentMethod,
                               @NonNull TextView txvStoreLocation,
                               @NonNull TextView txvTrack) {
        this.rootView = rootView;
        this.txvHistoryAmount = txvHistoryAmount;
        this.txvHistoryRestName = txvHistoryRestName;
        this.txvOrderDateTime = txvOrderDateTime;
        this.txvOrderStatus = txvOrderStatus;
        this.txvOrderTotalItems = txvOrderTotalItems;
        this.txvPaymentMethod = txvPaymentMethod;
        this.txvStoreLocation = txvStoreLocation;
        this.txvTrack = txvTrack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root receives no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root rather than parent.
        // addView attaches it separately, and requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ui_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiOrderItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure names the exact ID that was absent.
        int id;
        missingId:
        {
            // Order: history amount, history rest name, order date time, status, total items,
            // payment method, store location, track. If only txv_track were missing, seven checks
            // would pass and the message would end in id/txv_track.
            id = R.id.txv_history_amount;
            TextView txvHistoryAmount = rootView.findViewById(id);
            if (txvHistoryAmount != null) {
                id = R.id.txv_history_rest_name;
                TextView txvHistoryRestName = rootView.findViewById(id);
                if (txvHistoryRestName != null) {
                    id = R.id.txv_order_date_time;
                    TextView txvOrderDateTime = rootView.findViewById(id);
                    if (txvOrderDateTime != null) {
                        id = R.id.txv_order_status;
                        TextView txvOrderStatus = rootView.findViewById(id);
                        if (txvOrderStatus != null) {
                            id = R.id.txv_order_total_items;
                            TextView txvOrderTotalItems = rootView.findViewById(id);
                            if (txvOrderTotalItems != null) {
                                id = R.id.txv_payment_method;
                                TextView txvPaymentMethod = rootView.findViewById(id);
                                if (txvPaymentMethod != null) {
                                    id = R.id.txv_store_location;
                                    TextView txvStoreLocation = rootView.findViewById(id);
                                    if (txvStoreLocation != null) {
                                        id = R.id.txv_track;
                                        TextView txvTrack = rootView.findViewById(id);
                                        if (txvTrack != null) {
                                            // All eight lookups succeeded. The root cast throws
                                            // ClassCastException if the layout's root is not a
                                            // LinearLayout.
                                            return new UiOrderItemBinding((LinearLayout) rootView, txvHistoryAmount, txvHistoryRestName, txvOrderDateTime, txvOrderStatus, txvOrderTotalItems, txvPaymentMethod, txvStoreLocation, txvTrack);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the integer ID still held in id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a layout that lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
