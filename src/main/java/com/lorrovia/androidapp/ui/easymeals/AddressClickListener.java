/*
 * Callbacks through which address rows open the saved-address screen or report the chosen address
 * and its position.
 */
package com.lorrovia.androidapp.ui.easymeals;

import com.lorrovia.androidapp.models.useraddress.UserAddress;

public interface AddressClickListener {

    void openSavedAddressScreen();

    void setSelectedAddress(UserAddress address, int position);

    Boolean isFromRestaurant();
}
