/*
 * Renders one sponsored restaurant offer row for the restaurant list adapter. createView inflates
 * the row and stores each child view as a tag on the root under that child's own id. bindData
 * reads those tags back, so it must only receive views made by createView. It then fills the
 * texts, colours the rating badge by numeric band and sends row clicks to the listener's
 * onDiscountClick with the bound offer.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.facebook.drawee.view.SimpleDraweeView;

public class RestaurantSponsoredViewManager implements ItemViewManager<OffersData, View, RestaurantListAdapter.AdapterInteractionListener> {

    @Override
    public View createView(Context context, ViewGroup group) {
        // Passing attachToRoot false uses the parent for layout params but leaves adding the row
        // to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_rest_offers, group, false);
        // Caching children as tags keyed by their own resource ids spares a findViewById lookup on
        // every later bind of a recycled row.
        view.setTag(R.id.imv_restaurant_image, view.findViewById(R.id.imv_restaurant_image));
        view.setTag(R.id.txv_res_name, view.findViewById(R.id.txv_res_name));
        view.setTag(R.id.txv_res_city, view.findViewById(R.id.txv_res_city));
        view.setTag(R.id.txv_res_discount, view.findViewById(R.id.txv_res_discount));
        view.setTag(R.id.txv_res_cuisine, view.findViewById(R.id.txv_res_cuisine));
        view.setTag(R.id.txv_res_rating, view.findViewById(R.id.txv_res_rating));
        view.setTag(R.id.layout_offer_view, view.findViewById(R.id.layout_offer_view));
        view.setTag(R.id.imv_restaurant_offer, view.findViewById(R.id.imv_restaurant_offer));
        return view;
    }

    @Override
    public void bindData(View view, final OffersData data, int position, RestaurantListAdapter.AdapterInteractionListener state, Holder holder, BaseAdapter<RestaurantListAdapter.AdapterInteractionListener> adapter) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_restaurant_image);
        TextView txvResName = (TextView) view.getTag(R.id.txv_res_name);
        TextView txvResCity = (TextView) view.getTag(R.id.txv_res_city);
        TextView txvResCuisine = (TextView) view.getTag(R.id.txv_res_discount);
        // The view fetched under the txv_res_cuisine key is the one that receives the cuisine name
        // below.
        TextView txvResDeliveryTime = (TextView) view.getTag(R.id.txv_res_cuisine);
        TextView txvRestRating = (TextView) view.getTag(R.id.txv_res_rating);
        LinearLayout layoutOfferView = (LinearLayout) view.getTag(R.id.layout_offer_view);
        // The offer view is cast to TextView because the offer is shown as text, for example an
        // offer of 20 becomes "20%".
        TextView imvRestOffer = (TextView) view.getTag(R.id.imv_restaurant_offer);
        txvResDeliveryTime.setVisibility(View.VISIBLE);
        imvRestOffer.setText(data.getOffer() + "%");
        // Double.parseDouble throws on a null or non-numeric string, so every bound offer needs a
        // numeric ratings value.
        double ratings = Double.parseDouble(data.getRatings());
        // The bands are (0,3] orange, (3,3.5] yellow, (3.5,4] light green and above 4 dark green.
        // Zero, negatives and NaN match none of them and hide the badge. For example "3.5" picks
        // yellow and "3.6" picks light green.
        if (ratings <= 3 && ratings > 0){
            txvRestRating.setVisibility(View.VISIBLE);
            txvRestRating.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.bg_rating_orange, null));
        }
        else if (ratings > 3 && ratings <= 3.5){
            txvRestRating.setVisibility(View.VISIBLE);
            txvRestRating.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.bg_rating_yellow, null));
        }
        else if (ratings > 3.5 && ratings <= 4){
            txvRestRating.setVisibility(View.VISIBLE);
            txvRestRating.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.bg_rating_light_green, null));
        }
        else if (ratings > 4){
            txvRestRating.setVisibility(View.VISIBLE);
            txvRestRating.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.bg_rating_dark_green, null));
        }
        else
            txvRestRating.setVisibility(View.GONE);
        // The raw string is shown rather than the parsed number, so "4.0" stays "4.0" on screen.
        txvRestRating.setText(data.getRatings());
        txvResName.setText(data.getRestaurantName());
        txvResCity.setText(data.getLocationName());
        txvResDeliveryTime.setText(data.getCuisineName());
        // The listener is replaced on every bind, so a recycled row reports the offer it currently
        // shows.
        view.setOnClickListener(v -> state.onDiscountClick(data));
    }
}
