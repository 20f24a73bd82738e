package com.lorrovia.androidapp.ui.customize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A row for a SearchData item in QuickLinkListFragment, with a single-choice radio button.
 */
public class DeliveryListViewManager implements ItemViewManager<SearchData, View, QuickLinkListFragment> {

    /**
     * This is shared by every row this manager binds. It tracks the one checked button, so
     * checking another row unchecks it. The checked item is remembered too, so a recycled row
     * shows the state of the item it now holds.
     */
    private RadioButton mLastSelectedRgb = null;

    private SearchData mSelectedData = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_quick_link_item_view, parent, false);

        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_res_name, view.findViewById(R.id.txv_res_name));
        view.setTag(R.id.txv_type, view.findViewById(R.id.txv_type));
        view.setTag(R.id.rgb_selected, view.findViewById(R.id.rgb_selected));

        return view;
    }

    @Override
    public void bindData(View view, SearchData searchData, int position, QuickLinkListFragment state, Holder prevHolder, BaseAdapter<QuickLinkListFragment> dataSource) {
        SimpleDraweeView banner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        TextView txvName = (TextView) view.getTag(R.id.txv_res_name);
        TextView txvType = (TextView) view.getTag(R.id.txv_type);
        RadioButton rgbSelected = (RadioButton) view.getTag(R.id.rgb_selected);

        txvName.setText(searchData.getLabel());
        txvType.setText(searchData.getLocatedIn());
        Glide.with(view.getContext()).load(searchData.getImage()).circleCrop().into(banner);

        boolean isSelected = searchData == mSelectedData;
        rgbSelected.setChecked(isSelected);
        if (isSelected) {
            mLastSelectedRgb = rgbSelected;
        } else if (mLastSelectedRgb == rgbSelected) {
            mLastSelectedRgb = null;
        }

        // Tapping the checked row unchecks it. Tapping any other row unchecks the previous one and
        // checks this one. The host is told in both cases: with this row's data, or with null once
        // it is unchecked.
        view.setOnClickListener(v -> {
            if(rgbSelected.isChecked()){
                rgbSelected.setChecked(false);
                mLastSelectedRgb = null;
                mSelectedData = null;
            }else {
                if (mLastSelectedRgb != null) {
                    mLastSelectedRgb.setChecked(false);
                }
                rgbSelected.setChecked(true);
                mLastSelectedRgb = rgbSelected;
                mSelectedData = searchData;
            }

            state.onDataClick(mSelectedData);
        });
    }
}
