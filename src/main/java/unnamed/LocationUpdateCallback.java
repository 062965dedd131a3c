package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.evtaren.app.sglottery.outlet.FusedLocationHelper;
import com.evtaren.app.sglottery.outlet.LocationChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the one-shot location fix: keeps it as the helper's last location and tells the outlet
 * screen over the bus.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final FusedLocationHelper helper;

    public LocationUpdateCallback(FusedLocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result == null ? null : result.getLastLocation();
        // LocationChangedEvent needs a location.
        if (location == null) {
            return;
        }
        helper.lastLocation = location;
        EventBus.getDefault().post(new LocationChangedEvent(location));
    }
}
