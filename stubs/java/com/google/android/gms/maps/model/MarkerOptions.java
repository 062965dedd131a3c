// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// the builder that GoogleMap.addMarker turns into a Marker. The stand-in map draws no marker, so
// only the position is kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
