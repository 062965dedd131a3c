// Plain stand-in for the unavailable fused location API (Play services is absent under
// Robolectric): hands location requests on to the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Listens to GPS when high accuracy is asked for and GPS is on, else to network location when
     * that is on, else to GPS (which delivers once it is turned on). Each fix reaches the callback
     * as a LocationResult on the given looper (the main looper when null); the listener is removed
     * after request.getNumUpdates() fixes. Throws SecurityException without a location permission.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = SettingsClient.isEnabled(manager, LocationManager.GPS_PROVIDER);
        boolean network = SettingsClient.isEnabled(manager, LocationManager.NETWORK_PROVIDER);
        String provider = network && !(gps && request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        final int numUpdates = request.getNumUpdates();
        LocationListener listener = new LocationListener() {
            int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (++delivered >= numUpdates) {
                    manager.removeUpdates(this);
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
        return Tasks.forResult(null);
    }
}
