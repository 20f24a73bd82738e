/*
 * Fills a featured-restaurant card from FeaturedRestaurantData. It sets the image, name, rating,
 * cuisine, distance and offer badge, and decides whether the rating block is shown. createView
 * stores each child as a tag under its own id, and bindData reads those tags back. A tap hands the
 * whole data object to the activity's onFeaturedRestaurantClicked.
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

public class HomeNewRestaurantsViewManager implements ItemViewManager<FeaturedRestaurantData, View, HomeNewActivity> {


    /**
     * The ui_home_rest_item layout is the same one used by the offer and recent-order cards. Its
     * children are tagged here so bindData can reach them without another lookup.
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

    public void bindData(View view, FeaturedRestaurantData featuredRestaurantData, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txv_restName = (TextView)view.getTag(R.id.txv_rest_name);
        TextView txv_res_rating = (TextView)view.getTag(R.id.txv_res_rating);
        TextView txv_offer = (TextView)view.getTag(R.id.txv_offer);
        TextView txv_rest_cuisine = (TextView)view.getTag(R.id.txv_rest_cuisine);
        LinearLayout layout_rating = (LinearLayout)view.getTag(R.id.layout_rating);
        TextView txv_distance = (TextView)view.getTag(R.id.rest_distance);
        // getImagePath() must not be null. The image is set when the path is non-empty and cleared otherwise.
        if (!featuredRestaurantData.getImagePath().equalsIgnoreCase("")) {
            // SimpleDraweeView loads the image from the URI string. Passing null clears it, so a
            // reused card does not keep the previous restaurant's picture.
            imageView.setImageURI(featuredRestaurantData.getImagePath());
        } else {
            imageView.setImageURI((String) null);
        }
        txv_restName.setText(featuredRestaurantData.getRestaurantName());
        txv_res_rating.setText(featuredRestaurantData.getRatings());
        txv_rest_cuisine.setText(featuredRestaurantData.getCuisine());
        // The text is appended, not parsed, so "2.4" shows as "2.4 km".
        txv_distance.setText(featuredRestaurantData.getRestDistance()+" km");

            // Only the exact text "0" hides the distance. A value such as "0.0" stays visible as
            // "0.0 km". INVISIBLE keeps the space the view takes up.
            if (featuredRestaurantData.getRestDistance().equalsIgnoreCase("0")){
                txv_distance.setVisibility(View.INVISIBLE);
            }else {
                txv_distance.setVisibility(View.VISIBLE);
            }

        // Integer.parseInt requires whole-number text. For example, "20" shows as "20% " with
        // "off" on the next line, while "12.5", null or empty text throws.
        if (Integer.parseInt(featuredRestaurantData.getOffer()) > 0) {
            txv_offer.setText(featuredRestaurantData.getOffer() +"% \noff");
            txv_offer.setVisibility(View.VISIBLE);
        } else {
            txv_offer.setVisibility(View.GONE);
        }

        // Together these branches show the rating block for any rating above 0, for example 2.5,
        // 3.2 or 4.7. A rating of 0 or below, or NaN (which fails every comparison), falls to the
        // last branch and sets GONE. Text that is not a number throws from parseDouble.
        double rating = Double.parseDouble(featuredRestaurantData.getRatings());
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

        // The captured data object is handed to the activity, so the click refers to the
        // restaurant bound at that moment.
        view.setOnClickListener(clicked -> {
            contextActivity.onFeaturedRestaurantClicked(featuredRestaurantData);
        });

    }
}
