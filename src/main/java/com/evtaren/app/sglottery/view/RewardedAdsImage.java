/*
 * A frame layout that shows a reward image, tinted from the android tint attribute, only while
 * RewardedVideoAdHelper reports loaded ads. Visibility is read once when the view is built and
 * again on each updateVisibility call, so callers must call updateVisibility after the ad state
 * changes.
 */
package com.evtaren.app.sglottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.util.RewardedVideoAdHelper;

public class RewardedAdsImage extends FrameLayout {
    public RewardedAdsImage(Context context) {
        this(context, null);
    }

    public RewardedAdsImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardedAdsImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int tintColor = Color.BLACK;

        // The requested attribute array has one entry, so index 0 is android tint, and black is
        // used when it is unset. The array must be recycled, hence the finally.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.tint });
        try {
            tintColor = typedArray.getColor(0, Color.BLACK);
        } finally {
            typedArray.recycle();
        }

        // A view made in code has no attribute set.
        if (attrs != null) {
            attrs.getAttributeValue("android", "tint");
        }

        inflate(context, R.layout.rewarded_ads_image, this);
        ImageView imageView = AppHelper.findById(this, R.id.reward_image);
        // Tinting runs after inflation because the image and its drawable exist only once the
        // layout is in place.
        CompatHelper.setTint(imageView.getDrawable(), tintColor);

        setVisibility(RewardedVideoAdHelper.get().isAdsLoaded() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hidden views use GONE, so they take no space in the layout.
     */
    public void updateVisibility() {
        setVisibility(RewardedVideoAdHelper.get().isAdsLoaded() ? View.VISIBLE : View.GONE);
    }
}
