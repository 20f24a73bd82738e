/*
 * Supplies service tiles for the grocery services screen through the ItemViewManager contract.
 * createView inflates the tile and caches its image and name views as tags keyed by their ids.
 * bindData reads those views back, loads the service photo, sets the name, and sends image taps to
 * the activity so it can open that service's grocery listing.
 */
package com.lorrovia.androidapp.ui.grocerylisting.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocerylist.Service;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceItemViewManager implements ItemViewManager<Service, View, GroceryServicesActivity> {

    @Override
    public View createView(Context context, ViewGroup root) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_service_item_view,
                root, false);
        // Tags keyed by view ids let several cached views sit on one root without a separate
        // holder class.
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_service_name, view.findViewById(R.id.txv_service_name));
        return view;
    }

    @Override
    public void bindData(View view, Service service, int position,
                         GroceryServicesActivity state, Holder holder, BaseAdapter<GroceryServicesActivity> baseAdapter) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView serviceName = (TextView) view.getTag(R.id.txv_service_name);
        // Glide can load into the SimpleDraweeView because that view is an ImageView.
        Glide.with(view.getContext()).load(service.getPhoto()).into(imageView);
        // Rebinding replaces the listener, so a recycled tile always opens the service it
        // currently shows.
        imageView.setOnClickListener(v -> state.openGroceryListing(service));
        serviceName.setText(service.getName());
    }

}
