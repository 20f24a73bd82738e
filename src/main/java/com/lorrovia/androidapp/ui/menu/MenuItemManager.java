/*
 * Builds and binds one side-menu row per MenuItem. createView inflates the row and caches its icon
 * and label views as tags keyed by their own ids. bindData reads those tags back, fills in the
 * entry's icon and label, and forwards row taps to the listener held by the shared SideMenuState.
 */
package com.lorrovia.androidapp.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;

public class MenuItemManager implements ItemViewManager<MenuItem, View, SideMenuState> {

    @Override
    public View createView(final Context context, final ViewGroup parent) {
        final View v = LayoutInflater.from(context).inflate(R.layout.ui_item_menu, parent, false);
        // Caching the children as tags lets each rebind skip a view search. The casts in bindData
        // depend on these two keys being set here.
        v.setTag(R.id.aiv_menu_icon, v.findViewById(R.id.aiv_menu_icon));
        v.setTag(R.id.atv_menu_text, v.findViewById(R.id.atv_menu_text));

        return v;
    }

    @Override
    public void bindData(View view, final MenuItem data, int position, final SideMenuState state, Holder holder, BaseAdapter<SideMenuState> adapter) {
        final AppCompatImageView iconIv = (AppCompatImageView) view.getTag(R.id.aiv_menu_icon);
        final AppCompatTextView iconTxt = (AppCompatTextView) view.getTag(R.id.atv_menu_text);

        iconIv.setImageResource(data.iconResId);
        iconTxt.setText(data.stringResId);

        // The listener is fetched when the row is tapped, not when it is bound. A listener set or
        // cleared on the state after binding therefore still applies, and while it is null a tap
        // does nothing.
        view.setOnClickListener(v -> {
            if (state.getSideMenuListener()!=null){
                state.getSideMenuListener().onClickMenuItem(data);
            }
        });
    }
}
