// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// an empty FrameLayout that owns one stand-in GoogleMap and hands it to getMapAsync callbacks on
// the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(getContext());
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
     * Drops the map. Pending getMapAsync callbacks are not delivered.
     */
    public void onDestroy() {
        map = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
        // The stand-in map holds no caches to trim.
    }

    public void onSaveInstanceState(Bundle outState) {
        // Nothing to save: the app moves the camera again once the new map is ready.
    }
}
