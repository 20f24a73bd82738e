/*
 * Callbacks an address row uses to report a chosen address, open its image, and ask whether
 * delivery mode is on.
 */
package app.address;

import android.widget.ImageView;

import com.lorrovia.androidapp.models.useraddress.UserAddress;

public interface AddressActions {

    void selectAddress(UserAddress userAddress);

    void openAddressImage(ImageView sourceView,
                          AddressActions listener,
                          UserAddress address,
                          int position);

    boolean isDeliveryMode();
}
