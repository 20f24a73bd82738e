/*
 * RecyclerView adapter for a ViewPager2 over a list of HomeBannerData, with one page per list
 * entry. Each page inflates ui_card_photos. Its view holder finds the banner image and the
 * layout_image container and sets the container's margins once, when the holder is created.
 * Binding passes each item and its position to the holder's setData.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.home.HomeBannerData;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    /**
     * The list is kept by reference, so getItemCount reports its current size and changes to it
     * need the adapter to be notified.
     */
    private List<HomeBannerData> homeBannerData;
    private ViewPager2 viewPager2;
    private Context mContext;

    public SliderAdapter(List<HomeBannerData> homeBannerData, ViewPager2 viewPager2, Context context) {
        this.homeBannerData = homeBannerData;
        this.viewPager2 = viewPager2;
        this.mContext = context;
    }


    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_card_photos, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // The position always lies within the list, because getItemCount returns its size.
        holder.setData(homeBannerData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return homeBannerData.size();
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgBanner;
        private LinearLayout linearLayout;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imv_banner);
            linearLayout = itemView.findViewById(R.id.layout_image);


            // The container's params become full width and wrap height with margins of 6, 0, 6 and
            // 5 pixels. This runs once per holder, and reused holders keep those margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(6, 0, 6, 5);
            linearLayout.setLayoutParams(layoutParams);
        }

        void setData(HomeBannerData homeBannerData, int pos) {
        }
    }
}
