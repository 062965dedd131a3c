package com.evtaren.app.commons.ads;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * The highest content rating of the ads an app accepts.
 */
public enum AdsContentFilter {
    TEEN(RequestConfiguration.MAX_AD_CONTENT_RATING_T);

    /**
     * The rating as the ads SDK names it.
     */
    public final String maxAdContentRating;

    AdsContentFilter(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }
}
