/*
 * Callbacks a restaurant row fires: one for a tap on the row and one for a favorite toggle.
 */
package com.lorrovia.androidapp.ui.favorite;

import android.view.View;

import androidx.core.util.Pair;

import com.lorrovia.androidapp.models.Restaurant;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

import java.util.ArrayList;

public interface RestItemListener {
    /**
     * element pairs row views with their transition names.
     */
    void onRestaurantClicked(RestaurantData item, ArrayList<Pair<View, String>> element);
    void onClickRestaurantFavorite(Restaurant restaurant);
}
