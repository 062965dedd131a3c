package com.evtaren.app.sglottery.outlet;

import com.google.android.gms.maps.model.LatLng;

/**
 * One place that sells lottery tickets: its position in decimal degrees, its display name and its
 * street address.
 */
public class Outlet {
    public final double lat;
    public final double lng;
    public final String name;
    public final String address;

    public Outlet(double lat, double lng, String name, String address) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.address = address;
    }

    public LatLng toLatLng() {
        return new LatLng(lat, lng);
    }
}
