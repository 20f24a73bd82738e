/*
 * Shows a restaurant's details as one scrolling view and forwards its taps to a single listener.
 * Every constructor inflates the same layout into the view and wires each tappable child to this
 * view's onClick. setData fills texts, icons and thumbnails from a RestaurantDetail and hides
 * sections that have no data. onClick maps the tapped child's id to one RestaurantInfoListener
 * callback and does nothing until setRestaurantInfoListener has been called.
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.Restaurant;
import com.lorrovia.androidapp.models.RestaurantDetail;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class RestaurantInfoView extends ScrollView implements View.OnClickListener {

    private SimpleDraweeView mImvRestaurant;
    private TextView mTxvName;
    private TextView mTxvLocated;
    private TextView mTxvCuisine;
    private TextView mTxvMinOrderCost;
    private TextView mTxvDeliveryTime;
    private TextView mTxvOpenStatus;
    private TextView mTxvAddress;
    private TextView mTxvFacilities;
    private TextView mTxvFoodType;
    private TextView mTxvServices;
    private TextView mTxvPayCash;
    private TextView mTxvPayCreditCardOnline;
    private TextView mTxvPayCreditCard;
    private TextView mTxvPayEEP;

    private TextView mTxvImagesLabel;
    private LinearLayout mLayoutImages;
    private LinearLayout mLowerImageLayout;
    /**
     * Eight fixed thumbnail slots, filled in order by setData and reported as indices 0 to 7 by
     * onClick.
     */
    private SimpleDraweeView mImage1;
    private SimpleDraweeView mImage2;
    private SimpleDraweeView mImage3;
    private SimpleDraweeView mImage4;
    private SimpleDraweeView mImage5;
    private SimpleDraweeView mImage6;
    private SimpleDraweeView mImage7;
    private SimpleDraweeView mImage8;
    /**
     * Shows how many images go beyond the eight slots.
     */
    private TextView mTxvImageOverlay;
    private MaterialCardView mViewTimings;
    private MaterialCardView mViewLocations;
    private MaterialCardView mViewBranches;
    private ImageButton mImgBtnCall;
    private ImageButton mImgBtnFav;
    private TextView mTxvAddressText;
    private LinearLayout mLlAddress;
    private FlowLayout mFlRestPayment;


    /**
     * Null until setRestaurantInfoListener is called; onClick ignores every tap while it is null.
     */
    private RestaurantInfoListener mRestaurantInfoListener;

    /**
     * One callback per tappable child; each tap sends exactly one of them.
     */
    public interface RestaurantInfoListener {
        void onTimingsClick();
        void onDeliveryLocationsClick();
        void onBranchesClick();
        void onCallClick();
        void onFavClick();
        void onNavigateClick();
        /**
         * The index is the zero-based slot number, which equals the position in
         * RestaurantDetail.images for every slot that holds an image.
         */
        void onImageClick(int index);
    }

    /**
     * All three constructors run init, so a view built in code and one inflated from XML get the
     * same children and listeners.
     */
    public RestaurantInfoView(Context context) {
        super(context);
        init(context);
    }

    public RestaurantInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RestaurantInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this ScrollView and
        // findViewById below finds them; a ScrollView takes one direct child, so the layout needs
        // a single root.
        inflater.inflate(R.layout.ui_restaurant_info, this, true);

        mImvRestaurant = findViewById(R.id.imv_restaurant);
        mTxvName = findViewById(R.id.txv_restaurant_name);
        mTxvLocated = findViewById(R.id.txv_restaurant_location);
        mTxvCuisine = findViewById(R.id.txv_restaurant_cuisine);
        mTxvMinOrderCost = findViewById(R.id.txv_min_order_cost);
        mTxvDeliveryTime = findViewById(R.id.txv_delivery_time);
        mTxvOpenStatus = findViewById(R.id.txv_open_status);
        mTxvFoodType = findViewById(R.id.txv_food_type);
        mTxvServices = findViewById(R.id.txv_restaurant_services);
        mTxvPayCash = findViewById(R.id.txv_pay_cash);
        mTxvPayCreditCardOnline = findViewById(R.id.txv_pay_credit_card_online);
        mTxvPayCreditCard = findViewById(R.id.txv_pay_credit_card);
        mTxvPayEEP = findViewById(R.id.txv_pay_epp);
        mTxvAddress = findViewById(R.id.txv_restaurant_address);
        mTxvFacilities = findViewById(R.id.txv_restaurant_facilities);
        mTxvImagesLabel = findViewById(R.id.txv_images_label);
        mLayoutImages = findViewById(R.id.layout_restaurant_images);
        mLowerImageLayout = findViewById(R.id.layout_lower_images);
        mImage1 = findViewById(R.id.imv_restaurant_1);
        mImage2 = findViewById(R.id.imv_restaurant_2);
        mImage3 = findViewById(R.id.imv_restaurant_3);
        mImage4 = findViewById(R.id.imv_restaurant_4);
        mImage5 = findViewById(R.id.imv_restaurant_5);
        mImage6 = findViewById(R.id.imv_restaurant_6);
        mImage7 = findViewById(R.id.imv_restaurant_7);
        mImage8 = findViewById(R.id.imv_restaurant_8);
        mTxvImageOverlay = findViewById(R.id.txv_img_overlay);
        mViewTimings = findViewById(R.id.view_restaurant_timings);
        mViewLocations = findViewById(R.id.view_restaurant_locations);
        mViewBranches = findViewById(R.id.view_restaurant_branches);
        mImgBtnCall = findViewById(R.id.img_btn_call);
        mImgBtnFav = findViewById(R.id.img_btn_fav);
        ImageButton mImgBtnNavigateMap = findViewById(R.id.img_btn_navigate_map);
        mTxvAddressText = findViewById(R.id.txv_address_text);
        mLlAddress = findViewById(R.id.ll_restaurant_address);
        mFlRestPayment = findViewById(R.id.fl_rest_payment);

        // Every tappable child shares this view as its listener; onClick tells them apart by view
        // id.
        mViewTimings.setOnClickListener(this);
        mViewLocations.setOnClickListener(this);
        mViewBranches.setOnClickListener(this);
        mImgBtnCall.setOnClickListener(this);
        mImgBtnFav.setOnClickListener(this);
        mImage1.setOnClickListener(this);
        mImage2.setOnClickListener(this);
        mImage3.setOnClickListener(this);
        mImage4.setOnClickListener(this);
        mImage5.setOnClickListener(this);
        mImage6.setOnClickListener(this);
        mImage7.setOnClickListener(this);
        mImage8.setOnClickListener(this);
        mImgBtnNavigateMap.setOnClickListener(this);
    }

    /**
     * Fills the view from one RestaurantDetail; data, its restaurant, restaurantMenu and
     * restaurantInfo, and restaurant.mPayMethods are used without null checks, while images,
     * timings, deliverLocations and branches may be null.
     */
    public void setData(RestaurantDetail data) {

        UiUtils.applyLayoutDirection(mFlRestPayment);

        // With no logo URL the image view keeps whatever it already shows.
        if(!TextUtils.isEmpty(data.restaurant.logoImageUrl)) {
            mImvRestaurant.setImageURI(Uri.parse(data.restaurant.logoImageUrl));
        }
        mTxvName.setText(data.restaurant.name);
        mTxvLocated.setText(data.restaurant.located);
        mTxvCuisine.setText(data.restaurant.cuisinesNames);
        // Both numbers are turned into text with String.valueOf and passed as the format argument
        // of their string resource.
        mTxvMinOrderCost.setText(getContext().getString(R.string.min_order_cost, String.valueOf(data.restaurantMenu.minOrderValue)));
        mTxvDeliveryTime.setText(getContext().getString(R.string.max_delivery_time, String.valueOf(data.restaurantMenu.maxDeliveryTime)));

        // TextUtils.isEmpty treats null and empty alike, so a missing address hides both the
        // address label and the address row.
        mTxvAddressText.setVisibility(TextUtils.isEmpty(data.restaurantInfo.address) ? View.GONE : View.VISIBLE);
        mLlAddress.setVisibility(TextUtils.isEmpty(data.restaurantInfo.address) ? View.GONE : View.VISIBLE);
        mTxvAddress.setText(data.restaurantInfo.address);
        mTxvFacilities.setText(data.restaurantInfo.facilities);

        // Both flags give the combined label, one flag gives its own label, and neither leaves the
        // food type text unchanged.
        if (data.restaurantInfo.isVeg && data.restaurantInfo.isNonVeg) {
            mTxvFoodType.setText(getContext().getString(R.string.veg_and_non_veg));
        } else if (data.restaurantInfo.isVeg) {
            mTxvFoodType.setText(getContext().getString(R.string.veg));
        } else if (data.restaurantInfo.isNonVeg) {
            mTxvFoodType.setText(getContext().getString(R.string.non_veg));
        }

        mTxvServices.setText(data.restaurantInfo.services);

        // Without a phone number the call button is hidden; with one, its visibility is not
        // touched here.
        if (TextUtils.isEmpty(data.restaurantInfo.phoneNo)) {
            mImgBtnCall.setVisibility(GONE);
        }

        // The open flag picks both the status text and its leading icon, placed at the start side
        // so it follows the layout direction.
        if (data.restaurant.open) {
            mTxvOpenStatus.setText(getContext().getString(R.string.open));
            mTxvOpenStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_open, 0, 0, 0);
        } else {
            mTxvOpenStatus.setText(getContext().getString(R.string.close));
            mTxvOpenStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_closed, 0, 0, 0);
        }
        Restaurant restaurant = data.restaurant;
        // Each payment label shows only when mPayMethods contains its PayMethod; for example a
        // list holding CASH and ONLINE shows the cash and online card labels and hides the other
        // two.
        mTxvPayCash.setVisibility(restaurant.mPayMethods.contains(PayMethod.CASH) ? View.VISIBLE : View.GONE);
        mTxvPayCreditCardOnline.setVisibility(restaurant.mPayMethods.contains(PayMethod.ONLINE) ? View.VISIBLE : View.GONE);
        mTxvPayCreditCard.setVisibility(restaurant.mPayMethods.contains(PayMethod.CREDIT_CARD) ? View.VISIBLE : View.GONE);
        mTxvPayEEP.setVisibility(restaurant.mPayMethods.contains(PayMethod.EAT_EASILY_POINTS) ? View.VISIBLE : View.GONE);

        // A null or empty image list hides the images label and the whole image block.
        if (data.images == null || data.images.isEmpty()) {
            mTxvImagesLabel.setVisibility(GONE);
            mLayoutImages.setVisibility(GONE);
        } else {
            // The list order matches the slot order, so index i here is image i and click index i.
            List<SimpleDraweeView> mImageViewList = new ArrayList<>();
            mImageViewList.add(mImage1);
            mImageViewList.add(mImage2);
            mImageViewList.add(mImage3);
            mImageViewList.add(mImage4);
            mImageViewList.add(mImage5);
            mImageViewList.add(mImage6);
            mImageViewList.add(mImage7);
            mImageViewList.add(mImage8);
            final int MAX_IMAGES = 8;
            // Slots past the image count become INVISIBLE, not GONE, so they keep their space in
            // the row; for example 3 images fill slots 0 to 2 and blank slots 3 to 7.
            for (int i = 0; i < MAX_IMAGES; i++) {
                if (i < data.images.size()) {
                    mImageViewList.get(i).setImageURI(Uri.parse(data.images.get(i).thumbUrl));
                } else {
                    mImageViewList.get(i).setVisibility(INVISIBLE);
                }
            }
            // Up to 4 images hides the lower row; 5 to 8 keep both rows with no overlay change;
            // more than 8 shows an overlay counting the rest, so 11 images show "+3".
            if (data.images.size() <= 4) {
                mLowerImageLayout.setVisibility(View.GONE);
            } else if (data.images.size() > 8) {
                mTxvImageOverlay.setVisibility(View.VISIBLE);
                final String more = "+" + (data.images.size() - 8);
                mTxvImageOverlay.setText(more);
            }
        }


        // The timings, delivery location and branch cards are each hidden when their list is null
        // or empty, which also removes their tap target.
        if (data.timings == null || data.timings.isEmpty()) {
            mViewTimings.setVisibility(View.GONE);
        }
        if (data.deliverLocations == null || data.deliverLocations.isEmpty()) {
            mViewLocations.setVisibility(View.GONE);
        }

        if (data.branches == null || data.branches.isEmpty()) {
            mViewBranches.setVisibility(View.GONE);
        }

        // The favourite flag picks the filled or outline heart icon.
        if (data.restaurant.favorite) {
            mImgBtnFav.setImageResource(R.drawable.ic_fav_selected);
        } else {
            mImgBtnFav.setImageResource(R.drawable.ic_fav);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap handling off again.
     */
    public void setRestaurantInfoListener(RestaurantInfoListener restaurantInfoListener) {
        mRestaurantInfoListener = restaurantInfoListener;
    }

    @Override
    public void onClick(View view) {
        if (mRestaurantInfoListener == null) {
            return;
        }
        // Image slots 1 to 8 map to indices 0 to 7; any other id is ignored.
        switch (view.getId()) {
            case R.id.view_restaurant_timings:
                mRestaurantInfoListener.onTimingsClick();
                break;
            case R.id.view_restaurant_locations:
                mRestaurantInfoListener.onDeliveryLocationsClick();
                break;
            case R.id.view_restaurant_branches:
                mRestaurantInfoListener.onBranchesClick();
                break;
            case R.id.img_btn_call:
                mRestaurantInfoListener.onCallClick();
                break;
            case R.id.img_btn_fav:
                mRestaurantInfoListener.onFavClick();
                break;
            case R.id.img_btn_navigate_map:
                mRestaurantInfoListener.onNavigateClick();
                break;
            case R.id.imv_restaurant_1:
                mRestaurantInfoListener.onImageClick(0);
                break;
            case R.id.imv_restaurant_2:
                mRestaurantInfoListener.onImageClick(1);
                break;
            case R.id.imv_restaurant_3:
                mRestaurantInfoListener.onImageClick(2);
                break;
            case R.id.imv_restaurant_4:
                mRestaurantInfoListener.onImageClick(3);
                break;
            case R.id.imv_restaurant_5:
                mRestaurantInfoListener.onImageClick(4);
                break;
            case R.id.imv_restaurant_6:
                mRestaurantInfoListener.onImageClick(5);
                break;
            case R.id.imv_restaurant_7:
                mRestaurantInfoListener.onImageClick(6);
                break;
            case R.id.imv_restaurant_8:
                mRestaurantInfoListener.onImageClick(7);
                break;
            default:
                break;

        }
    }
}
