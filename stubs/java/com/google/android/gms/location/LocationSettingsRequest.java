// Plain stand-in for the unavailable fused location API (Play services is absent under
// Robolectric): the location requests whose settings SettingsClient checks. The stand-in's check
// is the same for every request (GPS or network location on), so they are not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    LocationSettingsRequest() {}

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
