// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// a marker icon. The stand-in map draws no marker, so it holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
