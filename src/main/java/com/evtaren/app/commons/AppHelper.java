package com.evtaren.app.commons;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evtaren.app.commons.toast.ToastCompat;

/**
 * Small helpers shared by the screens: view lookup, main-thread posting, and intents that open
 * web pages or other activities.
 */
public final class AppHelper {
    private static final String TAG = "AppHelper";

    /**
     * The developer's page on the store, opened by gotoMyApps.
     */
    public static final String MY_APPS_URL = "https://play.google.com/store/apps/developer?id=Example+Developer";
    /**
     * The privacy statement page, opened by showPrivacyStatement (a placeholder address).
     */
    public static final String PRIVACY_URL = "https://example.com/privacy";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Runs at once when already on the main thread, otherwise posts it there.
     */
    public static void runOnMainThread(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * Posts to the main looper; the context only names the caller and is not kept.
     */
    public static void runOnMainThreadDelayed(Context context, long delayMs, Runnable runnable) {
        MAIN_HANDLER.postDelayed(runnable, delayMs);
    }

    public static Intent makeOpenWebsiteIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Asks with the message messageRes; the positive button starts intent, the negative one only
     * closes the dialog. Nothing is shown while the activity is finishing.
     */
    public static void askConfirmation(Activity activity, int messageRes, Intent intent) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(activity, intent))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * An intent for cls whose start plays no transition.
     */
    public static Intent noAnimationActivityIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    public static void gotoMyApps(Activity activity) {
        startActivity(activity, makeOpenWebsiteIntent(MY_APPS_URL));
    }

    public static void showPrivacyStatement(Activity activity) {
        startActivity(activity, makeOpenWebsiteIntent(PRIVACY_URL));
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The file name PreferenceManager.getDefaultSharedPreferences uses.
     */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Without an app to handle the intent the user gets a toast instead.
     */
    private static void startActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + intent, e);
            ToastCompat.makeText(activity, "No app can open " + intent.getData(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
