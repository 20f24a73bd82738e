/*
 * Reports app events to Google Analytics through one shared Tracker. The first getInstance call
 * builds the tracker from the tracking_id string resource, turns on automatic activity screen
 * tracking and, if a user is already logged in, tags the tracker with that user's id. The data
 * manager must therefore be available before that first call. Each track method sends one event
 * hit with a fixed category and action plus its own custom fields. The register and login methods
 * also retag the tracker with the new user id.
 */
package com.lorrovia.androidapp.data;

import android.content.Context;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {

    private final Tracker mTracker;
    /**
     * Created lazily by getInstance and kept for the life of the process; later calls reuse it and
     * ignore the context they pass.
     */
    private static Analytics sInstance;


    private Analytics(Context context) {
        // The application context is used so the singleton does not hold on to an activity that
        // was passed in.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context.getApplicationContext());
        mTracker = googleAnalytics.newTracker(context.getString(R.string.tracking_id));
        mTracker.enableAutoActivityTracking(true);
        if (App.getDataManager().isUserLoggedIn()) {
            mTracker.set("&uid", App.getDataManager().getLoggedInUser().id);
        }
    }

    public static Analytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Analytics(context);
        }
        return sInstance;
    }


    /* ******************** User Accounts ******************** */

    public void trackUserRegister(String apiUserId) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("User Register")
                .setCategory("users")
                .set("user_id", apiUserId)
                .build());
        // Set after the send, so the register hit itself goes out with whatever user id was set
        // before, and only later hits carry this one.
        mTracker.set("&uid", apiUserId);
    }

    public void trackUserLogin(String apiUserId) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("User Login")
                .setCategory("users")
                .set("user_id", apiUserId)
                .build());
        mTracker.set("&uid", apiUserId);
    }


    /* ******************** User Actions ******************** */

    public void trackSetLocation(String location) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("Set Location")
                .setCategory("locations")
                .set("location", location)
                .build());
    }

    public void trackSearchRestaurant(String searchText) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("Search Restaurant")
                .setCategory("restaurants")
                .set("search_text", searchText)
                .build());
    }

    public void trackViewRestaurant(String restaurantName) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("View Restaurant")
                .setCategory("restaurants")
                .set("restaurant_name", restaurantName)
                .build());
    }

    public void trackAddItemToCart(String restaurantName, String itemName) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("Add to cart")
                .setCategory("cart")
                .set("restaurant_name", restaurantName)
                .set("item_name", itemName)
                .build());
    }

    public void trackAddFavorite(String restaurantName) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("Favorite Restaurant")
                .setCategory("restaurants")
                .set("restaurant_name", restaurantName)
                .build());
    }

    /**
     * Numeric values are sent as strings: 3 items and a total of 12.5 become "3" and "12.5", and a
     * whole total of 10 becomes "10.0".
     */
    public void trackPlaceOrder(String storeName, int totalItems, double totalAmount) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setAction("Place Order")
                .setCategory("orders")
                .set("restaurant_name", storeName)
                .set("item_count", Integer.toString(totalItems))
                .set("order_amount", Double.toString(totalAmount))
                .build());
    }

}
