/*
 * Applies the shared ImmersiveHelper appearance settings to an activity's content view;
 * SgLotteryActivity calls it in onCreate right after setContentView.
 */
package com.evtaren.app.sglottery;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.evtaren.app.commons.ImmersiveHelper;

public class SgLotteryImmersiveUtil {
    public static final boolean enableEdgeToEdge = true;

    public static void onActivityCreate(final ComponentActivity activity, final View contentView) {
        Log.i("SgLotteryImmersiveUtil", "123456, onActivityCreate. Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);

        ImmersiveHelper.updateAppearance(activity, contentView, true, true, false, true);
    }
}
