/*
 * EventBus payload carrying a new Location; OutletFragment recentres its map on it.
 */
package com.evtaren.app.sglottery.outlet;

import android.location.Location;

public class LocationChangedEvent {

    public Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }

}
