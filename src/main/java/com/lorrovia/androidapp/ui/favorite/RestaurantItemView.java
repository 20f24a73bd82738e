/*
 * Shows one restaurant as a list row and routes taps on it to a RestItemListener. Every
 * constructor calls init, which inflates the row layout into this vertical LinearLayout and looks
 * up its child views once into fields. setData then fills those fields from a RestaurantData. It
 * parses the numeric strings to choose which cards, badges and texts are visible, loads the logo,
 * greys it when the restaurant is closed, and sets a click listener carrying views paired with
 * transition names. Because rows are recycled, the checks in setData set visibility in both
 * branches, so what an earlier restaurant showed does not linger.
 */
package com.lorrovia.androidapp.ui.favorite;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class RestaurantItemView extends LinearLayout {
    TextView mTxvTotalRest;
    TextView mTxvRestName;
    TextView mTxvRestLocation;
    TextView mTxvCuisine;
    TextView mTxvOffer;
    TextView mDistance;
    TextView mTxvRatings;
    LinearLayout mLayoutLiveTrack;
    TextView mTxvStatusClosed;
    TextView mTxvMinOrder;
    ImageView mImvFilter;
    ImageView mImvSearch;
    TextView mTxvDelTime;
    TextView mTxvDelFee;
    TextView mTxvPayMethod;
    LinearLayout mLayoutRestaurant;
    LinearLayout mLayoutRestaurantName;
    ImageView mImvImage;
    LinearLayout mLayoutCoupon;
    TextView mTxvCouponText;
    CardView mCardDelFee;
    CardView mCardFreeDel;
    CardView mCardNoMin;
    CardView mCardMinOrder;
    GifImageView mImgOpenClose;
    LinearLayout mLayoutOpenClose;
    TextView mTxvOpenCloseText;

    TextView mTxvDeals;
    TextView mTxvDeliveryFeeText;
    TextView mTxvMinOrderText;

    public RestaurantItemView(Context context) {
        super(context);
        init(context);
    }

    public RestaurantItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RestaurantItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this LinearLayout,
     * so the findViewById calls below search them. The layout params ask for full width and
     * content height.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(R.layout.ui_restaurant_view_manager_v2, this, true);
        mTxvTotalRest = findViewById(R.id.total_restaurant);
        mTxvRestName = findViewById(R.id.txv_res_name);
        mTxvRestLocation = findViewById(R.id.txv_res_city);
        mTxvCuisine = findViewById(R.id.txv_res_cuisine);
        mTxvOffer = findViewById(R.id.txv_offer);
        mDistance = findViewById(R.id.txv_distance);
        mTxvRatings = findViewById(R.id.txv_rating);
        mTxvStatusClosed = findViewById(R.id.txv_status_close);
        mLayoutLiveTrack = findViewById(R.id.layout_tracking);
        mTxvMinOrder = findViewById(R.id.txv_min_order_cost);
        mTxvDelTime = findViewById(R.id.txv_delivery_time);
        mTxvDelFee = findViewById(R.id.txv_delivery_fee);
        mTxvPayMethod = findViewById(R.id.txv_pay_method);
        mLayoutRestaurant = findViewById(R.id.layout_restaurant);
        mLayoutRestaurantName = findViewById(R.id.layout_rest_name);
        mImvImage = findViewById(R.id.imv_banner);
        mLayoutCoupon = findViewById(R.id.layout_coupon);
        mTxvCouponText = findViewById(R.id.txv_coupon_text);
        mCardDelFee = findViewById(R.id.card_del_fee);
        mCardFreeDel = findViewById(R.id.card_free_del);
        mCardMinOrder = findViewById(R.id.card_min_order);
        mCardNoMin = findViewById(R.id.card_no_min);
        mTxvOpenCloseText = findViewById(R.id.txv_open_close);
        mImgOpenClose = findViewById(R.id.img_open_close);
        mLayoutOpenClose = findViewById(R.id.layout_open_close);
    }

    /**
     * Fills the row from restaurant and sets the tap listener on view, which RestItemViewManager
     * passes as this same row. Ratings, delivery fee, minimum order, offer and coupon offer must
     * be numeric strings, since Double.parseDouble throws on anything else. Logo and distance must
     * be non-null, because equalsIgnoreCase is called on them.
     */
    public void setData(RestaurantData restaurant, RestItemListener actionListener, RestaurantItemView view) {

        if (restaurant.isLiveTrack()) {
            mLayoutLiveTrack.setVisibility(VISIBLE);
        } else {
            mLayoutLiveTrack.setVisibility(GONE);
        }

        // A rating of "4.5" is shown as it is. "0", or any value not above zero, shows the
        // not-applicable string instead.
        if(Double.parseDouble(restaurant.getRatings()) > Double.parseDouble("0")) {
            mTxvRatings.setText(String.valueOf(restaurant.getRatings()));
        }
        else {
            mTxvRatings.setText(getContext().getResources().getString(R.string.not_applicable));
        }

        mTxvCuisine.setText(restaurant.getCuisine());
        mTxvRestLocation.setText(restaurant.getLocated());
        mTxvRestName.setText(restaurant.getName());
        mTxvOpenCloseText.setText(restaurant.getOpenCloseText());

        // A fee of "5" hides the free-delivery card and shows the fee card with "5" formatted into
        // the aed string. A fee of "0" or "0.00" shows only the free-delivery card.
        if(Double.parseDouble(restaurant.getDeliveryFee()) > 0.0) {
            mCardFreeDel.setVisibility(View.GONE);
            mCardDelFee.setVisibility(View.VISIBLE);
            mTxvDelFee.setText(getContext().getResources().getString(R.string.aed,restaurant.getDeliveryFee()));
        }
        else {
            mCardFreeDel.setVisibility(View.VISIBLE);
            mCardDelFee.setVisibility(View.GONE);
        }

        mTxvDelTime.setText(getContext().getResources().getString(R.string.mins,restaurant.getMaxTime()));

        // Same choice for the minimum order: a value above zero shows the amount card, otherwise
        // the no-minimum card is shown.
        if(Double.parseDouble(restaurant.getMinOrder()) > 0.0) {
            mCardMinOrder.setVisibility(View.VISIBLE);
            mCardNoMin.setVisibility(View.GONE);
            mTxvMinOrder.setText(getContext().getResources().getString(R.string.aed,restaurant.getMinOrder()));
        }
        else {
            mCardMinOrder.setVisibility(View.GONE);
            mCardNoMin.setVisibility(View.VISIBLE);
        }

        // The offer badge and the coupon layout are set in two passes, and the second wins when a
        // coupon offer is above zero. With offer "10" and coupon "0", the badge gets "10" through
        // percent_off and the coupon row is hidden. With offer "10" and coupon "15", the badge
        // text becomes "15" through percent_off and the coupon code row shows. With both at "0",
        // the badge and the coupon row are hidden.
        if(Double.parseDouble(restaurant.getOffer()) > 0.0) {
            mTxvOffer.setVisibility(View.VISIBLE);
            mTxvOffer.setText(getContext().getResources().getString(R.string.percent_off,restaurant.getOffer()));
            mLayoutCoupon.setVisibility(View.GONE);
        }
        else {
            mTxvOffer.setVisibility(View.GONE);
        }

        if(Double.parseDouble(restaurant.getCouponOffer()) > 0.0) {
            mTxvOffer.setVisibility(View.VISIBLE);
            mTxvOffer.setText(getContext().getResources().getString(R.string.percent_off,restaurant.getCouponOffer()));
            mTxvCouponText.setText(restaurant.getCouponCode());
            mLayoutCoupon.setVisibility(View.VISIBLE);
        }
        else {
            mLayoutCoupon.setVisibility(View.GONE);
            if(Double.parseDouble(restaurant.getOffer()) > 0.0) {
                mTxvOffer.setVisibility(View.VISIBLE);
            }
            else {
                mTxvOffer.setVisibility(View.GONE);
            }
        }


        // An empty logo skips loading and clears mImvImage. thumbnail(0.1f) shows a
        // preview at 10% size first. The RoundedCorners radius of 22 is in pixels.
        if (!restaurant.getLogo().equalsIgnoreCase("")) {

            Glide.with(getContext())
                    .load(restaurant.getLogo())
                    .thumbnail(0.1f)
                    .apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(22)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImvImage);
        }
        else {
            // Clearing cancels any load this row started for an earlier restaurant, so that logo
            // cannot arrive after the image is emptied.
            Glide.with(getContext()).clear(mImvImage);
            mImvImage.setImageDrawable(null);
        }

        // A closed restaurant (getOstatus false) gets a fully desaturated, greyscale logo and a
        // grey badge. That badge always shows the closed text, replacing any offer text set above.
        if(!restaurant.getOstatus()) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

            mImvImage.setColorFilter(filter);
            mTxvOffer.setText(getContext().getResources().getString(R.string.closed));
            mTxvOffer.setVisibility(View.VISIBLE);

            mTxvOffer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff555555")));
            mTxvOpenCloseText.setTextColor(getContext().getColor(R.color.checkout_background_green));
            mImgOpenClose.setImageResource(R.drawable.dot_animation_green);


        }
        else {
            // Open rows restore the green badge tint and clear the greyscale filter, so a row
            // recycled from a closed restaurant is not left grey. The badge shows only when offer
            // or coupon offer is above zero.
            mTxvOffer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28A745")));
            if((Double.parseDouble(restaurant.getOffer()) > 0.0 || Double.parseDouble(restaurant.getCouponOffer()) > 0.0)) {
                mTxvOffer.setVisibility(View.VISIBLE);
            }
            else {
                mTxvOffer.setVisibility(View.GONE);
            }
            mImvImage.clearColorFilter();
            mTxvOpenCloseText.setTextColor(getContext().getColor(R.color.colorPrimary));
            mImgOpenClose.setImageResource(R.drawable.dot_animation);
        }

        if(restaurant.isShowOpenCloseText()) {
            mLayoutOpenClose.setVisibility(View.VISIBLE);
        }
        else {
            mLayoutOpenClose.setVisibility(View.GONE);
        }

        // The distance is compared as text, so only exactly "0" hides it. A value such as "0.0" or
        // "1.2" is shown through the divider string.
        if(!restaurant.getDistance().equalsIgnoreCase("0")) {
            mDistance.setVisibility(View.VISIBLE);
            mDistance.setText(getContext().getResources().getString(R.string.divider,restaurant.getDistance()));
        }
        else {
            mDistance.setVisibility(View.GONE);
        }

        // The logo, name, location and cuisine views go to the listener paired with these
        // transition names. Both the list and the lambda capture this restaurant, so every bind
        // replaces the listener with one for the current data. A null listener makes taps do
        // nothing.
        Pair<View, String> pairImage = Pair.create((View) mImvImage, "rest_image");
        Pair<View, String> pairName = Pair.create((View) mTxvRestName, "rest_name");
        Pair<View, String> pairLocation = Pair.create((View) mTxvRestLocation, "rest_location");
        Pair<View, String> pairCuisine = Pair.create((View) mTxvCuisine, "rest_cuisine");

        ArrayList<Pair<View, String>> pair = new ArrayList<>();

        pair.add(pairImage);
        pair.add(pairName);
        pair.add(pairLocation);
        pair.add(pairCuisine);

        view.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onRestaurantClicked(restaurant, pair);
            }
        });

    }
}
