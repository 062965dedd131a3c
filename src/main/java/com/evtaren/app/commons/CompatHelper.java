package com.evtaren.app.commons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Resource and tint access that works the same on every API level.
 */
public final class CompatHelper {

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Tints the drawable in place; a null drawable is ignored.
     */
    public static void setTint(Drawable drawable, int color) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    public static void setTintResource(Context context, Drawable drawable, int colorRes) {
        setTint(drawable, getColor(context, colorRes));
    }
}
