/*
 * Forwards lifecycle callbacks to a MapView, which needs them to render and to release its
 * resources. Each method does nothing for a null view and swallows any Throwable the map throws,
 * so a map failure never reaches the caller's own lifecycle. OutletFragment calls onCreate from
 * initView and the others from its matching onStart, onResume, onPause, onStop, onDestroy and
 * onLowMemory.
 */
package com.evtaren.app.sglottery.outlet;

import android.os.Bundle;

import com.google.android.gms.maps.MapView;

public class GoogleMapHelper {

    /**
     * OutletFragment.initView calls this before getMapAsync; savedInstanceState is passed through
     * as given and may be null on a first start.
     */
    public static void onCreate(MapView mapView, Bundle savedInstanceState) {
        if (mapView != null) {
            try {
                mapView.onCreate(savedInstanceState);
            } catch (Throwable ignored) {}
        }
    }

    public static void onDestroy(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Throwable ignored) {}
        }
    }

    public static void onLowMemory(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onLowMemory();
            } catch (Throwable ignored) {}
        }
    }

    public static void onPause(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Throwable ignored) {}
        }
    }

    public static void onResume(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (Throwable ignored) {}
        }
    }

    public static void onSaveInstanceState(MapView mapView, Bundle outState) {
        if (mapView != null) {
            try {
                mapView.onSaveInstanceState(outState);
            } catch (Throwable ignored) {}
        }
    }

    public static void onStart(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onStart();
            } catch (Throwable ignored) {}
        }
    }

    public static void onStop(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onStop();
            } catch (Throwable ignored) {}
        }
    }
}
