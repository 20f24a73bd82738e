/*
 * Fills one tile of a fixed row of service icons. The tile's label and placeholder drawable are
 * chosen by its position, not by the item. The image itself still comes from the item's path
 * through Glide, with the chosen drawable shown while it loads. createView stores the image and
 * title views as tags, and bindData reads them back with the same ids. A tap passes the tile's
 * position to the activity's onIconClick.
 */
package com.lorrovia.androidapp.ui.homenew;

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
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;

public class HomeIconsViewManager implements ItemViewManager<GroceryBannerData, View, HomeNewActivity> {


    /**
     * Only the banner image and the title are tagged, because these are the only two children
     * bindData touches.
     */
    public View createView(Context mContext, ViewGroup layout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_home_icons_view, layout, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        return view;
    }

    public void bindData(View view, GroceryBannerData item, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        ImageView imageView = (ImageView) view.getTag(R.id.imv_banner);
        TextView textView = (TextView) view.getTag(R.id.txv_title);
        // The list order must match these cases: position 4, for example, always reads
        // "Pharmacies" and uses the dine_in_5 placeholder, whatever its item holds. A "\n" in a
        // label splits it over two lines. Each case builds its placeholder with ResourcesCompat
        // and a null theme, then starts the Glide load from item.getImagePath().
        switch (position) {
            case 0:
                textView.setText("Food\nDelivery");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_1, null)).into(imageView);
                break;
            case 1:
                textView.setText("Grocery\nDelivery");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_3, null)).into(imageView);

                break;
            case 2:
                textView.setText("Codes\nDine In");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_2, null)).into(imageView);


                break;
            case 3:
                textView.setText("Smart\nMeal");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_6, null)).into(imageView);


                break;
            case 4:
                textView.setText("Pharmacies");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_5, null)).into(imageView);

                break;
            case 5:
                textView.setText("Flower\nShops");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_9, null)).into(imageView);


                break;
            case 6:
                textView.setText("Cake Shops");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_8, null)).into(imageView);


                break;
            case 7:
                textView.setText("Speciality\nStores");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.dine_in_7, null)).into(imageView);

                break;
            case 8:
                textView.setText("Gift Card");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.ic_gift_card, null)).into(imageView);
                break;
            case 9:
                textView.setText("Charity");
                Glide.with(view.getContext()).load(item.getImagePath()).placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.charity, null)).into(imageView);
                break;
            // Positions past 9 set neither text nor image, so such a tile keeps whatever the view
            // already showed.
            default:

                break;
        }


            // The lambda captures the position given to this bind, and that is the value
            // onIconClick receives.
            view.setOnClickListener(clicked -> {
                contextActivity.onIconClick(position);
            });

    }
}
