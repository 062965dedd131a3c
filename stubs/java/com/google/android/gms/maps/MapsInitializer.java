// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// the stand-in map needs no engine, so there is nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {}

    /**
     * The real call loads the maps engine before camera updates and icons are made. The stand-in
     * map has none, so this does nothing.
     */
    public static void initialize(Context context) {
    }
}
