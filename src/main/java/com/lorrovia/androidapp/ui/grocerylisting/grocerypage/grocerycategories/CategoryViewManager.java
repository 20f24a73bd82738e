/*
 * Shows one grocery main category as a tappable row with a name and an image. createView inflates
 * the row layout and stores its image and name child views as tags keyed by their own IDs.
 * bindData reads those tags back instead of searching the view tree on every bind, fills in the
 * name and image, and sends taps to the activity's openCategory.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories;

import android.content.Context;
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
import com.facebook.drawee.view.SimpleDraweeView;

public class CategoryViewManager implements ItemViewManager<GroceryMainCategoryData, View, GroceryCategoriesActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_category_item_view, parent, false);
        // Each child is stored under its own view ID, so bindData can fetch and cast it directly;
        // the keys must match the IDs read back in bindData.
        view.setTag(R.id.imv_category, view.findViewById(R.id.imv_category));
        view.setTag(R.id.txv_category_name, view.findViewById(R.id.txv_category_name));
        return view;
    }

    @Override
    public void bindData(View view, final GroceryMainCategoryData groceryObject,
                         final int position, final GroceryCategoriesActivity listinState,
                         Holder holderInstance, final BaseAdapter<GroceryCategoriesActivity> adapter) {
        SimpleDraweeView uriImageView = (SimpleDraweeView) view.getTag(R.id.imv_category);
        TextView txvCategroyName = (TextView) view.getTag(R.id.txv_category_name);

        txvCategroyName.setText(groceryObject.getCategoryName());
        // Clearing the image when the path is null or empty matters because a recycled row could
        // otherwise keep showing the previous category's image.
        if (!TextUtils.isEmpty(groceryObject.getImagePath())) {
            Glide.with(view.getContext())
                    .load(groceryObject.getImagePath())
                    .override(Target.SIZE_ORIGINAL)
                    .into(uriImageView);
        } else {
            Glide.with(view.getContext()).clear(uriImageView);
        }

        // The listener is replaced on every bind, so it always captures the item and adapter
        // position this view is currently showing.
        view.setOnClickListener(v ->listinState.openCategory(groceryObject,position));

    }

}
