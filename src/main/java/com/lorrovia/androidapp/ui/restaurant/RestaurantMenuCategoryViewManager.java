/*
 * Binds one menu section: the section name goes into a header text, and its MenuItem list goes
 * into a nested RecyclerView whose rows are drawn by RestaurantMenuViewManager.
 */
package com.lorrovia.androidapp.ui.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.MenuItem;
import com.lorrovia.androidapp.models.MenuSection;

public class RestaurantMenuCategoryViewManager implements ItemViewManager<MenuSection, View, RestaurantMenuActivity> {

    BaseAdapter<RestaurantMenuActivity> baseAdapter;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_menu_category_view_manager, parent, false);
        view.setTag(R.id.txv_cuisine_name, view.findViewById(R.id.txv_cuisine_name));
        view.setTag(R.id.rcv_restaurant_menu, view.findViewById(R.id.rcv_restaurant_menu));
        return view;
    }

    @Override
    public void bindData(View view, MenuSection item, final int pos, final RestaurantMenuActivity state, Holder holder, BaseAdapter<RestaurantMenuActivity> adapter) {
        TextView txvCuisineName = (TextView)view.getTag(R.id.txv_cuisine_name);
        RecyclerView rcvRestaurantMenu = (RecyclerView)view.getTag(R.id.rcv_restaurant_menu);

        // A new layout manager and BaseAdapter are built on every bind, so a recycled row never
        // shows the previous section's items. The baseAdapter field holds only the adapter from
        // the most recent bind.
        rcvRestaurantMenu.setLayoutManager(new GridLayoutManager(view.getContext(), 1, GridLayoutManager.VERTICAL, false));
        // The activity passed as state goes to the inner adapter, so menu item rows call back into
        // the same RestaurantMenuActivity.
        baseAdapter = new BaseAdapter<>(view.getContext(), state);
        baseAdapter.register(MenuItem.class, new RestaurantMenuViewManager());
        rcvRestaurantMenu.setAdapter(baseAdapter);
        // With nested scrolling off, the inner list sends no nested scroll events to its parent.
        rcvRestaurantMenu.setNestedScrollingEnabled(false);

        txvCuisineName.setText(item.sectionName);
        baseAdapter.addAll(item.menuItems);
        baseAdapter.notifyDataSetChanged();
    }
}
