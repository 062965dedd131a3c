// Plain stand-in for the unavailable Google Mobile Ads SDK: settings for every ad request, here
// only the highest content rating allowed, which the stand-in, serving no ads, does not keep.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_T = "T";

    RequestConfiguration() {
    }

    public static final class Builder {
        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
