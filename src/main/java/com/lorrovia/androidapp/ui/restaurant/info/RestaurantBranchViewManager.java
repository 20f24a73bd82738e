/*
 * Builds and fills one list row per restaurant branch, with OverviewFragment as the list state.
 * createView caches the name text view as a tag keyed by its id, and bindData reads it back and
 * shows the branch name followed by its location.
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
import com.lorrovia.androidapp.models.restaurantdetails.Branch;
import com.lorrovia.androidapp.ui.restaurant.OverviewFragment;

public class RestaurantBranchViewManager implements ItemViewManager<Branch, View, OverviewFragment> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_branch, parent, false);

        TextView txvName = convertView.findViewById(R.id.txv_branch_name);

        convertView.setTag(R.id.txv_branch_name, txvName);

        return convertView;
    }

    @Override
    public void bindData(View view, Branch data, int position, OverviewFragment state, Holder holder, BaseAdapter<OverviewFragment> adapter) {

        TextView txvName = (TextView) view.getTag(R.id.txv_branch_name);

        // The two parts are joined by one space; for example name "Downtown" and location "Block
        // 4" show as "Downtown Block 4".
        txvName.setText(data.getName() + " " + data.getRestLocation());
    }
}
