/*
 * Callback that receives a tapped saved-address item and its list position.
 */
package adapters;

import com.lorrovia.androidapp.models.useraddress.UserAddress;

public interface AddressActionListener {
    void onAddressAction(UserAddress item, int index);
}
