/*
 * Renders the side column of main grocery categories and drives category selection in
 * GroceryNewActivity. Position 0 is a fixed shopping-list entry with a bundled icon; other rows
 * show the category image from its path. On bind, the activity's selected position decides which
 * row is highlighted. The selectedListItem field remembers the highlighted view, so a click can
 * unhighlight it directly without a rebind. A click highlights the row and tells the activity
 * which kind of category was chosen and its position; for the shopping-list entry only, it also
 * logs an analytics event.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryData;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainCategoryViewManagerNew implements ItemViewManager<GroceryMainCategoryData, View, GroceryNewActivity> {
    /**
     * Shared by every row this manager binds: the last view highlighted either on bind or by a
     * click, or null before any.
     */
    private View selectedListItem;
    private Bundle bundle;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_grocery_main_item, parent, false);
        v.setTag(R.id.clv_item_image, v.findViewById(R.id.clv_item_image));
        v.setTag(R.id.txv_item_name, v.findViewById(R.id.txv_item_name));

        return v;
    }

    @Override
    public void bindData(View view, final GroceryMainCategoryData item, int position, final GroceryNewActivity context, Holder holder, BaseAdapter<GroceryNewActivity> adapter) {
        // Fetched again on each bind; the click handler uses whichever instance was stored last.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());
        CircleImageView imageView = (CircleImageView) view.getTag(R.id.clv_item_image);
        TextView category_name = (TextView) view.getTag(R.id.txv_item_name);

        category_name.setText(item.getCategoryName());
        if (context.getSelectedPosition() != position) {
            holder.itemView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.white_background));
        } else {
            holder.itemView.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.background_light));
            selectedListItem = view;
        }
        if (position == 0) {
            // Position 0 always gets the bundled shopping-list icon, whatever its image path
            // holds.
            Glide.with(view.getContext()).load(context.getResources().getDrawable(R.drawable.ic_grocery_list))
                    .override(Target.SIZE_ORIGINAL).into(imageView);
        } else if (!TextUtils.isEmpty(item.getImagePath())) {
            Glide.with(view.getContext()).load(item.getImagePath())
                    .override(Target.SIZE_ORIGINAL).into(imageView);
        } else {
            // With no image path the pending load is cleared, so a recycled row doesn't keep an
            // old picture.
            Glide.with(view.getContext()).clear(imageView);
        }
        // The previously tracked row loses its color before this one gains it. Position and item
        // are the values captured when this row was bound.
        view.setOnClickListener(v->{
            if(selectedListItem != null)
                selectedListItem.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.white_background,null));

            view.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.background_light,null));
            if (position == 0) {
                context.onShoppingListCategorySelected();
            } else {
                context.onMainCategorySelected(item);
            }
            selectedListItem = view;
            // The clicked position is reported after the category callback, for both kinds of
            // entry.
            context.onInitialCategorySelected(position);
            // The analytics event is sent only for the shopping-list entry, with the row's
            // category name in its bundle.
            if (position == 0) {
                bundle = new Bundle();
                bundle.putString("grocery_details", "groc_details_side_catgeory");
                bundle.putString("Category_Name", item.getCategoryName());
                mFirebaseAnalytics.logEvent("groc_details_side_catgeory", bundle);
            }
        });
    }
}
