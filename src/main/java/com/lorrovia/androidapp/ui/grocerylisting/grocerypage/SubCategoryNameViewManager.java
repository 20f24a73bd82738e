/*
 * Renders one sub-category name tab in GroceryNewActivity and reports taps by position. Selection
 * comes from the item's own flag. A selected tab gets the primary text color and a visible
 * background marker; an unselected one gets the dark text color and no marker.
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
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryName;

public class SubCategoryNameViewManager implements ItemViewManager<GrocerySubCategoryName, View, GroceryNewActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_grocery_sub_category_name, parent, false);
        v.setTag(R.id.tv_name, v.findViewById(R.id.tv_name));
        v.setTag(R.id.bg_view, v.findViewById(R.id.bg_view));

        return v;
    }

    @Override
    public void bindData(View view, GrocerySubCategoryName item, int position, GroceryNewActivity context, Holder holder, BaseAdapter<GroceryNewActivity> adapter) {
        TextView name = (TextView) view.getTag(R.id.tv_name);
        View bg_view = (View) view.getTag(R.id.bg_view);

        if (item.isSelected()) {
            name.setTextColor(view.getContext().getResources().getColor(R.color.colorPrimary,null));
            bg_view.setVisibility(View.VISIBLE);
            // Binding a selected tab also tells the activity its position, so the current tab
            // index follows whichever selected item was bound last.
            context.setCurrentTabIndex(position);
        } else {
            name.setTextColor(view.getContext().getResources().getColor(R.color.text_dark,null));
            bg_view.setVisibility(View.GONE);
        }

        name.setText(item.getSubCategoryName());

        // The listener is replaced on every bind, so a recycled view reports the position it now
        // shows.
        view.setOnClickListener(v -> context.onSubCategorySelected(position));
    }
}
