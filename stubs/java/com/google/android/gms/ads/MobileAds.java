// Plain stand-in for the unavailable Google Mobile Ads SDK: takes the request configuration that
// the app sets for all of its ad requests. No ad is ever served, so there is nothing to filter.
package com.google.android.gms.ads;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
