/*
 * Fills one row of the list of grocery carts, one cart per store, from GroceryCartMultipleData.
 * createView caches the row's child views as tags keyed by their ids, and bindData reads them
 * back, sets the store name, item count and formatted total, and wires checkout and clear. Both
 * actions pass only the grocery id to GroceryListCartActivity, which is left to find the cart and
 * act on it.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartMultipleData;

public class GroceryListCartViewManager implements ItemViewManager<GroceryCartMultipleData, View, GroceryListCartActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Tagging happens once per created row, so repeated binds avoid findViewById; every id
        // read in bindData must be tagged here.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_list_cart_view_manager, parent, false);
        view.setTag(R.id.txv_store_name, view.findViewById(R.id.txv_store_name));
        view.setTag(R.id.txv_clear, view.findViewById(R.id.txv_clear));
        view.setTag(R.id.txv_store_location, view.findViewById(R.id.txv_store_location));
        view.setTag(R.id.txv_total_amount, view.findViewById(R.id.txv_total_amount));
        view.setTag(R.id.txv_total_items, view.findViewById(R.id.txv_total_items));
        view.setTag(R.id.btn_checkout, view.findViewById(R.id.btn_checkout));
        return view;
    }

    @Override
    public void bindData(View view, final GroceryCartMultipleData data, int position, final GroceryListCartActivity state, Holder holder, BaseAdapter<GroceryListCartActivity> adapter) {

        final TextView txvStoreName = (TextView) view.getTag(R.id.txv_store_name);
        final TextView txvClear = (TextView) view.getTag(R.id.txv_clear);
        final TextView txvStoreLocation = (TextView) view.getTag(R.id.txv_store_location);
        final TextView txvTotalAmount = (TextView) view.getTag(R.id.txv_total_amount);
        // The checkout view is read as a TextView, which holds for any TextView subclass the
        // layout declares, such as a Button.
        final TextView txvCheckout = (TextView) view.getTag(R.id.btn_checkout);
        final TextView txvTotalItems = (TextView) view.getTag(R.id.txv_total_items);

        txvTotalItems.setText(String.valueOf(data.getTotalItems()));
        txvStoreName.setText(data.getGroceryName());

        // getTotalAmount must be a numeric string, or parseDouble throws. For "1234.5" the format
        // gives "1,234.50" with grouping in the default locale, which R.string.aed then wraps.
        String convertedAmount = String.format("%1$,.2f", Double.parseDouble(data.getTotalAmount()));
        txvTotalAmount.setText(state.getResources().getString(R.string.aed, convertedAmount));

        // Setting the listeners on every bind replaces any left on a reused row, so taps always
        // use this row's grocery id.
        txvCheckout.setOnClickListener(v -> state.checkout(data.getGroceryId()));
        txvClear.setOnClickListener(v -> state.clearCart(data.getGroceryId()));
    }
}
