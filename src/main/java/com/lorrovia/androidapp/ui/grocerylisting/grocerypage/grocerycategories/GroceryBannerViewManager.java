/*
 * Shows a grocery banner as a single tappable image. createView inflates the banner layout and
 * caches the image view as a tag. bindData loads the banner's image path through Glide, with a
 * placeholder drawable shown until loading finishes. Tapping the banner hands its data to the
 * activity's openBannerProducts.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;

public class GroceryBannerViewManager implements ItemViewManager<GroceryBannerData, View, GroceryCategoriesActivity> {
    /**
     * Factory method to create the view for the type internally
     * @param context
     *            The application {@link Context}. Can be used to create a
     *            {@link View}.**/


    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_banner, parent, false);
        // Cached under its own ID so bindData can read the ImageView back without a findViewById
        // lookup.
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));

        return view;
    }

    @Override
    public void bindData(View view, GroceryBannerData groceryBannerData,
                         int position, GroceryCategoriesActivity groceryStoreState,
                         Holder holder, BaseAdapter<GroceryCategoriesActivity> baseAdapter) {
        ImageView uriImageView = (ImageView) view.getTag(R.id.imv_banner);

        // Unlike the category row, this has no empty-path branch, so every bind starts a Glide
        // load for whatever getImagePath returns.
        Glide.with(view.getContext())
                .load(groceryBannerData.getImagePath())
                .placeholder(view.getContext().getResources().getDrawable(R.drawable.placeholder))
                .into(uriImageView);

        // The listener is replaced on each bind, so a recycled banner view always opens the banner
        // it currently displays.
        view.setOnClickListener(v ->
                groceryStoreState.openBannerProducts(groceryBannerData));
    }
}
