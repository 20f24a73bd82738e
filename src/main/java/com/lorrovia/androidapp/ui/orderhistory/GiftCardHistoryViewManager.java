/*
 * Renders one gift card order as a list row for GiftCardOrderListFragment. createView caches the
 * seven child views as keyed tags, and bindData fills them from the gift card record, loading the
 * card image with Glide and formatting both money fields through the fragment's string resources.
 * A tap on the row is passed back to the fragment's onOrderClick with the bound record.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistory;

public class GiftCardHistoryViewManager
        implements ItemViewManager<GiftCardHistory, View, GiftCardOrderListFragment> {

    @Override
    public View createView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_history_item, parent, false);
        // Every child view is stored under its own id, so bindData can look up each one with a
        // single getTag.
        view.setTag(R.id.img_gift, view.findViewById(R.id.img_gift));
        view.setTag(R.id.txv_name, view.findViewById(R.id.txv_name));
        view.setTag(R.id.txv_price, view.findViewById(R.id.txv_price));
        view.setTag(R.id.txv_order_date, view.findViewById(R.id.txv_order_date));
        view.setTag(R.id.txv_amount, view.findViewById(R.id.txv_amount));
        view.setTag(R.id.txv_schedule, view.findViewById(R.id.txv_schedule));
        view.setTag(R.id.txv_status, view.findViewById(R.id.txv_status));
        return view;
    }

    @Override
    public void bindData(@NonNull final View view, @NonNull final GiftCardHistory data,
                         final int position, final GiftCardOrderListFragment state,
                         Holder holder, BaseAdapter<GiftCardOrderListFragment> adapter) {

        final ImageView imgGift = (ImageView) view.getTag(R.id.img_gift);
        final TextView txvName = (TextView) view.getTag(R.id.txv_name);
        final TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        final TextView txvOrderDate = (TextView) view.getTag(R.id.txv_order_date);
        final TextView txvAmount = (TextView) view.getTag(R.id.txv_amount);
        final TextView txvSchedule = (TextView) view.getTag(R.id.txv_schedule);
        final TextView txvStatus = (TextView) view.getTag(R.id.txv_status);

        // The gift image from the record is loaded asynchronously into the row's image view.
        Glide.with(view.getContext())
                .load(data.getGiftImage())
                .into(imgGift);

        txvName.setText(data.getName());
        // The price and amount fields are both formatted from the gift amount with the aed string
        // resource, so they show the same value.
        txvPrice.setText(state.getString(R.string.aed, data.getGiftAmount()));
        txvOrderDate.setText(data.getCreatedate());
        txvAmount.setText(state.getString(R.string.aed, data.getGiftAmount()));
        txvSchedule.setText(data.getScheduleDatetime());
        // The status field shows the card delivery value as it comes.
        txvStatus.setText(data.getCardDelivery());

        // Set on every bind so a recycled row reports the record it now shows, not the one it
        // showed before.
        view.setOnClickListener(v -> {
            state.onOrderClick(data);
        });
    }
}
