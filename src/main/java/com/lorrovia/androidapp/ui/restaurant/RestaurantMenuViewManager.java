/*
 * Binds one MenuItem row inside a section's list. createView inflates the row and stores each
 * child under its own id as a view tag, including the image, name, cuisine, price, quantity
 * controls and the add-to-cart button. bindData fetches views through those tags and sets the name
 * text from item.name.
 */
package com.lorrovia.androidapp.ui.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.MenuItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class RestaurantMenuViewManager implements ItemViewManager<MenuItem, View, RestaurantMenuActivity> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_menu_view, parent, false);
        // Tags keyed by view id let bindData get each child with getTag, which avoids a
        // findViewById search each time a recycled row is rebound.
        view.setTag(R.id.img_menu, view.findViewById(R.id.img_menu));
        view.setTag(R.id.txv_menu_name, view.findViewById(R.id.txv_menu_name));
        view.setTag(R.id.txv_menu_cuisine, view.findViewById(R.id.txv_menu_cuisine));
        view.setTag(R.id.txv_menu_price, view.findViewById(R.id.txv_menu_price));
        view.setTag(R.id.ll_item_count, view.findViewById(R.id.ll_item_count));
        view.setTag(R.id.img_btn_quantity_subtract, view.findViewById(R.id.img_btn_quantity_subtract));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.img_btn_quantity_add, view.findViewById(R.id.img_btn_quantity_add));
        view.setTag(R.id.btn_add_to_cart, view.findViewById(R.id.btn_add_to_cart));
        return view;
    }

    @Override
    public void bindData(View view, MenuItem item, final int pos, final RestaurantMenuActivity state, Holder holder, BaseAdapter<RestaurantMenuActivity> adapter) {
        // Tag values are cast back to their widget types, so a layout with a different widget type
        // under that id throws ClassCastException here.
        SimpleDraweeView imgMenuView = (SimpleDraweeView) view.getTag(R.id.img_menu);
        TextView txvMenuName = (TextView) view.getTag(R.id.txv_menu_name);


        txvMenuName.setText(item.name);
    }


}
