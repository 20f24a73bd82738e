/*
 * Renders one restaurant card in the results list from that restaurant's first branch, and decides
 * what a tap does. createView caches each child view as a tag on the root, keyed by its id, and
 * bindData reads them back. bindData loads the banner with Glide using rounded corners, fills the
 * name, cuisine, city and offer, and tints the rating badge by band. A tap opens the branch
 * chooser when the restaurant has more than one branch, and otherwise goes straight to that first
 * branch.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public class CodeRestaurantItemViewManager implements ItemViewManager<CodeRestaurant,View,RestaurantClickListener> {
    @Override
    public View createView(Context context, ViewGroup parent) {

        View v = LayoutInflater.from(context).inflate(R.layout.ui_code_rest_item, parent, false);
        v.setTag(R.id.card_view, v.findViewById(R.id.card_view));
        v.setTag(R.id.imv_banner, v.findViewById(R.id.imv_banner));
        v.setTag(R.id.txv_offer, v.findViewById(R.id.txv_offer));
        v.setTag(R.id.txv_res_name, v.findViewById(R.id.txv_res_name));
        v.setTag(R.id.txv_res_city, v.findViewById(R.id.txv_res_city));
       v.setTag(R.id.txv_res_cuisine, v.findViewById(R.id.txv_res_cuisine));
        v.setTag(R.id.txv_res_rating, v.findViewById(R.id.txv_res_rating));
        v.setTag(R.id.ll_rate, v.findViewById(R.id.ll_rate));
        return v;
    }

    @Override
    public void bindData(View view, CodeRestaurant data, int position, RestaurantClickListener state, Holder holder, BaseAdapter<RestaurantClickListener> adapter) {
        SimpleDraweeView imvBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txvResName = (TextView) view.getTag(R.id.txv_res_name);
        TextView txvResCuisine = (TextView) view.getTag(R.id.txv_res_cuisine);
        TextView txvOffer = (TextView) view.getTag(R.id.txv_offer);
        TextView txvResRating = (TextView) view.getTag(R.id.txv_res_rating);
        LinearLayout llRate = (LinearLayout) view.getTag(R.id.ll_rate);
        TextView txvResCity = (TextView) view.getTag(R.id.txv_res_city);
        MaterialCardView cardView = (MaterialCardView) view.getTag(R.id.card_view);
        Context c = view.getContext();

        // Requires at least one branch; an empty branch list throws here. Every displayed field
        // and the single-branch tap use this first branch.
        CodeBranch codeBranch = data.getCodeBranches().get(0);


        // The card radius and the image corner transform both use 14dp, so the banner corners line
        // up with the card.
        cardView.setRadius(UiUtils.dpToPixels(c, 14f));
        Glide.with(view.getContext())
                .load((codeBranch.getRestImagePath()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(UiUtils.dpToPixels(c, 14f))).into(imvBanner);

        txvResName.setText(codeBranch.getRestName());
        txvResCuisine.setText(codeBranch.getRestCuisine());

        // The offer string must parse as a number. For example "15" shows "15% Discount", "0"
        // hides the label, and non-numeric text throws.
        if(Double.parseDouble(codeBranch.getRestOffer()) > 0) {
            txvOffer.setVisibility(View.VISIBLE);
            txvOffer.setText(codeBranch.getRestOffer()+"% Discount");
        } else {
            txvOffer.setVisibility(View.GONE);
        }

        Double rating = Double.parseDouble(codeBranch.getRating());
        // Both views are made visible first because a recycled row may have been hidden by an
        // earlier binding with a rating below 1.
        llRate.setVisibility(View.VISIBLE);
        txvResRating.setVisibility(View.VISIBLE);
        // Bands are half-open: [1,2), [2,3), [3,4), [4,4.5) and 4.5 or more. For example 4.2 gets
        // the fourth tint, and anything below 1.0 falls to the else branch.
        if(rating <2.0 && rating >=1.0) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(c, R.color.color_rate_one));
        } else if(rating <3.0 && rating >=2.0) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(c, R.color.color_rate_two));
        } else if(rating <4.0 && rating >=3.0) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(c, R.color.color_rate_three));
        } else if(rating <4.5 && rating >=4.0){
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(c, R.color.color_rate_four));
        } else if(rating >= 4.5) {
            llRate.setBackgroundTintList(AppCompatResources.getColorStateList(c, R.color.color_rate_five));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            llRate.setVisibility(View.INVISIBLE);
            txvResRating.setVisibility(View.INVISIBLE);
        }

        // The raw rating string is set even when the badge is hidden.
        txvResRating.setText(String.valueOf(codeBranch.getRating()));
        txvResCity.setText(codeBranch.getLocationName());


        view.setOnClickListener(clicked -> {
            // The choice uses the reported branch count rather than the size of the branch list.
            if(data.getBranchCount()>1) {
                state.displayBranches(data);
            } else {
                state.onCodeRestaurantClick(codeBranch);
            }
        });
    }
}
