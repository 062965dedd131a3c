package com.evtaren.app.sglottery.outlet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;

import unnamed.InitDelayedTask;
import unnamed.SnackbarClickListener;
import unnamed.LocationUpdateCallback;
import unnamed.DrawDatesOrSettingsListener;

/**
 * Process-wide singleton reached through get(). It holds the location client and the last fix that
 * the outlet screens share.
 */
public class FusedLocationHelper {

    public static final FusedLocationHelper INSTANCE = new FusedLocationHelper();

    /**
     * Request codes that come back to the host activity's result callbacks. They must stay
     * distinct from each other and from any other codes that activity handles.
     */
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 0xF0;
    public static final int REQUEST_LOCATION_PERMISSION = 0xC9;
    public static final int REQUEST_APP_RESTORE = 0xCA;

    /**
     * Set only by init and read by requestLocationUpdate for the permission check, so init has to
     * run first.
     */
    public static Context appContext;
    public FusedLocationProviderClient locationClient;
    public Location lastLocation;

    public static FusedLocationHelper get() {
        return INSTANCE;
    }

    /**
     * Each provider is queried separately, and an exception counts as disabled, so a failing query
     * for one provider cannot hide the other. Returns true if either GPS or network is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {}
        try {
            networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {}

        return gpsEnabled || networkEnabled;
    }

    /**
     * Never returns null. Before any fix arrives it returns a new Location at
     * OutletFragment.DEFAULT_LAT_LNG, so callers can centre the map without a null check.
     */
    public Location getLastLocation() {
        if (this.lastLocation != null)
            return this.lastLocation;

        Location loc = new Location("");
        loc.setLatitude(OutletFragment.DEFAULT_LAT_LNG.latitude);
        loc.setLongitude(OutletFragment.DEFAULT_LAT_LNG.longitude);
        return loc;
    }

    /**
     * Keeps the context for later permission checks, then runs the rest of start-up 200 ms later
     * on the main thread.
     */
    public void init(Context context) {
        FusedLocationHelper.appContext = context;

        AppHelper.runOnMainThreadDelayed(context, 200, new InitDelayedTask(6, this, context));
    }

    /**
     * Only grantResults[0] is read, which is the fine-location answer because it is first in the
     * array that requestLocationUpdate asks for. An empty array means the dialog was dismissed.
     */
    public void onReqPermissionResult(@NonNull Activity activity, @NonNull int[] grantResults, LocationErrorSupport locationErrorSupport) {
        if (grantResults.length <= 0) {
            // If user interaction was interrupted, the permission request is cancelled and you
            // receive empty arrays.
            Log.i("FusedLocationHelper", "User interaction was cancelled.");
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // One high-accuracy fix with no interval, so the request ends after a single update.
            LocationRequest locationRequest = LocationRequest.create()
                    .setNumUpdates(1)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(0);

            // Without a client nothing is requested, so the grant alone delivers no location.
            if (locationClient != null) {
                //noinspection MissingPermission
                locationClient.requestLocationUpdates(locationRequest, new LocationUpdateCallback(this), null);
            }
        } else {
            // Permission denied.

            // Notify the user via a SnackBar that they have rejected a core permission for the
            // app, with an action to open the settings.
            locationErrorSupport.showSnackbar(
                    R.string.permission_denied_explanation,
                    R.string.menu_settings,
                    new SnackbarClickListener(activity));
        }
    }

    /**
     * Three paths. If permission is already held, the location settings are checked and the
     * outcome goes to the two listeners. If a rationale is due, it is shown in a snackbar.
     * Otherwise the system dialog opens and its answer returns under REQUEST_LOCATION_PERMISSION.
     */
    public void requestLocationUpdate(Activity activity, LocationErrorSupport locationErrorSupport) {
        // Permission already granted
        if (ContextCompat.checkSelfPermission(appContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            // Same one-shot request as in onReqPermissionResult. The settings check below tests
            // these exact requirements, so keep both in step.
            LocationRequest locationRequest = LocationRequest.create()
                    .setNumUpdates(1)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(0);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // Listeners registered with an activity are dropped when that activity stops, so a
            // result that arrives later is not delivered.
            SettingsClient client = LocationServices.getSettingsClient(activity);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

            // Task will be successfully completed if user has already set his preference for location
            task.addOnSuccessListener(activity, new DrawDatesOrSettingsListener(28, this))
                    .addOnFailureListener(activity, new DrawDatesOrSettingsListener(29, activity));
        } else {
            // Checking whether permission should be requested from user

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Provide an additional rationale to the user. This would happen if the user denied the
                // request previously. The request can be requested again.
                Log.i("FusedLocationHelper", "Displaying permission rationale to provide additional context.");

                locationErrorSupport.showSnackbar(R.string.permission_rationale,
                        android.R.string.ok, new SnackbarClickListener(this, activity));

            } else {

                // Request permission. It's possible this can be auto answered if device policy
                // sets the permission in a given state or the user denied the permission
                // previously and checked "Never ask again".

                Log.i("FusedLocationHelper", "Requesting permission");
                // Fine location must stay first, because onReqPermissionResult only inspects the
                // first result.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION_PERMISSION);

            }
        }
    }
}
