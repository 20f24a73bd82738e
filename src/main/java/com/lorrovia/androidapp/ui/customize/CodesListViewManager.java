/*
 * Builds and fills the rows of a single-choice quick-link list for CodesQuickLinkFragment. One
 * instance serves all rows and keeps the selection in two fields: the chosen item and the radio
 * button showing it. bindData sets each row's texts, recomputes its check from the chosen item,
 * and loads either a fixed location icon or the item's image, circle-cropped, depending on
 * state.getIsLocation(). A row tap toggles the choice, unchecks the previous button and reports
 * the new choice, or null, to the fragment.
 */
package com.lorrovia.androidapp.ui.customize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.customize.QuickLinkData;
import com.facebook.drawee.view.SimpleDraweeView;

public class CodesListViewManager implements ItemViewManager<QuickLinkData, View, CodesQuickLinkFragment> {
    /**
     * The radio button currently checked on screen, kept so a tap on another row can uncheck it
     * directly.
     */
    private RadioButton mLastSelectedRgb = null;

    /** The item whose row is checked, or null when none is checked. */
    private QuickLinkData mSelectedItem = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.ui_quick_link_item_view,
                parent,
                false
        );
        convertView.setTag(
                R.id.imv_banner,
                convertView.findViewById(R.id.imv_banner)
        );
        convertView.setTag(
                R.id.txv_res_name,
                convertView.findViewById(R.id.txv_res_name)
        );
        convertView.setTag(
                R.id.txv_type,
                convertView.findViewById(R.id.txv_type)
        );
        convertView.setTag(
                R.id.rgb_selected,
                convertView.findViewById(R.id.rgb_selected)
        );
        return convertView;
    }

    @Override
    public void bindData(View favoriteList, QuickLinkData item, int position, CodesQuickLinkFragment state, Holder holder, BaseAdapter<CodesQuickLinkFragment> adapter) {
        SimpleDraweeView imvBanner = (SimpleDraweeView) favoriteList.getTag(R.id.imv_banner);

        TextView txvResName = (TextView) favoriteList.getTag(R.id.txv_res_name);
        TextView txvType = (TextView) favoriteList.getTag(R.id.txv_type);
        RadioButton rgbSelected = (RadioButton) favoriteList.getTag(R.id.rgb_selected);

        txvResName.setText(item.getLabel());
        txvType.setText(item.getLocatedIn());

        // Recycled rows take their check from mSelectedItem, matched with equals; if this button
        // was the remembered one but now shows another item, the reference is dropped so a later
        // tap does not uncheck an unrelated row.
        boolean selected = item.equals(mSelectedItem);
        rgbSelected.setChecked(selected);
        if (selected) {
            mLastSelectedRgb = rgbSelected;
        } else if (mLastSelectedRgb == rgbSelected) {
            mLastSelectedRgb = null;
        }

        if (state.getIsLocation()){
            Glide.with(favoriteList.getContext())
                    .load(ContextCompat.getDrawable(favoriteList.getContext()
                            , R.drawable.ic_location_red
                    ))
                    .circleCrop()
                    .into(imvBanner);
        } else {
            Glide.with(favoriteList.getContext())
                    .load(item.getImage())
                    .circleCrop()
                    .into(imvBanner);
        }

        favoriteList.setOnClickListener(view -> {
            // Tapping a checked row clears the choice; tapping another row unchecks the old button
            // first, so only the tapped row stays checked.
            if (rgbSelected.isChecked()){
                rgbSelected.setChecked(false);
                mLastSelectedRgb = null;
                mSelectedItem = null;
            } else {
                if (mLastSelectedRgb != null){
                    mLastSelectedRgb.setChecked(false);
                }

                rgbSelected.setChecked(true);
                mLastSelectedRgb = rgbSelected;
                mSelectedItem = item;
            }

            // Called on both check and uncheck, so the fragment receives every tap: with the item,
            // or with null once it is unchecked.
            state.onDataClick(mSelectedItem);
        });
    }
}
