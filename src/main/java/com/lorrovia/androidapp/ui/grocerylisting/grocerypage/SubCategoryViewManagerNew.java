/*
 * Renders one grocery sub-category section in GroceryNewActivity: its type as a heading, a divider
 * on the first section only, a more icon, and a nested grid of the section's items. Each bind
 * builds a new inner BaseAdapter tied to the activity, registers GroceryItemManagerNew for
 * GroceryItem rows and fills the adapter with the section's items. The more icon hands the whole
 * section to the activity.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;

public class SubCategoryViewManagerNew implements ItemViewManager<GrocerySubCategoryItem, View, GroceryNewActivity> {

    /**
     * Holds the inner adapter built by the most recent bindData; each bind overwrites it, so it
     * refers to only one section's grid at a time.
     */
    BaseAdapter<GroceryNewActivity> baseAdapter;
    public int position;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_grocery_sub_item, parent, false);
        v.setTag(R.id.txv_sub_name, v.findViewById(R.id.txv_sub_name));
        v.setTag(R.id.rcv_grocery_items, v.findViewById(R.id.rcv_grocery_items));
        v.setTag(R.id.view_divider, v.findViewById(R.id.view_divider));
        v.setTag(R.id.img_more, v.findViewById(R.id.img_more));

        return v;
    }

    @Override
    public void bindData(View view, final GrocerySubCategoryItem item, int position, final GroceryNewActivity context, Holder holder, BaseAdapter<GroceryNewActivity> adapter) {
        TextView textView = (TextView) view.getTag(R.id.txv_sub_name);
        RecyclerView recyclerView = (RecyclerView) view.getTag(R.id.rcv_grocery_items);
        View divider = (View) view.getTag(R.id.view_divider);
        ImageView img_more = (ImageView) view.getTag(R.id.img_more);

        textView.setText(item.getType());

        // Only the first section shows the divider; every other position hides it, which also
        // resets recycled rows.
        if (position == 0)
            divider.setVisibility(View.VISIBLE);
        else
            divider.setVisibility(View.GONE);

        // Passes the section item itself, not a position, to the activity.
        img_more.setOnClickListener(v -> context.onSubCategorySelected(item));

        // The inner list is a two-column vertical grid of the section's grocery items. A new layout
        // manager and adapter are set on every bind, replacing whatever a recycled row had; a
        // section without items gets an empty grid.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2, GridLayoutManager.VERTICAL, false));
        baseAdapter = new BaseAdapter<>(view.getContext(), context);
        baseAdapter.register(GroceryItem.class, new GroceryItemManagerNew());
        recyclerView.setAdapter(baseAdapter);
        // A null item list is skipped, leaving the fresh adapter empty before the refresh below.
        if (item.getGroceryItems() != null)
            baseAdapter.addAll(item.getGroceryItems());
        baseAdapter.notifyDataSetChanged();
    }
}
