// Stand-in for the Places SDK's PlaceSelectionListener (see api/Places.java for why it is not the
// real library). Written from the app's caller.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}
