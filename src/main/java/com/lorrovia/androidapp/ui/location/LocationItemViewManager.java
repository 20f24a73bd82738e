/*
 * Inflates a single TextView row per Location and reports taps to
 * SelectLocationActivity.onLocationSelected.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.Location;

class LocationItemViewManager implements ItemViewManager<Location, TextView, SelectLocationActivity> {

    @Override
    public TextView createView(Context context, ViewGroup parent) {
        // The layout's root must be a TextView or this cast throws ClassCastException.
        return (TextView) LayoutInflater.from(
                context).inflate(R.layout.ui_item_location, parent, false);
    }

    @Override
    public void bindData(TextView view, final Location data, int position, final SelectLocationActivity state, Holder holder, final BaseAdapter<SelectLocationActivity> adapter) {
        view.setText(data.name);
        // Re-set on every bind so a recycled row sends its current Location; a null activity makes
        // taps do nothing.
        view.setOnClickListener(v -> {
            if (state != null) {
                state.onLocationSelected(data);
            }
        });
    }
}
