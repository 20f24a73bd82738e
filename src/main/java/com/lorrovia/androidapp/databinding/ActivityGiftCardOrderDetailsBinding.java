/*
 * Keeps typed references to the views of the gift card order details layout: status, contact,
 * price and transaction fields. inflate creates the view tree from the layout resource and always
 * delegates to bind. bind looks up each required child in order and fails on the first one absent.
 * The root has to be a LoaderLayout, which is shared by getRoot and ldlOrderHistoryLoader.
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

/**
 * Every public field is final and set once by the private constructor, so the references cannot be
 * swapped after binding.
 */
public final class ActivityGiftCardOrderDetailsBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final LinearLayout layoutEmail;

    @NonNull
    public final LinearLayout layoutMessage;

    @NonNull
    public final LinearLayout layoutMobile;

    /**
     * Not found by id. bind stores the root view here, so this field is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LoaderLayout ldlOrderHistoryLoader;

    @NonNull
    public final TextView txvCurrentStatus;

    @NonNull
    public final TextView txvEmail;

    @NonNull
    public final TextView txvMessage;

    @NonNull
    public final TextView txvMobile;

    @NonNull
    public final TextView txvName;

    @NonNull
    public final TextView txvOrderDate;

    @NonNull
    public final TextView txvPaymentType;

    @NonNull
    public final TextView txvPhone;

    @NonNull
    public final TextView txvPrice;

    @NonNull
    public final TextView txvPrice2;

    @NonNull
    public final TextView txvRecieverName;

    @NonNull
    public final TextView txvSchedule;

    @NonNull
    public final TextView txvSubTotal;

    @NonNull
    public final TextView txvTotalAmount;

    @NonNull
    public final TextView txvTransactionId;

    /**
     * Only bind calls this, after every argument has been checked for null. It copies the
     * references into fields and does nothing else.
     */
    private ActivityGiftCardOrderDetailsBinding(@NonNull LoaderLayout rootView, @NonNull ImageView imgGift,
            @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutMessage,
            @NonNull LinearLayout layoutMobile, @NonNull LoaderLayout ldlOrderHistoryLoader,
            @NonNull TextView txvCurrentStatus, @NonNull TextView txvEmail, @NonNull TextView txvMessage,
            @NonNull TextView txvMobile, @NonNull TextView txvName, @NonNull TextView txvOrderDate,
            @NonNull TextView txvPaymentType, @NonNull TextView txvPhone, @NonNull TextView txvPrice,
            @NonNull TextView txvPrice2, @NonNull TextView txvRecieverName, @NonNull TextView txvSchedule,
            @NonNull TextView txvSubTotal, @NonNull TextView txvTotalAmount,
            @NonNull TextView txvTransactionId) {
        this.rootView = rootView;
        this.imgGift = imgGift;
        this.layoutEmail = layoutEmail;
        this.layoutMessage = layoutMessage;
        this.layoutMobile = layoutMobile;
        this.ldlOrderHistoryLoader = ldlOrderHistoryLoader;
        this.txvCurrentStatus = txvCurrentStatus;
        this.txvEmail = txvEmail;
        this.txvMessage = txvMessage;
        this.txvMobile = txvMobile;
        this.txvName = txvName;
        this.txvOrderDate = txvOrderDate;
        this.txvPaymentType = txvPaymentType;
        this.txvPhone = txvPhone;
        this.txvPrice = txvPrice;
        this.txvPrice2 = txvPrice2;
        this.txvRecieverName = txvRecieverName;
        this.txvSchedule = txvSchedule;
        this.txvSubTotal = txvSubTotal;
        this.txvTotalAmount = txvTotalAmount;
        this.txvTransactionId = txvTransactionId;
    }

    /**
     * Returns the LoaderLayout root directly, so callers can use it without casting.
     */
    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static ActivityGiftCardOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, because inflating with attach set to true would
        // hand back the parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_gift_card_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in the order written. id keeps the last id tried, so a failure reports the
     * first missing view. For example, if only txv_phone were absent, the twelve lookups before it
     * would succeed and the exception would name txv_phone.
     */
    @NonNull
    public static ActivityGiftCardOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor call and goes to the exception, so no
        // half-filled binding can escape.
        missingId: {
            id = R.id.img_gift;
            // findViewById matches the root and its descendants. A view of the wrong class for its
            // field fails on assignment with ClassCastException, before the null check.
            ImageView imgGift = rootView.findViewById(id);
            if (imgGift == null) {
                break missingId;
            }

            id = R.id.layout_email;
            LinearLayout layoutEmail = rootView.findViewById(id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.layout_message;
            LinearLayout layoutMessage = rootView.findViewById(id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.layout_mobile;
            LinearLayout layoutMobile = rootView.findViewById(id);
            if (layoutMobile == null) {
                break missingId;
            }

            // The root itself is used here without a lookup. A root that is not a LoaderLayout
            // throws ClassCastException at this point, so views after it are never checked.
            LoaderLayout ldlOrderHistoryLoader = (LoaderLayout) rootView;

            id = R.id.txv_current_status;
            TextView txvCurrentStatus = rootView.findViewById(id);
            if (txvCurrentStatus == null) {
                break missingId;
            }

            id = R.id.txv_email;
            TextView txvEmail = rootView.findViewById(id);
            if (txvEmail == null) {
                break missingId;
            }

            id = R.id.txv_message;
            TextView txvMessage = rootView.findViewById(id);
            if (txvMessage == null) {
                break missingId;
            }

            id = R.id.txv_mobile;
            TextView txvMobile = rootView.findViewById(id);
            if (txvMobile == null) {
                break missingId;
            }

            id = R.id.txv_name;
            TextView txvName = rootView.findViewById(id);
            if (txvName == null) {
                break missingId;
            }

            id = R.id.txv_order_date;
            TextView txvOrderDate = rootView.findViewById(id);
            if (txvOrderDate == null) {
                break missingId;
            }

            id = R.id.txv_payment_type;
            TextView txvPaymentType = rootView.findViewById(id);
            if (txvPaymentType == null) {
                break missingId;
            }

            id = R.id.txv_phone;
            TextView txvPhone = rootView.findViewById(id);
            if (txvPhone == null) {
                break missingId;
            }

            id = R.id.txv_price;
            TextView txvPrice = rootView.findViewById(id);
            if (txvPrice == null) {
                break missingId;
            }

            id = R.id.txv_price2;
            TextView txvPrice2 = rootView.findViewById(id);
            if (txvPrice2 == null) {
                break missingId;
            }

            id = R.id.txv_reciever_name;
            TextView txvRecieverName = rootView.findViewById(id);
            if (txvRecieverName == null) {
                break missingId;
            }

            id = R.id.txv_schedule;
            TextView txvSchedule = rootView.findViewById(id);
            if (txvSchedule == null) {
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

            id = R.id.txv_transaction_id;
            TextView txvTransactionId = rootView.findViewById(id);
            if (txvTransactionId == null) {
                break missingId;
            }

            // Only reached when all lookups have passed. The repeated cast yields the same object
            // as ldlOrderHistoryLoader.
            return new ActivityGiftCardOrderDetailsBinding((LoaderLayout) rootView, imgGift, layoutEmail,
                    layoutMessage, layoutMobile, ldlOrderHistoryLoader, txvCurrentStatus, txvEmail, txvMessage,
                    txvMobile, txvName, txvOrderDate, txvPaymentType, txvPhone, txvPrice, txvPrice2,
                    txvRecieverName, txvSchedule, txvSubTotal, txvTotalAmount, txvTransactionId);
        }
        // getResourceName turns the integer id into a readable name, for example
        // "com.lorrovia.androidapp:id/txv_price2" if the second price view is missing from the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view ends in this NullPointerException, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
