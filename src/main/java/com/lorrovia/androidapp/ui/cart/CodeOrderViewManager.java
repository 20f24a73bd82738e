/*
 * Creates rows for code orders in a checkout list. createView inflates the code order layout and
 * stores the restaurant name, quantity, price and gift card detail views as tags, each keyed by
 * its own id, so a bind can fetch them with getTag.
 */
package com.lorrovia.androidapp.ui.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.CodeOrder;

public class CodeOrderViewManager implements ItemViewManager<CodeOrder, View, CodeCheckoutActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the list attaches the row itself while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_code_order_item, parent, false);
        view.setTag(R.id.txv_res_name, view.findViewById(R.id.txv_res_name));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.txv_item_price, view.findViewById(R.id.txv_item_price));
        // The gift card container and its child fields are stored separately, so either can be
        // reached without a lookup through the other.
        view.setTag(R.id.ll_gift_card_details, view.findViewById(R.id.ll_gift_card_details));
        view.setTag(R.id.txv_gift_person_name, view.findViewById(R.id.txv_gift_person_name));
        view.setTag(R.id.txv_gift_person_email, view.findViewById(R.id.txv_gift_person_email));
        view.setTag(R.id.txv_gift_person_mobile, view.findViewById(R.id.txv_gift_person_mobile));
        view.setTag(R.id.txv_gift_message, view.findViewById(R.id.txv_gift_message));
        return view;
    }

    @Override
    public void bindData(View view, CodeOrder data, int position, CodeCheckoutActivity state, Holder holder, BaseAdapter<CodeCheckoutActivity> adapter) {
    }
}
