/*
 * Callbacks the row binders use to read the display language and to report a tapped recent
 * location or saved address.
 */
package app.address.picker;

import com.lorrovia.androidapp.models.location.RecentLocation;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

public interface SelectionListener {
    boolean isArabic();

    void onRecentLocationSelected(RecentLocation location);

    void onAddressSelected(UserAddress address);
}
