/*
 * Creates and binds the user header row of the side menu. Each bind pushes the holder's user into
 * a UserItemView and hands it whatever listener SideMenuState currently holds.
 */
package com.lorrovia.androidapp.ui.menu;

import android.content.Context;
import android.view.ViewGroup;

import app.menu.UserHolder;

import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;

public class UserItemManager implements ItemViewManager<UserHolder, UserItemView, SideMenuState> {

    @Override
    public UserItemView createView(Context context, ViewGroup parent) {
        return new UserItemView(context);
    }

    @Override
    public void bindData(UserItemView view, UserHolder data, int position, SideMenuState state, Holder holder, BaseAdapter<SideMenuState> adapter) {
        view.setData(data.getUser());
        // The listener is set again on every bind, so a recycled header picks up the current one.
        // A null listener leaves the header's taps inert.
        view.setListener(state.getSideMenuListener());
    }
}
