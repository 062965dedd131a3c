// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// a camera move, applied by GoogleMap.moveCamera/animateCamera to its camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
