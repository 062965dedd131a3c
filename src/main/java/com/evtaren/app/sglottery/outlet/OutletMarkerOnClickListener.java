package com.evtaren.app.sglottery.outlet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the fragment's own outletsByMarker map, not a copy, so it follows every updateMarkers
 * rebuild without being re-created.
 */
public class OutletMarkerOnClickListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public final Map<Marker, Outlet> outletsByMarker;

    public OutletMarkerOnClickListener(Map<Marker, Outlet> outletsByMarker) {
        this.outletsByMarker = outletsByMarker;
    }

    /**
     * Posts an event only for markers still in the map. Any other marker just gets the default
     * behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Outlet outlet = outletsByMarker.get(marker);

        if (outlet != null) {
            EventBus.getDefault().post(new OutletClickedEvent(outlet, true));
        }

        // Return false to indicate that we have not consumed the event and that we wish
        // for the default behavior to occur (which is for the camera to move such that the
        // marker is centered and for the marker's info window to open, if it has one).
        return false;
    }

    /**
     * A tap on the info window acts exactly like a tap on the marker.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        onMarkerClick(marker);
    }

    /**
     * Show info window associated with the marker
     */
    public void showInfoWindow(Marker marker) {
        // Opens the window first, then posts with scrollToRow false so the list is not scrolled.
        marker.showInfoWindow();

        Outlet outlet = outletsByMarker.get(marker);

        if (outlet != null) {
            EventBus.getDefault().post(new OutletClickedEvent(outlet, false));
        }
    }
}
