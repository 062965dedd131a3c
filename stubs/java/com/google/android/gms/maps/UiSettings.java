// Plain stand-in for the unavailable Google Maps API (Play services is absent under Robolectric):
// the map's on-screen controls. The stand-in map draws none, so the settings are not kept.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {}

    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
