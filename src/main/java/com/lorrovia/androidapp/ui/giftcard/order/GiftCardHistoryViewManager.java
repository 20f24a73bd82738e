/*
 * Fills one row of the gift card order history from a GiftCardHistory: image, name, amount, order
 * date, scheduled delivery time and delivery status. createView caches seven child views as tags
 * keyed by their IDs. bindData reads them back, sets their text, and sends taps to the activity,
 * which opens that order's details.
 */
package com.lorrovia.androidapp.ui.giftcard.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistory;

public class GiftCardHistoryViewManager implements ItemViewManager<GiftCardHistory, View, GiftCardHistoryActivity> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_history_item, viewGroup, false);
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
    public void bindData(View view, GiftCardHistory card, int position, final GiftCardHistoryActivity activity, Holder holder, BaseAdapter<GiftCardHistoryActivity> adapter) {
        final ImageView imgGift = (ImageView) view.getTag(R.id.img_gift);
        final TextView txvName = (TextView) view.getTag(R.id.txv_name);
        final TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        final TextView txvOrderDate = (TextView) view.getTag(R.id.txv_order_date);
        final TextView txvAmount = (TextView) view.getTag(R.id.txv_amount);
        final TextView txvSchedule = (TextView) view.getTag(R.id.txv_schedule);
        final TextView txvStatus = (TextView) view.getTag(R.id.txv_status);

        // No placeholder is given, so the image view stays empty until Glide finishes loading.
        Glide.with(view.getContext())
                .load(card.getGiftImage())
                .into(imgGift);

        txvName.setText(card.getName());
        // Price and amount both format getGiftAmount through the aed string resource, so the two
        // fields always show the same value.
        txvPrice.setText(activity.getString(R.string.aed, card.getGiftAmount()));
        // Dates and status are shown exactly as the model returns them, with no parsing or
        // formatting here.
        txvOrderDate.setText(card.getCreatedate());
        txvAmount.setText(activity.getString(R.string.aed, card.getGiftAmount()));
        txvSchedule.setText(card.getScheduleDatetime());
        txvStatus.setText(card.getCardDelivery());

        view.setOnClickListener(v -> {
            // The whole history object goes to the activity, not just an ID.
            activity.openOrderDetails(card);
        });
    }
}
