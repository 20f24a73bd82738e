/*
 * Connects cart rows to the adapter. createView builds a RestaurantCartItemView in code, and
 * bindData gives it the state's item listener and the item data.
 */
package com.lorrovia.androidapp.ui.cart;

import android.content.Context;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

public class RestaurantCartItemViewManager implements
        ItemViewManager<CartDetail, RestaurantCartItemView, RestaurantCartState> {

    @Override
    public RestaurantCartItemView createView(Context context, ViewGroup parent) {
        return new RestaurantCartItemView(context);
    }

    @Override
    public void bindData(RestaurantCartItemView view,
                         CartDetail data,
                         int position,
                         final RestaurantCartState state,
                         Holder holder,
                         BaseAdapter<RestaurantCartState> adapter) {
        // Set on every bind, so a reused row always reports to the current state's listener. The
        // item count passed next is the adapter's list size.
        view.setCartItemListener(state.getItemListener());
        view.setData(position, data, adapter.getItems().size());
    }
}
