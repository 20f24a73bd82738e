/*
 * Builds and fills one search-result row per SearchData for the adapter in RestListFragment.
 * createView inflates the row and stores each child view as a tag keyed by its own id, so bindData
 * can read them back with getTag instead of searching the view tree on every bind. bindData first
 * resets views that a recycled row may have hidden, then applies the branch for the main type
 * ("restaurants", "dish" or "cuisines"), colours the rating badge and finally adjusts the type
 * label from the fragment's isAll flag. Taps on the row and on the add button are passed to the
 * fragment.
 */
package com.lorrovia.androidapp.ui.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.facebook.drawee.view.SimpleDraweeView;

public class RestListViewManager implements ItemViewManager<SearchData, View, RestListFragment> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_rest_item_new, parent, false);
        // Each resource id serves as its own tag key, and bindData must read back with the same
        // ids and cast to the same view types.
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_res_name, view.findViewById(R.id.txv_res_name));
        view.setTag(R.id.txv_rating, view.findViewById(R.id.txv_rating));
        view.setTag(R.id.txv_price, view.findViewById(R.id.txv_price));
        view.setTag(R.id.txv_type, view.findViewById(R.id.txv_type));
        view.setTag(R.id.txv_location, view.findViewById(R.id.txv_location));
        view.setTag(R.id.txv_cuisine, view.findViewById(R.id.txv_cuisine));
        view.setTag(R.id.txv_offer, view.findViewById(R.id.txv_offer));
        view.setTag(R.id.layout_type, view.findViewById(R.id.layout_type));
        view.setTag(R.id.txv_add, view.findViewById(R.id.txv_add));
        view.setTag(R.id.txv_actual_price,view.findViewById(R.id.txv_actual_price));
        view.setTag(R.id.txv_discount_percentage,view.findViewById(R.id.txv_discount_percentage));
        view.setTag(R.id.layout_price,view.findViewById(R.id.layout_price));
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(View view, final SearchData searchData, int position, final RestListFragment state, Holder holder, BaseAdapter<RestListFragment> adapter) {
        final SimpleDraweeView imvBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txvResName = (TextView) view.getTag(R.id.txv_res_name);
        TextView txvRating = (TextView) view.getTag(R.id.txv_rating);
        TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        TextView txvType = (TextView) view.getTag(R.id.txv_type);
        TextView txvLocation = (TextView) view.getTag(R.id.txv_location);
        TextView txvCusisine = (TextView) view.getTag(R.id.txv_cuisine);
        TextView txvOffer = (TextView) view.getTag(R.id.txv_offer);
        TextView txvAdd = (TextView) view.getTag(R.id.txv_add);
        TextView txvActualPrice = (TextView) view.getTag(R.id.txv_actual_price);
        TextView txvDiscountPercentage = (TextView) view.getTag(R.id.txv_discount_percentage);
        LinearLayout layoutType = (LinearLayout) view.getTag(R.id.layout_type);
        LinearLayout layoutPrice = (LinearLayout) view.getTag(R.id.layout_price);
        // Only the restaurant branch sets rating, so dish and cuisine rows keep 0 and reach the
        // final else that hides the badge.
        double rating = 0.0;
        String capatlise;
        String cap_first;
        String cap_second = "";

        capatlise = searchData.getMainType();
        cap_first = capatlise.substring(0, 1).toUpperCase();
        cap_second = capatlise.substring(1);

        // Rows are recycled, so the add button is hidden and location and cuisine are shown again
        // before the type branches override them.
        txvAdd.setVisibility(View.GONE);
        txvLocation.setVisibility(View.VISIBLE);
        txvCusisine.setVisibility(View.VISIBLE);

        if (searchData.getMainType().equalsIgnoreCase("restaurants")) {
            // The offer must be a numeric string: "5" shows the discount text with 5, "0" hides
            // the label, and a non-numeric value throws NumberFormatException.
            if (Integer.parseInt(searchData.getOffer()) > 0) {
                txvOffer.setVisibility(View.VISIBLE);
                txvOffer.setText(view.getContext().getResources().getString(R.string.discount_percent, searchData.getOffer()));
            } else {
                txvOffer.setVisibility(View.GONE);
            }
            txvCusisine.setText(searchData.getCuisineName());
            txvCusisine.setTextSize(10);
            layoutPrice.setVisibility(View.GONE);
            txvLocation.setText(searchData.getLocatedIn());
            // A null rating becomes 0, which hides the badge further down.
            rating = searchData.getTotalRating() != null ? Double.parseDouble(searchData.getTotalRating()) : 0;
            txvType.setText(view.getContext().getResources().getString(R.string.restaurant));
        }

        if (searchData.getMainType().equalsIgnoreCase("dish")) {
            txvAdd.setVisibility(View.VISIBLE);
            txvOffer.setVisibility(View.GONE);
            txvRating.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.VISIBLE);
            txvLocation.setText(searchData.getRestName());
            txvCusisine.setText(searchData.getDescFood());
            txvCusisine.setMaxLines(2);
            txvCusisine.setEllipsize(TextUtils.TruncateAt.END);
            txvPrice.setText(view.getResources().getString(R.string.aed, searchData.getPrice()));
            txvType.setText(view.getContext().getResources().getString(R.string.dish));
            // A positive actual price shows the old price struck through next to the discount, for
            // example actual "50" and discount "20" display the old price and "20% Off". The
            // actual price must parse as a double.
            if (Double.parseDouble(searchData.getActualPrice()) > 0) {
                txvActualPrice.setVisibility(View.VISIBLE);
                txvDiscountPercentage.setVisibility(View.VISIBLE);
                txvActualPrice.setText(view.getContext().getString(R.string.aed,searchData.getActualPrice()));
                txvActualPrice.setPaintFlags(txvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                txvDiscountPercentage.setText(searchData.getDiscountPerc()+"% Off");
            } else {
                txvDiscountPercentage.setVisibility(View.GONE);
                txvActualPrice.setVisibility(View.GONE);
            }
        }

        // Cuisine rows show only the name, image and type label, and the location text set here is
        // hidden unless the isAll branch below shows it.
        if (searchData.getMainType().equalsIgnoreCase("cuisines")) {
            txvOffer.setVisibility(View.GONE);
            txvRating.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            txvLocation.setVisibility(View.GONE);
            txvCusisine.setVisibility(View.GONE);
            txvLocation.setText(searchData.getLocatedIn());
            txvType.setText(view.getContext().getResources().getString(R.string.cuisine));
        }

        // Bands: (0, 3] orange, (3, 3.5] yellow, (3.5, 4] light green, above 4 dark green, and 0
        // or less hidden. For example 3.5 is yellow and 3.6 is light green.
        if (rating <= 3.0 && rating > 0.0) {
            txvRating.setVisibility(View.VISIBLE);
            txvRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_orange));
        } else if (rating > 3.0 && rating <= 3.5) {
            txvRating.setVisibility(View.VISIBLE);
            txvRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_yellow));
        } else if (rating > 3.5 && rating <= 4.0) {
            txvRating.setVisibility(View.VISIBLE);
            txvRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_light_green));
        } else if (rating > 4.0) {
            txvRating.setVisibility(View.VISIBLE);
            txvRating.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rating_dark_green));
        } else {
            txvRating.setVisibility(View.GONE);
        }
        txvResName.setText(searchData.getLabel());

        // The image URL is loaded with a circular crop into the banner view.
        Glide.with(view.getContext()).load(searchData.getImage()).circleCrop().into(imvBanner);

        // Listeners are set again on every bind, so a recycled row always reports its current item
        // rather than an earlier one.
        view.setOnClickListener(v -> {
            state.onDataClick(searchData);
        });

        txvAdd.setOnClickListener(v -> {
            state.onAddClick(searchData);
        });

        // With isAll the type label is shown. Otherwise the type label and its layout are hidden,
        // cuisine rows reuse the location line to show the word cuisine, and dish rows keep the
        // type layout's space by making it INVISIBLE instead of GONE.
        if (state.getIsAll()) {
            txvType.setVisibility(View.VISIBLE);
        } else {
            txvType.setVisibility(View.GONE);
            layoutType.setVisibility(View.GONE);
            if (searchData.getMainType().equalsIgnoreCase("cuisines")) {
                txvLocation.setVisibility(View.VISIBLE);
                txvLocation.setText(view.getContext().getResources().getString(R.string.cuisine));
            }
            if (searchData.getMainType().equalsIgnoreCase("dish")) {
                layoutType.setVisibility(View.INVISIBLE);
            }
        }
    }
}
