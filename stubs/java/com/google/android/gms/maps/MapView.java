// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// an empty FrameLayout that owns one stand-in GoogleMap, keeps its camera across saved state and
// hands the map to getMapAsync callbacks on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_CAMERA = "com.google.android.gms.maps.MapView.camera";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the map, restoring the camera saved by onSaveInstanceState if there is one.
     */
    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(getContext());
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(STATE_CAMERA);
        if (state != null) {
            LatLng target = new LatLng(state.getDouble("lat"), state.getDouble("lng"));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, state.getFloat("zoom")));
        }
    }

    /**
     * Like the real view, the callback runs later on the main thread, never inside this call.
     * Nothing is delivered once the view is destroyed.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(getContext());
        }
        final GoogleMap target = map;
        handler.post(() -> {
            if (map == target) {
                callback.onMapReady(target);
            }
        });
    }

    public void onStart() {
        // The stand-in map draws nothing, so there is nothing to start.
    }

    public void onResume() {
        // Nothing to resume: the stand-in map has no renderer.
    }

    public void onPause() {
        // Nothing to pause: the stand-in map has no renderer.
    }

    public void onStop() {
        // Nothing to stop: the stand-in map has no renderer.
    }

    /**
     * Drops the map with its markers. Pending getMapAsync callbacks are not delivered.
     */
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
        // The stand-in map holds no caches to trim.
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            Bundle state = new Bundle();
            state.putDouble("lat", camera.target.latitude);
            state.putDouble("lng", camera.target.longitude);
            state.putFloat("zoom", camera.zoom);
            outState.putBundle(STATE_CAMERA, state);
        }
    }
}
