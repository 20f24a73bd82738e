/*
 * Binds the home icon tiles shown by CustomizeActivity. The image of each tile comes from the
 * item's image name through Glide. Its title and placeholder come from its adapter position, so
 * the order of the list decides what each tile is called and which placeholder it shows. The add
 * tile's click is the one path back into the activity.
 */
package com.lorrovia.androidapp.ui.customize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;

public class IconsViewManager implements ItemViewManager<CustomizeIcon, View, CustomizeActivity> {
    
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_home_icons_view, parent, false);
        // Tags cache the image and title views under their own ids, so each rebind reads them
        // straight off the recycled view.
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));

        return view;
    }

    /**
     * Runs for every tile on each bind, recycled views included, so the title, image and listener
     * are all set again here.
     */
    @Override
    public void bindData(View view, CustomizeIcon item, int position, CustomizeActivity state, Holder prevHolder, BaseAdapter<CustomizeActivity> dataSource) {
        ImageView imvBanner = (ImageView) view.getTag(R.id.imv_banner);
        TextView txvTitle = (TextView) view.getTag(R.id.txv_title);

        // Positions 0 to 6 are fixed tiles with fixed titles, and each shows its own placeholder
        // while its image loads. Every position from 7 up becomes the "Add New" tile. Only that
        // branch sets a click listener here; a recycled add tile's listener is cleared first.
        view.setOnClickListener(null);
        switch (position) {
            case 0:
                // The "\n" breaks the title onto a second line inside the tile.
                txvTitle.setText("Grocery\nDelivery");
                // The placeholder shows in the image view until Glide has loaded the item's image.
                // Loading into a reused view replaces any load still pending for it.
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_3, null))
                        .into(imvBanner);
                break;
            case 1:
                txvTitle.setText("Pharmacies");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_5, null))
                        .into(imvBanner);
                break;
            case 2:
                txvTitle.setText("Flower\nShops");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_9, null))
                        .into(imvBanner);
                break;
            case 3:
                txvTitle.setText("Cake Shops");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_8, null))
                        .into(imvBanner);
                break;
            case 4:
                txvTitle.setText("Codes\nDine In");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_2, null))
                        .into(imvBanner);
                break;
            case 5:
                txvTitle.setText("Fruits &\nVegetables");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.fruits_and_veg, null))
                        .into(imvBanner);
                break;
            case 6:
                txvTitle.setText("Deals");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.ic_deals, null))
                        .into(imvBanner);
                break;
            // Any position of 7 or more lands here. Tapping it calls showIconSheetIfRoomLeft on the activity.
            default:
                // Every item past the seventh gets this same title and placeholder, so a list of
                // more than eight items shows more than one add tile.
                txvTitle.setText("Add New");
                Glide.with(view.getContext())
                        .load(item.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.add_new, null))
                        .into(imvBanner);
                view.setOnClickListener(clicked -> {
                    state.showIconSheetIfRoomLeft();
                });
                break;
        }
    }
}
