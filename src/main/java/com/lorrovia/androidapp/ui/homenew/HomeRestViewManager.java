/*
 * Fills a restaurant-style card without using any data from its GroceryBannerData. It hides the
 * rating text and always shows the same fixed image URI. createView tags only the two children
 * that bindData reads back. The click listener does nothing when tapped.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;

public class HomeRestViewManager implements ItemViewManager<GroceryBannerData, View, HomeNewActivity> {

    @Override
    public View createView(Context context, ViewGroup layout) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_home_rest_item, layout, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_res_rating, view.findViewById(R.id.txv_res_rating));

        return view;

    }

    @Override
    public void bindData(View view, GroceryBannerData profileData, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        ImageView imageView = (ImageView) view.getTag(R.id.imv_banner);
        TextView txv_res_rating = (TextView)view.getTag(R.id.txv_res_rating);
        // The rating view is set to GONE on every bind, so it never shows on this card.
        txv_res_rating.setVisibility(View.GONE);
        // Every position gets this same URI, so all cards show the same picture whatever item they
        // are bound to.
        imageView.setImageURI(Uri.parse("https://cdn.sample-host.example/restaurants/profile/app/400X300/69.jpg"));

        // Setting even an empty listener makes the view clickable, but a tap triggers no action.
        view.setOnClickListener(clicked -> {

        });

    }

}
