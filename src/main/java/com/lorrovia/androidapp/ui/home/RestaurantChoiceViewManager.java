/*
 * Builds and fills the restaurant cards on the favourite-choice screen, with
 * FavouriteChoiceActivity as the listener. createView inflates the card and stores each child that
 * bindData needs as a tag under its own id. bindData reads those views back and uses the
 * restaurant's numeric strings to choose which view of each fee, minimum-order, offer and coupon
 * pair to show. It loads the logo through Glide with the small logo as thumbnail, greys the logo
 * out for closed restaurants, and hands card taps plus shared-element pairs to the activity.
 * Branches set visibility both ways because recycled rows would otherwise keep an earlier item's
 * state.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class RestaurantChoiceViewManager implements ItemViewManager<RestaurantData, View, FavouriteChoiceActivity> {
    /**
     * Rebuilt at the start of each bindData from the item's small logo and used only as the
     * thumbnail of that same bind's logo load. It is shared by all rows and holds just the most
     * recent request.
     */
    private RequestBuilder<Drawable> thumbnailRequest;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_view_manager_v2, parent, false);
        // Tags are keyed by the view's own id so bindData can cast them back without a tree
        // search. The view stored under each id must match the type it is cast to there.
        view.setTag(R.id.txv_res_name, view.findViewById(R.id.txv_res_name));
        view.setTag(R.id.txv_res_city, view.findViewById(R.id.txv_res_city));
        view.setTag(R.id.txv_res_cuisine, view.findViewById(R.id.txv_res_cuisine));
        view.setTag(R.id.txv_distance, view.findViewById(R.id.txv_distance));
        view.setTag(R.id.txv_min_order_cost, view.findViewById(R.id.txv_min_order_cost));
        view.setTag(R.id.txv_delivery_time, view.findViewById(R.id.txv_delivery_time));
        view.setTag(R.id.txv_pay_method, view.findViewById(R.id.txv_pay_method));
        view.setTag(R.id.layout_restaurant, view.findViewById(R.id.layout_restaurant));
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_rating, view.findViewById(R.id.txv_rating));
        view.setTag(R.id.layout_coupon, view.findViewById(R.id.layout_coupon));
        view.setTag(R.id.txv_coupon_text, view.findViewById(R.id.txv_coupon_text));
        view.setTag(R.id.layout_tracking, view.findViewById(R.id.layout_tracking));
        view.setTag(R.id.txv_offer, view.findViewById(R.id.txv_offer));
        view.setTag(R.id.txv_delivery_fee, view.findViewById(R.id.txv_delivery_fee));
        view.setTag(R.id.txv_distance, view.findViewById(R.id.txv_distance));
        view.setTag(R.id.card_del_fee, view.findViewById(R.id.card_del_fee));
        view.setTag(R.id.card_free_del, view.findViewById(R.id.card_free_del));
        view.setTag(R.id.card_min_order, view.findViewById(R.id.card_min_order));
        view.setTag(R.id.card_no_min, view.findViewById(R.id.card_no_min));
        view.setTag(R.id.img_open_close, view.findViewById(R.id.img_open_close));
        view.setTag(R.id.txv_open_close, view.findViewById(R.id.txv_open_close));
        view.setTag(R.id.layout_open_close, view.findViewById(R.id.layout_open_close));
        return view;
    }

    @Override
    public void bindData(View view, RestaurantData item, int position, FavouriteChoiceActivity activity, Holder holder, BaseAdapter<FavouriteChoiceActivity> adapter) {
        // Loaded on each bind and started at the end on the holder's item view, so every bind
        // plays the fall-down animation, including a rebind of a recycled row.
        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_fall_down);
        thumbnailRequest = Glide.with(view.getContext()).load(item.getLogoSmall()).centerCrop();
        TextView restName = (TextView) view.getTag(R.id.txv_res_name);
        TextView restCity = (TextView) view.getTag(R.id.txv_res_city);
        TextView restCuisine = (TextView) view.getTag(R.id.txv_res_cuisine);
        TextView minOrderCost = (TextView) view.getTag(R.id.txv_min_order_cost);

        TextView restRating = (TextView) view.getTag(R.id.txv_rating);
        TextView restDeliveryTime = (TextView) view.getTag(R.id.txv_delivery_time);
        TextView payMethod = (TextView) view.getTag(R.id.txv_pay_method);
        LinearLayout restLayout = (LinearLayout) view.getTag(R.id.layout_restaurant);
        ImageView bannerImage = (ImageView) view.getTag(R.id.imv_banner);
        LinearLayout couponLayout = (LinearLayout) view.getTag(R.id.layout_coupon);
        TextView coupon = (TextView) view.getTag(R.id.txv_coupon_text);
        TextView txvOffer = (TextView) view.getTag(R.id.txv_offer);
        TextView txvDeliveryFee = (TextView) view.getTag(R.id.txv_delivery_fee);
        TextView txvDistance = (TextView) view.getTag(R.id.txv_distance);
        TextView txvCloseOpen = (TextView) view.getTag(R.id.txv_open_close);
        GifImageView imgCloseOpen = (GifImageView) view.getTag(R.id.img_open_close);
        LinearLayout liveTracking = (LinearLayout) view.getTag(R.id.layout_tracking);
        LinearLayout openCloseLayout = (LinearLayout) view.getTag(R.id.layout_open_close);
        CardView cvDelFee = (CardView) view.getTag(R.id.card_del_fee);
        CardView cvFreeDelFee = (CardView) view.getTag(R.id.card_free_del);
        CardView cvMinOrder = (CardView) view.getTag(R.id.card_min_order);
        CardView cvNoMinOrder = (CardView) view.getTag(R.id.card_no_min);
        // The live tracking badge follows the item's flag. Hiding it explicitly keeps a recycled
        // row from showing an earlier restaurant's badge.
        if (item.isLiveTrack()) {
            liveTracking.setVisibility(View.VISIBLE);
        } else {
            liveTracking.setVisibility(View.GONE);
        }
        restName.setText(item.getName());
        restCity.setText(item.getLocated());
        restCuisine.setText(item.getCuisine());
        // The maximum delivery time is the format argument of the mins string.
        restDeliveryTime.setText(activity.getResources().getString(R.string.mins, item.getMaxTime()));
        restRating.setText(item.getRatings());
        txvCloseOpen.setText(item.getOpenCloseText());
        // The minimum order arrives as text and must parse as a number, or parseDouble throws
        // NumberFormatException. "25" shows the min-order card with 25 formatted through aed; "0"
        // or a negative value shows the no-minimum card instead.
        if(Double.parseDouble(item.getMinOrder())>0){
            cvMinOrder.setVisibility(View.VISIBLE);
            cvNoMinOrder.setVisibility(View.GONE);
            minOrderCost.setText(activity.getResources().getString(R.string.aed, item.getMinOrder()));
        }else {
            cvMinOrder.setVisibility(View.GONE);
            cvNoMinOrder.setVisibility(View.VISIBLE);
        }

        // The delivery fee follows the same pattern: a positive value shows the fee card with its
        // amount, and zero shows the free-delivery card.
        if(Double.parseDouble(item.getDeliveryFee())>0){
            cvFreeDelFee.setVisibility(View.GONE);
            cvDelFee.setVisibility(View.VISIBLE);
            txvDeliveryFee.setText(view.getContext().getResources().getString(R.string.aed, item.getDeliveryFee()));
        }else {
            cvFreeDelFee.setVisibility(View.VISIBLE);
            cvDelFee.setVisibility(View.GONE);
        }
        // This replaces the text set above. A rating of "4.2" is shown as is, while "0" becomes
        // the not_applicable string.
        if (Double.parseDouble(item.getRatings()) > 0) {
            restRating.setText(String.valueOf(item.getRatings()));
        } else {
            restRating.setText(view.getContext().getString(R.string.not_applicable));
        }
        // Offer and coupon together decide txvOffer. The store offer is written first, then a
        // positive coupon offer replaces the text and shows the coupon code. With offer "10" and
        // coupon "0" the badge shows 10 and the coupon row is hidden. With offer "10" and coupon
        // "15" the badge shows 15 and the coupon row is visible.
        if (Double.parseDouble(item.getOffer()) > 0) {
            txvOffer.setVisibility(View.VISIBLE);
            txvOffer.setText(view.getContext().getResources().getString(R.string.percent_off, item.getOffer()));
            couponLayout.setVisibility(View.GONE);
        } else {
            txvOffer.setVisibility(View.GONE);
        }
        if (Double.parseDouble(item.getCouponOffer()) > 0) {
            txvOffer.setVisibility(View.VISIBLE);
            txvOffer.setText(view.getContext().getResources().getString(R.string.percent_off, item.getCouponOffer()));
            coupon.setText(item.getCouponCode());
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
            // With no coupon, visibility falls back to the store offer, matching the branch above.
            if (Double.parseDouble(item.getOffer()) > 0) {
                txvOffer.setVisibility(View.VISIBLE);
            }else{
                txvOffer.setVisibility(View.GONE);
            }
        }

        // With an empty logo no load starts and any earlier request and image are cleared.
        if (!item.getLogo().equalsIgnoreCase("")) {
            // The small-logo request built above shows first. DiskCacheStrategy.ALL keeps both the
            // source and the transformed image on disk, and the logo is center-cropped before its
            // corners are rounded.
            Glide.with(view.getContext()).load(item.getLogo())
                    .thumbnail(thumbnailRequest)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(bannerImage);
        } else {
            Glide.with(view.getContext()).clear(bannerImage);
            bannerImage.setImageDrawable(null);
        }
        // A closed restaurant takes over the offer badge: its text becomes the closed string and
        // it is shown with a fixed tint, whatever the offer and coupon values were.
        if (!item.getOstatus()) {
            // Closed restaurant: show the logo in greyscale
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all colour from the logo through a colour filter.
            matrix.setSaturation(0);
            bannerImage.setColorFilter(new ColorMatrixColorFilter(matrix));
            txvOffer.setText(view.getContext().getResources().getString(R.string.closed));
            txvOffer.setVisibility(View.VISIBLE);
            txvOffer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff555555")));
            txvCloseOpen.setTextColor(view.getContext().getColor(R.color.checkout_background_green));
            imgCloseOpen.setImageResource(R.drawable.dot_animation_green);
        }else{
            // An open restaurant gets the open tint, its badge visibility is worked out again from
            // the two offers, and any greyscale filter a recycled row still carries from a closed
            // restaurant is cleared.
            txvOffer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28A745")));
            if(Double.parseDouble(item.getOffer())>0 || Double.parseDouble(item.getCouponOffer())>0){
                txvOffer.setVisibility(View.VISIBLE);
            }else {
                txvOffer.setVisibility(View.GONE);
            }
            bannerImage.clearColorFilter();
            txvCloseOpen.setTextColor(view.getContext().getColor(R.color.colorPrimary));
            imgCloseOpen.setImageResource(R.drawable.dot_animation);
        }
        // The open/close row follows its own flag, independent of ostatus, which only sets its
        // text colour and indicator drawable.
        if(item.isShowOpenCloseText()){
            openCloseLayout.setVisibility(View.VISIBLE);
        }else {
            openCloseLayout.setVisibility(View.GONE);
        }
        // The distance is compared as text, so only the exact string "0" hides it; "0.0" would
        // still be shown through the divider string.
        if(!item.getDistance().equalsIgnoreCase("0")) {
            txvDistance.setVisibility(View.VISIBLE);
           txvDistance.setText(view.getContext().getResources().getString(R.string.divider, item.getDistance()));
        }else{
            txvDistance.setVisibility(View.GONE);
           }
        // Each pair links a card view to a transition name. The list is built on each bind and
        // captured by the click lambda, so the activity receives the views of this row.
        Pair<View, String> imagePair = Pair.create(bannerImage, "rest_image");
        Pair<View, String> namePair = Pair.create(restName, "rest_name");
        Pair<View, String> locationPair = Pair.create(restCity, "rest_location");
        Pair<View, String> cuisinePair = Pair.create(restCuisine, "rest_cuisine");
        ArrayList<Pair<View, String>> pairs = new ArrayList<>();
        pairs.add(imagePair);
        pairs.add(namePair);
        pairs.add(locationPair);
        pairs.add(cuisinePair);


        restLayout.setOnClickListener(v->activity.onRestaurantClicked(item,pairs));

        holder.itemView.startAnimation(animation);
    }
}
