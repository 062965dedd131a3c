package com.evtaren.app.commons.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place in a layout where an AdsHelper puts its banner.
 */
public class BannerAdsContainer extends FrameLayout {

    public BannerAdsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
