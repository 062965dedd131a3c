/*
 * Sets up process-wide services once at startup: preferences, the default EventBus built with a
 * generated subscriber index, the database, a shared cookie store, Volley, the session request,
 * location, the ads content filter and analytics. Preferences are initialised before
 * swipeToRefresh is read from them, and the bus is installed before the app registers on it. The
 * app keeps swipeToRefresh in step with SwipeToRefreshPrefEvent.
 */
package com.evtaren.app.sglottery;

import android.app.Activity;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.android.volley.VolleyLog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.Timer;
import com.evtaren.app.commons.ads.AdsContentFilter;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.commons.ads.ConsentHelperUmp;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.event.EventBusIndex;
import com.evtaren.app.sglottery.event.SwipeToRefreshPrefEvent;
import com.evtaren.app.sglottery.network.InitSgPoolSessionRequest;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.outlet.FusedLocationHelper;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SgLotteryApp extends MultiDexApplication {
    public static final String TAG = "SgLotteryApp";
    public static boolean dbinMode;
    public static boolean swipeToRefresh;
    public static int ibetMatchColor;

    /**
     * Null until onCreate assigns it; SgLotteryUtil.logSelectContentFirebaseEvent checks for that.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    public void enableStrictMode() {
        super.onCreate();
    }

    @Override
    public void onCreate() {
        Timer.start();
        Log.i(TAG, "123456, app.onCreate: start");
        super.onCreate();

        SgLotteryPreferences.init(this);

        // installDefaultEventBus fails if the default bus already exists, so this must run before
        // any EventBus.getDefault call.
        EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();

        DatabaseHelper.init(this);

        // Java networking that consults the default CookieHandler, such as HttpURLConnection,
        // keeps and resends cookies in memory for the life of the process.
        final CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);

        // Volley debug logging is turned off before the shared queue is set up.
        VolleyLog.DEBUG = false;
        MyVolley.init(this);

        InitSgPoolSessionRequest.init(this);

        ibetMatchColor = 0xffffff00; // yellow

        FusedLocationHelper.get().init(this);

        EventBus.getDefault().register(this);
        swipeToRefresh = SgLotteryPreferences.get().swipeToRefresh();

        AdsHelper.setAdsContentFilter(AdsContentFilter.TEEN);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Subscribe
    public void onSwipeToRefreshPrefChanged(final SwipeToRefreshPrefEvent e) {
        swipeToRefresh = e.enable;
        SgLotteryPreferences.get().setSwipeToRefresh(e.enable);
    }

    public static void showPrivacy(final Activity activity) {
        AppHelper.showPrivacyStatement(activity);
    }

    /**
     * Lets the user change the ads consent given at start.
     */
    public static void showPrivacyOptionsForm(final Activity activity) {
        ConsentHelperUmp.getInstance(activity.getApplicationContext()).showPrivacyOptionsForm(activity);
    }
}
