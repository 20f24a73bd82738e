/*
 * Binds one swatch of the color sheet. It draws the gradient for its position through the host's
 * getDrawable, shows the check mark when the item is selected, and reports taps back to the host.
 */
package com.lorrovia.androidapp.ui.customize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;

public class ColorsViewManager implements ItemViewManager<CustomizeIcon, View, ColorSelectListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_colors_view, parent, false);
        // The child views are cached as tags under their own ids, so bindData can fetch them
        // without searching the tree.
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.imv_checked, view.findViewById(R.id.imv_checked));

        return view;
    }

    @Override
    public void bindData(View view, CustomizeIcon item, int position, ColorSelectListener state, Holder prevHolder, BaseAdapter<ColorSelectListener> dataSource) {
        ImageView imvBanner = (ImageView) view.getTag(R.id.imv_banner);
        ImageView imBox = (ImageView) view.getTag(R.id.imv_checked);

        if (item.isSelected()) {
            imBox.setVisibility(View.VISIBLE);
        } else {
            imBox.setVisibility(View.GONE);
        }
        // The color pair comes from the position, not the item, and must match the pair
        // onColorSelect stores for that position. A position above 5 keeps whatever background the
        // recycled view already had.
        switch (position) {
            case 0:
                imvBanner.setBackground(state.getDrawable("#E41836", "#80262A"));
                break;
            case 1:
                imvBanner.setBackground(state.getDrawable("#EC008B", "#760046"));
                break;
            case 2:
                imvBanner.setBackground(state.getDrawable("#00ADEE", "#005777"));
                break;
            case 3:
                imvBanner.setBackground(state.getDrawable("#11B6BC", "#095B5E"));
                break;
            case 4:
                imvBanner.setBackground(state.getDrawable("#86C440", "#436220"));
                break;
            case 5:
                imvBanner.setBackground(state.getDrawable("#40AD48", "#205724"));
                break;
        }
        // The check mark moves only after onColorSelect clears the flags and calls
        // notifyDataSetChanged, which rebinds every swatch.
        imvBanner.setOnClickListener(clicked -> {
            state.onColorSelect(position);
        });
    }
}
