/*
 * Renders the personal message of one confirmed order item on GiftCardSuccessActivity. createView
 * caches the message TextView as a tag, and bindData writes the item's message into it.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.ConfirmOrderList;

public class GiftCardSuccessItemViewManager implements ItemViewManager<ConfirmOrderList, View, GiftCardSuccessActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_success_item, parent, false);

        view.setTag(R.id.txv_message, view.findViewById(R.id.txv_message));

        return view;
    }

    @Override
    public void bindData(View view, ConfirmOrderList data, int position, GiftCardSuccessActivity state, Holder holder, BaseAdapter<GiftCardSuccessActivity> adapter) {
        TextView txvMessage = (TextView) view.getTag(R.id.txv_message);

        // The message is set as it is, so an empty message leaves a blank but visible TextView,
        // unlike the cart item, which hides its message row.
        txvMessage.setText(data.getPersonalMessage());
    }
}
