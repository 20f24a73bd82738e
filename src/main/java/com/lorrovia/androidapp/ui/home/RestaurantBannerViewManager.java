/*
 * Builds and fills the promotional banner tiles on the restaurant list. createView inflates the
 * tile and caches the banner image, title and description views as tags. bindData reads the image
 * back, loads the banner picture through Glide when a path is present, and forwards taps on the
 * tile to the listener's onBannerClick with the bound item.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.facebook.drawee.view.SimpleDraweeView;

public class RestaurantBannerViewManager implements ItemViewManager<TopBannerData, View, RestaurantListAdapter.AdapterInteractionListener> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_special_item,parent,false);
        // Tags are keyed by the child's own id, so bindData can retrieve each view directly.
        view.setTag(R.id.imv_banner,view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_title,view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_description,view.findViewById(R.id.txv_description));
        return view;
    }

    @Override
    public void bindData(View view, TopBannerData item, int position, RestaurantListAdapter.AdapterInteractionListener adapterInteractionListener, Holder holder, BaseAdapter<RestaurantListAdapter.AdapterInteractionListener> adapter) {
        SimpleDraweeView bannerImage = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView title = (TextView) view.getTag(R.id.txv_title);
        TextView description = (TextView) view.getTag(R.id.txv_description);
        // With an empty image path no request is started and the image is cleared, so a recycled
        // view shows nothing left from before.
        if (!item.getImagePath().isEmpty()) {
            // A quarter-size thumbnail shows first while the full image loads. CenterCrop runs
            // before RoundedCorners(22), so the corners are rounded on the cropped bitmap rather
            // than on the source image.
            Glide.with(view.getContext())
                    .load(item.getImagePath())
                    .thumbnail(.25f)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(22)))
                    .into(bannerImage);
        } else {
            // Clearing cancels any request still pending for this recycled view, so a late result
            // cannot land on it.
            Glide.with(view.getContext()).clear(bannerImage);
            bannerImage.setImageDrawable(null);
        }
        view.setOnClickListener(v -> adapterInteractionListener.onBannerClick(item));
    }
}
