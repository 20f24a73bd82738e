/*
 * Creates and binds the featured-restaurant list item from FeaturedRestaurantData, in the shared
 * ui_home_rest_item layout. createView stores the child views as tags keyed by their ids, and
 * bindData reads them back to show the image, name, rating, cuisine, distance and offer. String
 * fields drive visibility through exact comparison or number parsing. Tapping the item passes the
 * data to onFeaturedRestaurantClicked on HomeNewActivity.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.home.FeaturedRestaurantData;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFeaturedRestaurantViewManager implements ItemViewManager<FeaturedRestaurantData, View, HomeNewActivity> {

    @Override
    public View createView(Context context, ViewGroup group) {
        View item = LayoutInflater.from(context)
                .inflate(R.layout.ui_home_rest_item, group, false);
        item.setTag(R.id.imv_banner, item.findViewById(R.id.imv_banner));
        item.setTag(R.id.txv_rest_name, item.findViewById(R.id.txv_rest_name));
        item.setTag(R.id.txv_res_rating, item.findViewById(R.id.txv_res_rating));
        item.setTag(R.id.txv_offer, item.findViewById(R.id.txv_offer));
        item.setTag(R.id.txv_rest_cuisine, item.findViewById(R.id.txv_rest_cuisine));
        item.setTag(R.id.layout_rating, item.findViewById(R.id.layout_rating));
        item.setTag(R.id.rest_distance, item.findViewById(R.id.rest_distance));
        return item;
    }

    @Override
    public void bindData(View view, FeaturedRestaurantData data, int position, HomeNewActivity dataAdapter, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        SimpleDraweeView imvBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txvRestName = (TextView) view.getTag(R.id.txv_rest_name);
        TextView txvRating = (TextView) view.getTag(R.id.txv_res_rating);
        TextView txvOffer = (TextView) view.getTag(R.id.txv_offer);
        TextView txvRestCuisine = (TextView) view.getTag(R.id.txv_rest_cuisine);
        TextView txvRestDistance = (TextView) view.getTag(R.id.rest_distance);
        LinearLayout layoutRating = (LinearLayout) view.getTag(R.id.layout_rating);

        // An empty image path clears the image; the path is not checked for null before
        // equalsIgnoreCase is called.
        if (!data.getImagePath().equalsIgnoreCase(""))
            imvBanner.setImageURI(data.getImagePath());
        else
            imvBanner.setImageURI((String) null);

        txvRestName.setText(data.getRestaurantName());

        txvRating.setText(data.getRatings());

        txvRestCuisine.setText(data.getCuisine());

        // The text is set before visibility is decided; for example, "1.2" becomes "1.2 km".
        txvRestDistance.setText(data.getRestDistance() + " km");

        // The check compares text exactly, so only "0" hides the distance, and INVISIBLE keeps its
        // space in the row.
        if (data.getRestDistance().equalsIgnoreCase("0")) {
            txvRestDistance.setVisibility(View.INVISIBLE);
        } else {
            txvRestDistance.setVisibility(View.VISIBLE);
        }

        // The offer must parse as an int, or a NumberFormatException is thrown. "20" shows as "20%
        // " with "off" on a second line, while 0 or below removes the badge.
        if (Integer.parseInt(data.getOffer()) > 0) {
            txvOffer.setText(data.getOffer() + "% \noff");
            txvOffer.setVisibility(View.VISIBLE);
        } else {
            txvOffer.setVisibility(View.GONE);
        }

        // The ratings text must parse as a double, or a NumberFormatException is thrown.
        double rating = Double.parseDouble(data.getRatings());

        // Every range above zero shows the rating layout; 0, negative values and NaN fall through
        // to GONE.
        if (rating <= 3f && rating > 0.0) {
            layoutRating.setVisibility(View.VISIBLE);
        } else if (rating > 3f && rating <= 3.5f) {
            layoutRating.setVisibility(View.VISIBLE);
        } else if (rating > 3.5f && rating <= 4f) {
            layoutRating.setVisibility(View.VISIBLE);
        } else if (rating > 4f) {

            layoutRating.setVisibility(View.VISIBLE);
        } else {
            layoutRating.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a click always reports the data bound last.
        view.setOnClickListener(v -> dataAdapter.onFeaturedRestaurantClicked(data));

    }
}
