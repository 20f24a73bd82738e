/*
 * Builds and fills one row per delivery location in a list whose state is
 * DeliveryLocationsActivity, which also supplies the app locale, the current selection and the
 * click target. createView inflates the row and caches its two text views as keyed tags. bindData
 * reads them back, writes the name and minimum order, colours the minimum for the selected
 * location and wires the click.
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.DeliveryLocation;

public class DeliveryLocationViewManager implements ItemViewManager<DeliveryLocation, View, DeliveryLocationsActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_delivery_location, parent, false);

        TextView txvName = convertView.findViewById(R.id.txv_location_name);
        TextView txvMinOrderValue = convertView.findViewById(R.id.txv_location_min_order_value);

        // Each child view is stored under its own id as the tag key, so bindData can fetch it
        // without searching the view tree; bindData depends on rows made here.
        convertView.setTag(R.id.txv_location_name, txvName);
        convertView.setTag(R.id.txv_location_min_order_value, txvMinOrderValue);

        return convertView;
    }

    @Override
    public void bindData(View view, final DeliveryLocation data, final int position, final DeliveryLocationsActivity state, Holder holder, BaseAdapter<DeliveryLocationsActivity> adapter) {

        TextView txvName = (TextView) view.getTag(R.id.txv_location_name);
        TextView txvMinOrderValue = (TextView) view.getTag(R.id.txv_location_min_order_value);

        // A null name clears the text; otherwise an app language of "ar" shows nameAr and any
        // other language shows name.
        if (data.name != null) {
            if (state.getUserSession().getAppLocale().getLanguage().equalsIgnoreCase("ar")) {
                txvName.setText(data.nameAr);
            } else {
                txvName.setText(data.name);
            }
        } else {
            txvName.setText("");
        }


        txvMinOrderValue.setText(adapter.getContext().getString(R.string.min_order_cost, String.valueOf(data.minOrderValue)));

        // Only the row whose id equals the selected location gets the primary colour; every other
        // row, and every row when nothing is selected, is set back to the dark text colour.
        if (state.getSelectedLocation() != null && state.getSelectedLocation().equals(data.id)) {
            txvMinOrderValue.setTextColor(adapter.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            txvMinOrderValue.setTextColor(adapter.getContext().getResources().getColor(R.color.text_dark));
        }

        // A tap hands this row's location to the activity's finishWithSelection.
        view.setOnClickListener(v -> {
            state.finishWithSelection(data);
        });
    }
}
