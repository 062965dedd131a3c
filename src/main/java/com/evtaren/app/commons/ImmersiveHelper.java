package com.evtaren.app.commons;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import unnamed.ResultHandler;

/**
 * Edge-to-edge layout: the content is drawn behind the system bars and padded so that nothing
 * sits under them.
 */
public final class ImmersiveHelper {

    /**
     * @param edgeToEdge          draw the content behind the status and navigation bars
     * @param padSystemBars       pad contentView by the bars' insets (applyNavigationPadding)
     * @param lightStatusBars     dark status bar icons, for a light background
     * @param lightNavigationBars dark navigation bar icons, for a light background
     */
    public static void updateAppearance(Activity activity, View contentView, boolean edgeToEdge,
            boolean padSystemBars, boolean lightStatusBars, boolean lightNavigationBars) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightStatusBars);
        controller.setAppearanceLightNavigationBars(lightNavigationBars);
        if (padSystemBars && contentView != null) {
            // The insets callback of ResultHandler ignores its kind.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, new ResultHandler(0));
            ViewCompat.requestApplyInsets(contentView);
        }
    }

    /**
     * Pads the view by the system bars and display cutout, so its content stays clear of the
     * status and navigation bars, and passes the insets on.
     */
    public static WindowInsetsCompat applyNavigationPadding(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
