/*
 * Event object holding the updated delivery Location, which is set once in the constructor and
 * cannot be replaced.
 */
package com.lorrovia.androidapp.events;

import com.lorrovia.androidapp.models.Location;

public class EventDeliveryLocationUpdated {
    private final Location mLocation;

    public EventDeliveryLocationUpdated(Location location) {
        mLocation = location;
    }

    public Location getLocation() {
        return mLocation;
    }
}
