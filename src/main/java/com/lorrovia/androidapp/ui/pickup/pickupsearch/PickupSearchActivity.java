package com.lorrovia.androidapp.ui.pickup.pickupsearch;

import android.content.Intent;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.lorrovia.androidapp.ui.home.search.RestaurantSearchActivity;
import com.lorrovia.androidapp.ui.pickup.pickupmenu.PickupMenuActivity;

/**
 * Restaurant search of the pickup flow. It searches like the delivery search (the typed text
 * comes in the "key_input" extra) but a tapped result opens the pickup menu of the restaurant.
 */
public class PickupSearchActivity extends RestaurantSearchActivity {

    @Override
    public void onRestaurantImageClick(SearchData data, ShapeableImageView image) {
        openPickupMenu(data);
    }

    @Override
    public void onRestaurantClick(SearchData data) {
        openPickupMenu(data);
    }

    private void openPickupMenu(SearchData data) {
        Intent pickupMenuIntent = new Intent(this, PickupMenuActivity.class);
        pickupMenuIntent.putExtra("restaurant_id", data.getId());
        startActivity(pickupMenuIntent);
    }
}
