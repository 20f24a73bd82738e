/*
 * Fills a discounted-restaurant card from DiscountRestaurantData. It uses the same layout and the
 * same rules as the featured-restaurant card: image, name, rating, cuisine, distance, an integer
 * offer badge and a rating block shown for positive ratings. Child views are tagged in createView
 * and read back by id in bindData. A tap passes the data object to the activity's
 * onOfferRestaurantClicked.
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
import com.lorrovia.androidapp.models.home.DiscountRestaurantData;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeOfferRestaurantViewManager implements ItemViewManager<DiscountRestaurantData, View, HomeNewActivity> {


    /**
     * The set of tagged ids has to match the casts made in bindData. A child of a different type
     * would throw ClassCastException on bind.
     */
    public View createView(Context mContext, ViewGroup layout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_home_rest_item, layout, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_rest_name, view.findViewById(R.id.txv_rest_name));
        view.setTag(R.id.txv_res_rating, view.findViewById(R.id.txv_res_rating));
        view.setTag(R.id.txv_offer, view.findViewById(R.id.txv_offer));
        view.setTag(R.id.txv_rest_cuisine, view.findViewById(R.id.txv_rest_cuisine));
        view.setTag(R.id.layout_rating,view.findViewById(R.id.layout_rating));
        view.setTag(R.id.rest_distance,view.findViewById(R.id.rest_distance));
        return view;

    }

    public void bindData(View view, DiscountRestaurantData discountRestaurantData, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txv_restName = (TextView)view.getTag(R.id.txv_rest_name);
        TextView txv_res_rating = (TextView)view.getTag(R.id.txv_res_rating);
        TextView txv_offer = (TextView)view.getTag(R.id.txv_offer);
        TextView txv_rest_cuisine = (TextView)view.getTag(R.id.txv_rest_cuisine);
        LinearLayout layout_rating = (LinearLayout)view.getTag(R.id.layout_rating);
        TextView txv_distance = (TextView)view.getTag(R.id.rest_distance);
        // getImagePath() must not be null. An empty path clears the image.
        if (!discountRestaurantData.getImagePath().equalsIgnoreCase("")) {
            // A non-empty string is handed to the drawee to load. The null in the other branch
            // drops any image from a previous binding.
            imageView.setImageURI(discountRestaurantData.getImagePath());
        } else {
            imageView.setImageURI((String) null);
        }
        txv_restName.setText(discountRestaurantData.getRestaurantName());
        txv_res_rating.setText(discountRestaurantData.getRatings());
        txv_rest_cuisine.setText(discountRestaurantData.getCuisine());
        // The raw distance text is shown with " km" appended, for example "1.8 km".
        txv_distance.setText(discountRestaurantData.getRestDistance()+" km");

        // Only "0" exactly makes the distance INVISIBLE, and any other text is shown.
        if (discountRestaurantData.getRestDistance().equalsIgnoreCase("0")){
            txv_distance.setVisibility(View.INVISIBLE);
        }else {
            txv_distance.setVisibility(View.VISIBLE);
        }
        // The offer must be whole-number text for parseInt, or the bind throws. "25" becomes "25%
        // " with "off" on a second line, and 0 or a negative number removes the badge with GONE.
        if (Integer.parseInt(discountRestaurantData.getOffer()) > 0) {
            txv_offer.setText(discountRestaurantData.getOffer()+"% \noff");
            txv_offer.setVisibility(View.VISIBLE);
        } else {
            txv_offer.setVisibility(View.GONE);
        }

        // Each range here ends in VISIBLE, so the rating block appears for any rating above 0. A
        // rating of 0, a negative number or NaN hides it. getRatings() must be parseable by
        // parseDouble.
        double rating = Double.parseDouble(discountRestaurantData.getRatings());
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

            // The listener captures this bind's discountRestaurantData, and that object is what
            // onOfferRestaurantClicked receives.
            view.setOnClickListener(clicked -> {
                contextActivity.onOfferRestaurantClicked(discountRestaurantData);
            });

    }
}
