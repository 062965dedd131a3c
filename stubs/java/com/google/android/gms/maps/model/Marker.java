// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// a marker of the stand-in GoogleMap, which draws neither it nor its info window but keeps which
// one is open. Equality is identity, so it can key a map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    /** The markers of the same map: at most one of them shows its info window. */
    private final List<Marker> mapMarkers;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.position = options.position;
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Opens this marker's info window, when the marker is still on its map, and closes any other.
     */
    public void showInfoWindow() {
        for (Marker other : mapMarkers) {
            other.infoWindowShown = false;
        }
        infoWindowShown = mapMarkers.contains(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown && mapMarkers.contains(this);
    }
}
