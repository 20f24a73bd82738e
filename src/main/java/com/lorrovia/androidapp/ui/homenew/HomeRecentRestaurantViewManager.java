/*
 * Fills a recent-order restaurant card from RecentOrderData. It sets the image, name and rating,
 * changes only the distance view's visibility, shows an offer badge that tolerates bad input, and
 * toggles the rating block. Unlike the other restaurant cards, it sets no cuisine or distance
 * text. Child views are tagged in createView and read back by id in bindData. A tap sends the data
 * object to onRecentRestaurantClicked.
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
import com.lorrovia.androidapp.models.home.RecentOrderData;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeRecentRestaurantViewManager implements ItemViewManager<RecentOrderData, View, HomeNewActivity> {


    /**
     * Cuisine and distance are still tagged, even though bindData leaves the cuisine view
     * untouched and only changes the distance view's visibility.
     */
    public View createView(Context mContext, ViewGroup layout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_home_rest_item, layout, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_rest_name, view.findViewById(R.id.txv_rest_name));
        view.setTag(R.id.txv_res_rating, view.findViewById(R.id.txv_res_rating));
        view.setTag(R.id.txv_offer, view.findViewById(R.id.txv_offer));
        view.setTag(R.id.txv_rest_cuisine, view.findViewById(R.id.txv_rest_cuisine));
        view.setTag(R.id.layout_rating, view.findViewById(R.id.layout_rating));
        view.setTag(R.id.rest_distance,view.findViewById(R.id.rest_distance));
        return view;

    }

    public void bindData(View view, RecentOrderData recentOrderData, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txv_restName = (TextView) view.getTag(R.id.txv_rest_name);
        TextView txv_res_rating = (TextView) view.getTag(R.id.txv_res_rating);
        TextView txv_offer = (TextView) view.getTag(R.id.txv_offer);
        TextView txv_rest_cuisine = (TextView) view.getTag(R.id.txv_rest_cuisine);
        LinearLayout layout_rating = (LinearLayout) view.getTag(R.id.layout_rating);
        TextView txv_distance = (TextView)view.getTag(R.id.rest_distance);
        // getImagePath() must not be null. An empty path clears the image.
        if (!recentOrderData.getImagePath().equalsIgnoreCase("")) {
            // Non-empty paths are loaded by the drawee. The null in the other branch clears a
            // picture left from an earlier binding.
            imageView.setImageURI(recentOrderData.getImagePath());
        } else {
            imageView.setImageURI((String) null);
        }
        txv_restName.setText(recentOrderData.getRestaurantName());
        txv_res_rating.setText(recentOrderData.getRatings());
        // Only the visibility changes here. The distance view keeps whatever text it already
        // holds, and the exact string "0" makes it INVISIBLE.
        if (recentOrderData.getRestDistance().equalsIgnoreCase("0")){
            txv_distance.setVisibility(View.INVISIBLE);
        }else {
            txv_distance.setVisibility(View.VISIBLE);
        }
        // For example, "10" shows as "10% " with "off" below it, and a decimal such as "12.5" is
        // shown too. Zero or less, and null, empty or unparseable text, hide the badge.
        double offer;
        try {
            offer = Double.parseDouble(recentOrderData.getOffer());
        } catch (NumberFormatException | NullPointerException e) {
            offer = 0;
        }
        if (offer > 0) {
            txv_offer.setText(recentOrderData.getOffer()+"% \noff");
            txv_offer.setVisibility(View.VISIBLE);
        } else {
            txv_offer.setVisibility(View.GONE);
        }

        // Unlike the offer, the rating is parsed without a guard, so null or non-numeric text
        // throws. Any value above 0, for example 3.8, shows the rating block, while 0, negatives
        // and NaN hide it.
        double rating = Double.parseDouble(recentOrderData.getRatings());
        if (rating <= 3 && rating> 0) {
            layout_rating.setVisibility(View.VISIBLE);
        }else if (rating > 3 && rating <= 3.5) {
            layout_rating.setVisibility(View.VISIBLE);
        }  else if (rating > 3.5 && rating <= 4) {
            layout_rating.setVisibility(View.VISIBLE);
        } else if (rating > 4 ){
            layout_rating.setVisibility(View.VISIBLE);
        } else {
            layout_rating.setVisibility(View.GONE);
        }

        // The click passes the RecentOrderData captured at this bind.
        view.setOnClickListener(clicked -> {
            contextActivity.onRecentRestaurantClicked(recentOrderData);
        });

    }
}
