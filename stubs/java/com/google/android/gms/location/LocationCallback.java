// Plain stand-in for the unavailable fused location API (Play services is absent under
// Robolectric): receives the fixes that FusedLocationProviderClient gets from the platform.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
