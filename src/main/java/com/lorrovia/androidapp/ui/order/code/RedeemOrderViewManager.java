/*
 * Renders one code top-up record as a list row for TopUpFragment's adapter. createView inflates
 * the row and caches its child views as keyed tags, and bindData fetches four of them back to fill
 * in the title, date, amount and restaurant name.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.codestransactionhistory.TopUpHistoryData;

public class RedeemOrderViewManager
        implements ItemViewManager<TopUpHistoryData, View, TopUpFragment> {

    @Override
    public View createView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        // Tags are keyed by the child view ids, which lets bindData cast each tag straight back to
        // its view type.
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_top_up_history, parent, false);
        view.setTag(R.id.txv_product_name, view.findViewById(R.id.txv_product_name));
        view.setTag(R.id.txv_transaction_time, view.findViewById(R.id.txv_transaction_time));
        view.setTag(R.id.txv_transaction_number, view.findViewById(R.id.txv_transaction_number));
        view.setTag(R.id.txv_total_amount, view.findViewById(R.id.txv_total_amount));
        view.setTag(R.id.txv_restaurant_name, view.findViewById(R.id.txv_restaurant_name));
        view.setTag(R.id.img_product, view.findViewById(R.id.img_product));
        return view;
    }

    @Override
    public void bindData(@NonNull final View view, @NonNull final TopUpHistoryData data,
                         final int position, final TopUpFragment state, Holder holder, BaseAdapter<TopUpFragment> adapter) {

        final TextView txvProductName = (TextView) view.getTag(R.id.txv_product_name);
        final TextView txvTransactionTime = (TextView) view.getTag(R.id.txv_transaction_time);
        final TextView txvTotalAmount = (TextView) view.getTag(R.id.txv_total_amount);
        final TextView txvRestaurantName = (TextView) view.getTag(R.id.txv_restaurant_name);

        // The title is built from the restaurant name and paid amount, so restaurant "Cafe" with
        // amount 50 reads "Cafe 50 AED Codes".
        txvProductName.setText(data.getRestaurantName()+" "+data.getPaidAmount()+" AED Codes");
        txvTransactionTime.setText(data.getCreatedDate());
        // The same paid amount also fills the total field, here with only the currency suffix, as
        // in "50 AED".
        txvTotalAmount.setText(data.getPaidAmount()+" AED");
        txvRestaurantName.setText(data.getRestaurantName());
    }
}
