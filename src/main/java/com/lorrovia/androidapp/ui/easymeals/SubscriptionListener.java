/*
 * Callback passing the menu ID of a chosen subscription preference.
 */
package com.lorrovia.androidapp.ui.easymeals;

public interface SubscriptionListener {

    void onPreferenceSelected(int menuID);

}
