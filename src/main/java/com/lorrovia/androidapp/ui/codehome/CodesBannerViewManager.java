/*
 * Builds and binds restaurant banner cards on the codes home screen. bindData rounds the card
 * corners, loads the restaurant image through Glide with a quarter-size thumbnail first and a
 * center crop, and on tap either lists the restaurant's branches or opens its first branch
 * directly.
 */
package com.lorrovia.androidapp.ui.codehome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.facebook.drawee.view.SimpleDraweeView;

public class CodesBannerViewManager implements ItemViewManager<CodeRestaurant, View, HomeClickInterface> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_codes_banner, viewGroup, false);

        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        view.setTag(R.id.card_main, view.findViewById(R.id.card_main));

        return view;
    }

    @Override
    public void bindData(View view, final CodeRestaurant codeRestaurant, int position, final HomeClickInterface homeClickInterface, Holder holder, BaseAdapter<HomeClickInterface> baseAdapter) {

        // The first branch is read on every bind, so getCodeBranches must hold at least one entry
        // or get(0) throws before any view is filled.
        final CodeBranch codeBranch = codeRestaurant.getCodeBranches().get(0);
        SimpleDraweeView imvBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txvTitle = (TextView) view.getTag(R.id.txv_title);
        TextView txvDescription = (TextView) view.getTag(R.id.txv_description);
        CardView cardView = (CardView) view.getTag(R.id.card_main);
        cardView.setRadius(UiUtils.dpToPixels(view.getContext(), 14));

        // With an empty image path, no request is made and the banner is cleared.
        if (!codeRestaurant.getImagePath().isEmpty())
            Glide.with(view.getContext()).load(codeRestaurant.getImagePath()).thumbnail(0.25f).apply(new RequestOptions().transform(new CenterCrop())).into(imvBanner);
        else {
            Glide.with(view.getContext()).clear(imvBanner);
            // Also drops any drawable set directly on the view, so a recycled banner shows
            // nothing.
            imvBanner.setImageDrawable(null);
        }

        view.setOnClickListener(clicked -> {
            // The choice uses getBranchCount, not the list size: a count of 2 or more shows the
            // branch list, while 1 or less opens the first branch captured above.
            if (codeRestaurant.getBranchCount() > 1) {
                homeClickInterface.displayBranches(codeRestaurant.getCodeBranches());
            } else homeClickInterface.onCodeRestaurantClick(codeBranch);
        });
    }
}
