// Plain stand-in for the unavailable Google Mobile Ads SDK: an ad request. It carries nothing,
// since the stand-in never asks a server for an ad.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code of a load that found no ad, the only outcome of this stand-in. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
