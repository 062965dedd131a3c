// Plain stand-in for the unavailable fused location API (Play services is absent under
// Robolectric): the answer of a settings check that passed (GPS or network location is on).
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {}
}
