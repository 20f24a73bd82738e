/*
 * Builds and binds list rows for restaurant branches. createView inflates the row and caches its
 * children as tags keyed by their ids; bindData reads them back, greys out closed branches, loads
 * the banner through Glide with rounded corners, and fills offer, name, city, cuisine, rating and
 * distance. Rating, coordinates and distance arrive as strings and are parsed on every bind.
 * Tapping the row passes the branch to the BranchClickInterface.
 */
package com.lorrovia.androidapp.ui.codehome;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;

public class BranchesViewManager implements ItemViewManager<CodeBranch, View, BranchClickInterface> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_branches_view_item, viewGroup, false);

        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_res_rating, view.findViewById(R.id.txv_res_rating));
        view.setTag(R.id.txv_offer, view.findViewById(R.id.txv_offer));
        view.setTag(R.id.txv_res_name, view.findViewById(R.id.txv_res_name));
        view.setTag(R.id.txv_res_city, view.findViewById(R.id.txv_res_city));
        view.setTag(R.id.txv_res_cuisine, view.findViewById(R.id.txv_res_cuisine));
        view.setTag(R.id.txv_distance, view.findViewById(R.id.txv_distance));
        view.setTag(R.id.img_buy1_get1, view.findViewById(R.id.img_buy1_get1));
        view.setTag(R.id.img_discount, view.findViewById(R.id.img_discount));
        view.setTag(R.id.img_codes, view.findViewById(R.id.img_codes));
        view.setTag(R.id.layout_codes_balance, view.findViewById(R.id.layout_codes_balance));
        view.setTag(R.id.txv_codes_balance, view.findViewById(R.id.txv_codes_balance));
        view.setTag(R.id.txv_status_close, view.findViewById(R.id.txv_status_close));
        view.setTag(R.id.ll_rate, view.findViewById(R.id.ll_rate));

        return view;
    }

    @Override
    public void bindData(View view, CodeBranch codeBranch, int position, final BranchClickInterface branchClickInterface, Holder holder, BaseAdapter<BranchClickInterface> baseAdapter) {

        SimpleDraweeView imgBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txvResRating = (TextView) view.getTag(R.id.txv_res_rating);
        TextView txvOffer = (TextView) view.getTag(R.id.txv_offer);
        TextView txvResName = (TextView) view.getTag(R.id.txv_res_name);
        TextView txvResCity = (TextView) view.getTag(R.id.txv_res_city);
        TextView txvResCuisine = (TextView) view.getTag(R.id.txv_res_cuisine);
        TextView txvResDistance = (TextView) view.getTag(R.id.txv_distance);
        ImageView imgBuy1get1 = (ImageView) view.getTag(R.id.img_buy1_get1);
        ImageView imgDiscount = (ImageView) view.getTag(R.id.img_discount);
        ImageView imgCodes = (ImageView) view.getTag(R.id.img_codes);
        LinearLayout layoutCodes = (LinearLayout) view.getTag(R.id.layout_codes_balance);
        LinearLayout llRate = (LinearLayout) view.getTag(R.id.ll_rate);
        TextView txvCodesBalance = (TextView) view.getTag(R.id.txv_codes_balance);
        TextView txvStatusClose = (TextView) view.getTag(R.id.txv_status_close);
        Context context = view.getContext();

        // Status "1" marks an open branch and any other value counts as closed. Clearing the
        // filter matters for recycled rows, which may still carry the grey filter from a closed
        // branch shown earlier.
        if (codeBranch.getStatus().equalsIgnoreCase("1")) {
            imgBanner.clearColorFilter();
            txvStatusClose.setVisibility(View.GONE);
        } else {
            // Grey out the banner of a closed branch
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 drops all colour, leaving a greyscale image.
            matrix.setSaturation(0F);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imgBanner.setColorFilter(filter);
            txvStatusClose.setVisibility(View.VISIBLE);
        }

        // Corner radius is the _8sdp dimension in pixels; DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk.
        Glide.with(view.getContext()).load(codeBranch.getRestImagePath())
                .transform(new RoundedCorners(
                        context.getResources().getDimensionPixelOffset(R.dimen._8sdp)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgBanner);
        // Discount wins when both flags are 1: a branch with both set and offer 20 shows "20%
        // Discount". When neither flag equals 1 the label is hidden.
        if (codeBranch.getRestProductBuyOneGetOne() == 1 || codeBranch.getRestProductDiscount() == 1) {
            if (codeBranch.getRestProductDiscount() == 1) {
                txvOffer.setVisibility(View.VISIBLE);
                txvOffer.setText(codeBranch.getRestOffer() + "% Discount");
            } else {
                txvOffer.setVisibility(View.VISIBLE);
                txvOffer.setText("Buy One Get One Free");
            }
        } else {
            txvOffer.setVisibility(View.GONE);
        }


        txvResName.setText(codeBranch.getRestName());
        txvResCity.setText(codeBranch.getLocationName());
        txvResCuisine.setText(codeBranch.getRestCuisine());
        // The rating string must parse as a number, or parseDouble throws and the row is not
        // bound.
        Double dblRate = Double.parseDouble(codeBranch.getRating());
        // Reset to visible first, since a recycled row may have been hidden by the low-rating
        // branch below.
        llRate.setVisibility(View.VISIBLE);
        txvResRating.setVisibility(View.VISIBLE);
        // Ratings fall into five tint bands: [1,2), [2,3), [3,4), [4,4.5) and 4.5 or more, so 4.2
        // gets color_rate_four. Anything below 1, including 0, hides the badge with INVISIBLE,
        // which keeps its space in the layout.
        if (dblRate < 2 && dblRate >= 1) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.color_rate_one));
        } else if (dblRate < 3 && dblRate >= 2) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.color_rate_two));
        } else if (dblRate < 4 && dblRate >= 3) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.color_rate_three));
        } else if (dblRate < 4.5 && dblRate >= 4) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.color_rate_four));
        } else if (dblRate >= 4.5) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.color_rate_five));
        } else {
            llRate.setVisibility(View.INVISIBLE);
            txvResRating.setVisibility(View.INVISIBLE);
        }
        // Shows the rating text as received, not the parsed number.
        txvResRating.setText(String.valueOf(codeBranch.getRating()));

        // Latitude and longitude strings must also parse as numbers, or binding throws.
        LatLng source = new LatLng(Double.parseDouble(codeBranch.getLattitude()), Double.parseDouble(codeBranch.getLongitude()));

        // The distance string is shown with a km suffix, so "2.5" becomes "2.5 km"; zero or a
        // negative value hides the label.
        double meter = Double.parseDouble(codeBranch.getRestDistance());
        if (meter > 0) {
            txvResDistance.setText(codeBranch.getRestDistance() + " km");
            txvResDistance.setVisibility(View.VISIBLE);
        } else {
            txvResDistance.setVisibility(View.GONE);
        }

        // Set on every bind so a tap always carries the branch currently bound to this view.
        view.setOnClickListener(clicked -> branchClickInterface.onCodeRestaurantClick(codeBranch));
    }
}
