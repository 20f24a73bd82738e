/*
 * Shows a saved shopping list as a row holding its name, and hands a tapped list to the
 * GroceryListListener host. createView caches the title view as a tag keyed by its id. bindData
 * reads it back, sets the name, and replaces the row's click listener, so a recycled row reports
 * the item it now shows.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.groceryshoppinglist.ShoppingListData;

public class GroceryProductListViewManager implements ItemViewManager<ShoppingListData, View, GroceryListListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_product_list_item, parent, false);
        v.setTag(R.id.txv_title, v.findViewById(R.id.txv_title));

        return v;
    }

    @Override
    public void bindData(View view, final ShoppingListData item, int position, final GroceryListListener context, Holder holder, BaseAdapter<GroceryListListener> adapter) {
        TextView title = (TextView) view.getTag(R.id.txv_title);

        title.setText(item.getName());

        view.setOnClickListener(v -> context.getShoppingListItems(item));
    }
}
