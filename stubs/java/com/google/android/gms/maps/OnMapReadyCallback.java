// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// the callback that MapView.getMapAsync hands the map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
