/*
 * Binds RecentLocation rows for BottomSheetLocation, picking Arabic or default labels by the
 * sheet's language, and forwards taps to locationClicked.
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
import com.lorrovia.androidapp.models.location.RecentLocation;

public class RecentLocationViewManager implements ItemViewManager<RecentLocation, View, BottomSheetLocation> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_recent_location, parent, false);
        // Tags cache child views by id for bindData.
        view.setTag(R.id.txv_name, view.findViewById(R.id.txv_name));
        view.setTag(R.id.chb_selected, view.findViewById(R.id.chb_selected));
        return view;
    }

    @Override
    public void bindData(View view, RecentLocation data, int position, final BottomSheetLocation state, Holder holder, BaseAdapter<BottomSheetLocation> adapter) {
        TextView txvName = (TextView) view.getTag(R.id.txv_name);
        // state is dereferenced here and in the click handler, so the binding needs a non-null
        // BottomSheetLocation.
        if (state.isArabic()) {
            // Uses the Arabic label when present, else the default label, then the Arabic city
            // name; a null Arabic label with label "Home" gives "Home, " plus the Arabic city
            // name.
            txvName.setText((data.getArLabel() != null ? data.getArLabel() : data.getLabel()) + ", " + data.getCityNameAr());
        } else {
            // Concatenation prints "null" for a missing label or city name.
            txvName.setText(data.getLabel() + ", " + data.getCityName());
        }

        view.setOnClickListener(v -> {
            state.locationClicked(data);
        });
    }
}
