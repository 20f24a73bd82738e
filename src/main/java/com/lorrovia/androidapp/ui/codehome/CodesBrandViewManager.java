/*
 * Builds and binds trending-brand tiles on the codes home screen. Each tile shows the brand image
 * through Glide with a quarter-size thumbnail first, and a tap either lists the brand's branches
 * or opens its first branch.
 */
package com.lorrovia.androidapp.ui.codehome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.facebook.drawee.view.SimpleDraweeView;

public class CodesBrandViewManager implements ItemViewManager<CodesBrand, View, HomeClickInterface> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_trending_brand, viewGroup, false);

        view.setTag(R.id.imv_brand_image, view.findViewById(R.id.imv_brand_image));
        return view;
    }

    @Override
    public void bindData(View view, final CodesBrand codesBrand, int position, final HomeClickInterface homeClickInterface, Holder holder, BaseAdapter<HomeClickInterface> baseAdapter) {

        // Read on every bind, so each brand needs at least one branch or get(0) throws.
        final CodeBranch codeBranch = codesBrand.getCodeBranches().get(0);
        SimpleDraweeView imvBrandImage = (SimpleDraweeView) view.getTag(R.id.imv_brand_image);

        // An empty path still issues a request, with a null model, so Glide replaces whatever
        // image the recycled tile showed before.
        if (!codesBrand.getImagePath().isEmpty())
            Glide.with(view.getContext()).load(codesBrand.getImagePath()).thumbnail(0.25f).into(imvBrandImage);
        else
            Glide.with(view.getContext()).load((String) null).into(imvBrandImage);

        view.setOnClickListener(clicked -> {
            // This decision uses the actual list size: two or more branches open the list,
            // otherwise the first branch opens directly.
            if (codesBrand.getCodeBranches().size() > 1) {
                homeClickInterface.displayBranches(codesBrand.getCodeBranches());
            } else homeClickInterface.onCodeRestaurantClick(codeBranch);
        });
    }
}
