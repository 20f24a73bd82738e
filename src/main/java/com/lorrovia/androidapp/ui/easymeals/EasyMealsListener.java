/*
 * Callback contract through which the adapter gets time formatting and conversion, the selected
 * date, banner data and subscription status, and reports cart changes, buy-now presses and meal
 * tab clicks.
 */
package com.lorrovia.androidapp.ui.easymeals;

import com.lorrovia.androidapp.models.easymeals.QuickMenu;
import com.lorrovia.androidapp.models.easymeals.QuickMenuData;

import org.joda.time.DateTime;

public interface EasyMealsListener {
    String hmsTimeFormatter(long milliSeconds);
    long hourToMillis(String hour);
    void addItemToCart(QuickMenu item);
    void removeCartItem(QuickMenu item);
    void increaseCartItem(QuickMenu item);
    void decreaseCartItem(QuickMenu item);
    boolean getSubscriptionStatus();
    void showSubscriptionDialog();
    void buyNowClicked(QuickMenu item);
    void onTypeClicked(String type);
    DateTime getSelectedDate();
    QuickMenuData getMenuData();
}
