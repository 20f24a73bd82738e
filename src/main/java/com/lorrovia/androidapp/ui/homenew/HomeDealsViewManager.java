/*
 * Builds and fills a list item for a deal banner, reusing the restaurant item layout with a green
 * Deal badge in place of the rating. createView stores the banner and rating views as tags on the
 * root, so bindData can read them back without searching the view tree again.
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

public class HomeDealsViewManager implements ItemViewManager<GroceryBannerData, View, HomeNewActivity> {

    @Override
    public View createView(Context context, ViewGroup group) {
        View item = LayoutInflater.from(context)
                .inflate(R.layout.ui_home_rest_item, group, false);
        // Each tag key is the view's own id, and bindData reads the view back under that same key.
        item.setTag(R.id.imv_banner, item.findViewById(R.id.imv_banner));
        item.setTag(R.id.txv_res_rating, item.findViewById(R.id.txv_res_rating));
        return item;
    }

    @Override
    public void bindData(View view, GroceryBannerData data, int position, HomeNewActivity dataAdapter, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        ImageView imvBanner = (ImageView) view.getTag(R.id.imv_banner);
        TextView txvRating = (TextView) view.getTag(R.id.txv_res_rating);

        // The activity passed in as dataAdapter supplies the resources for the badge background.
        txvRating.setBackground(dataAdapter.getResources().getDrawable(R.drawable.bg_rounded_corner_dark_green));

        txvRating.setText("Deal");

        // The view is a SimpleDraweeView, whose setImageURI loads the deal's web image.
        imvBanner.setImageURI(Uri.parse(data.getImagePath()));

        view.setOnClickListener(v -> {

        });

    }
}
