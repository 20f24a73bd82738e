/*
 * Turns a City into a chip row in the city picker. createView inflates the row and stores the name
 * text and the checkbox as tags keyed by their ids. bindData sets the name and makes a tap pass
 * the city to setCurrentCity on the state.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.City;

public class CitiesViewManager implements ItemViewManager<City, View, CitySelectListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.ui_city_selection_item, parent, false);
        itemRoot.setTag(R.id.txv_name, itemRoot.findViewById(R.id.txv_name));
        itemRoot.setTag(R.id.chb_selected, itemRoot.findViewById(R.id.chb_selected));

        return itemRoot;
    }

    @Override
    public void bindData(View view, City data, int position, CitySelectListener state,
                         Holder holder, BaseAdapter<CitySelectListener> adapter) {
        TextView name = (TextView) view.getTag(R.id.txv_name);
        name.setText(data.name);

        // The listener is set again on every bind, so a recycled row always reports the city it
        // currently shows. If the state is null, a tap does nothing.
        view.setOnClickListener(v -> {
            if (state != null) {
                state.setCurrentCity(data);
            }
        });
    }
}
