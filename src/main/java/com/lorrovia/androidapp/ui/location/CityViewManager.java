/*
 * Builds and binds list rows for CityList items. It forwards a tap on the row to a
 * CityClickListener.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.location.CityList;

public class CityViewManager implements ItemViewManager<CityList, View, CityClickListener> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_city_selection_item, parent, false);

        // Caches child views as tags keyed by their ids, so bindData can fetch them without
        // searching the hierarchy again; bindData therefore needs views made by createView.
        view.setTag(R.id.txv_name, view.findViewById(R.id.txv_name));
        view.setTag(R.id.chb_selected, view.findViewById(R.id.chb_selected));
        return view;
    }

    @Override
    public void bindData(View view, final CityList data, int position, final CityClickListener state, Holder holder, BaseAdapter<CityClickListener> adapter) {
        TextView txvName = (TextView) view.getTag(R.id.txv_name);
        CheckBox check = (CheckBox) view.getTag(R.id.chb_selected);
        txvName.setText(data.getName());
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows; a null listener makes taps do nothing.
        view.setOnClickListener(v -> {
            if (state != null) {
                state.setCurrentCity(data);
            }
        });
    }
}
