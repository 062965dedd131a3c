/*
 * Base screen for one lottery game that shows a draw's result page from a file in the cache
 * directory inside a web view, and fetches the page over the network when no cached copy exists.
 * Subclasses supply the layout, pages, result handler and preference accessors. onAttach sets
 * activity and cacheDir; onCreate builds the handler and restores the last-viewed and latest draw
 * numbers; onCreateView wires swipe gestures, pull-to-refresh and the web view, then selects the
 * restored draw. selectDraw runs showOrLoadDraw after the activity's interstitial. loadDraw needs
 * the draw's entry in queryStrings, and setLoadingState mirrors loading to the activity.
 */
package com.evtaren.app.sglottery.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.NetworkHelper;
import com.evtaren.app.commons.gesture.SwipeHelper;
import com.evtaren.app.commons.view.WebViewSupport;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryApp;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.network.MyVolley;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import unnamed.EmptyBodyRequest;
import unnamed.ScrollVisibilityListener;
import unnamed.SessionCreatedCallback;

@SuppressWarnings("WeakerAccess")
public abstract class AbstractGameFragment extends Fragment implements LotteryDrawProvider, Refreshable, MotionEventListener {

    private static final String TAG = "AbstractGameFragment";
    /**
     * Marks that no draw is chosen; selectDraw, reloadCurrentDraw and onCreateView skip a draw
     * with this value.
     */
    private static final int DEFAULT_DRAW_NUM = -1;
    /**
     * Packed colour int handed to the pull-to-refresh spinner.
     */
    private static final int SWIPE_REFRESH_COLOR_SCHEME = -11686333;
    protected SgLotteryActivity activity;
    public File cacheDir;
    public View fragmentRoot;
    public WebViewSupport webView;
    public int displayedDrawNum = DEFAULT_DRAW_NUM;
    public int latestDrawNum = DEFAULT_DRAW_NUM;
    public LotteryHandler lotteryHandler;
    public ArrayList<Draw> availableDraws;
    public SwipeHelper swipeHelper;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Keyed by draw number.
     */
    public final ConcurrentHashMap<Integer, String> queryStrings = new ConcurrentHashMap<>();

    /**
     * Swallows and logs the IOException so finally blocks can call it with a null or half-opened
     * stream without masking the original error.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            Log.e(TAG, "unexpected error. ", ioe);
        }
    }

    public abstract String getResultsPage();

    public abstract int getViewInt();

    public abstract String getDrawDatesPage();

    public abstract LotteryHandler createHandler();

    public abstract int getLastViewDrawNum(SgLotteryPreferences sgLotteryPreferences);

    public abstract void setLastViewDrawNum(SgLotteryPreferences sgLotteryPreferences, int drawNum);

    public abstract int getLatestDrawNum(SgLotteryPreferences sgLotteryPreferences);

    public abstract void setLatestDrawNum(SgLotteryPreferences sgLotteryPreferences, int drawNum);

    @Override
    public int activeDrawNum() {
        return displayedDrawNum;
    }

    @Override
    public void displayDrawResult(int drawNum) {
        // The draw becomes the displayed and last-viewed draw even when no cache file exists. Only
        // a non-empty file is loaded into the web view and ends the loading state; otherwise the
        // screen keeps whatever it showed.
        String cacheFileName = lotteryHandler.getCacheFileName(drawNum);
        displayedDrawNum = drawNum;
        setLastViewDrawNum(SgLotteryPreferences.get(), drawNum);
        File file = getCacheFile(cacheFileName);
        if (file.exists() && file.length() > 0) {
            if (webView != null) {
                webView.loadUrl("file:///" + getCacheFile(cacheFileName));
            }
            setLoadingState(false);
        }
    }

    @Override
    public void displayDrawResult(LotteryResult lotteryResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ArrayList<Draw> getAvailableDraws() {
        return availableDraws;
    }

    public final File getCacheFile(String drawResultPageFilename) {
        return new File(cacheDir + "/" + drawResultPageFilename);
    }

    public final void handleLoadFailure(Exception e) {
        if (activity != null) {
            activity.askToGoToSgPoolWebsiteIntent();
            if (e != null) {
                Log.e(TAG, activity.getString(R.string.error_no_internet), e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any context other than SgLotteryActivity throws ClassCastException here.
        activity = (SgLotteryActivity)context;
        cacheDir = context.getCacheDir();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryHandler = createHandler();
        // Restored before the view exists, so onCreateView can reselect this draw.
        displayedDrawNum = getLastViewDrawNum(SgLotteryPreferences.get());
        latestDrawNum = getLatestDrawNum(SgLotteryPreferences.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container the fragment creates no view, and none of the view fields
        // below are set.
        if (container == null)
            return null;

        ViewGroup rootView = (ViewGroup)inflater.inflate(getViewInt(), container, false);
        fragmentRoot = rootView.findViewById(R.id.fragment_root);
        swipeHelper = new SwipeHelper(getActivity(), fragmentRoot, new DrawSwipeListener(this));

        swipeRefreshLayout = AppHelper.findById(rootView, R.id.swipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(SWIPE_REFRESH_COLOR_SCHEME);
            swipeRefreshLayout.setOnRefreshListener(new SessionCreatedCallback(this));
        }

        webView = rootView.findViewById(R.id.webview);
        if (webView != null) {
            webView.setProgressListener(activity);
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            webView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this));
        }
        // Re-shows the restored draw whenever the view is recreated.
        if (displayedDrawNum != DEFAULT_DRAW_NUM) {
            selectDraw(displayedDrawNum);
        }
        // With no draw list yet, the activity is asked to set up a session with a callback to this
        // fragment; otherwise the activity is told the list is already available.
        if (availableDraws == null) {
            if (activity != null) {
                activity.ensureSessionCreated(new SessionCreatedCallback(this));
            }
        } else {
            activity.drawListAvailable();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        lotteryHandler = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Later callbacks test activity for null to detect a detached fragment.
        activity = null;
        cacheDir = null;
        super.onDetach();
    }

    @Override
    public boolean onMotion(MotionEvent event) {
        // Returns false until onCreateView has built the swipe helper.
        return swipeHelper != null && swipeHelper.onMotionEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeRefreshLayout != null) {
            // Stops a spinner left running so it does not reappear when the screen resumes.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipeRefreshLayout != null) {
            // Re-read on every resume, so a change to the app-wide swipe-to-refresh setting
            // applies on return.
            swipeRefreshLayout.setEnabled(SgLotteryApp.swipeToRefresh);
        }
    }

    // Reads the file through to the end without keeping its content.
    public void readCacheFile(String drawResultPageFilename) {
        System.getProperty("line.separator");
        BufferedReader br = null;
        try {
            // openFileInput opens the name in the app's private files directory, not in cacheDir
            // where writeCacheFile and getCacheFile work.
            br = new BufferedReader(new InputStreamReader(
                    getActivity().openFileInput(drawResultPageFilename)));
            while (br.readLine() != null) {
            }
        } catch (Exception e) {
            Log.e(TAG, "unexpected error. ", e);
        } finally {
            closeQuietly(br);
        }
    }

    @Override
    public void refresh() {

        // There are three outcomes. With no connection, a toast is shown. With no draw list, a
        // session is requested. Otherwise the interstitial runs first and then RefreshCallback.
        if (activity != null && !NetworkHelper.hasInternetConnection(activity)) {
            SgLotteryUtil.shortToast(activity, activity.getString(R.string.error_no_internet));
        } else if (availableDraws == null) {
            if (activity != null) {
                activity.ensureSessionCreated(new SessionCreatedCallback(this));
            }
        } else {
            activity.showInterstitial(new RefreshCallback(this));
        }
    }

    @Override
    public void reloadCurrentDraw() {
        if (displayedDrawNum != DEFAULT_DRAW_NUM) {
            loadDraw(displayedDrawNum);
        }
    }

    public final void setLoadingState(boolean loading) {
        // The swipe spinner is only ever turned off here, because the layout starts it itself on a
        // pull. The activity's indicator follows both states.
        if (!loading && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(loading);
        }

        if (activity != null) {
            activity.setRefreshing(loading);
        }
    }

    @Override
    public void selectDraw(int drawNum) {
        // Ignores the unset draw and a detached fragment. After the interstitial a cached page is
        // displayed, and a draw without one is loaded.
        if (drawNum != DEFAULT_DRAW_NUM && activity != null) {
            activity.showInterstitial(() -> showOrLoadDraw(drawNum));
        }
    }

    /**
     * Shows the draw's cached page, or loads the draw when it has none.
     */
    public final void showOrLoadDraw(int drawNum) {
        // File.length() is 0 for a missing file, so a missing or empty cache file leads to
        // loadDraw, as does a null handler.
        if (lotteryHandler != null && getCacheFile(lotteryHandler.getCacheFileName(drawNum)).length() > 0) {
            displayDrawResult(drawNum);
        } else {
            loadDraw(drawNum);
        }
    }

    @Override
    public void writeCacheFile(String drawResultPageFilename, String result) {
        BufferedWriter output = null;
        try {
            File cacheFile = getCacheFile(drawResultPageFilename);
            // FileOutputStream replaces any existing file, and the writer uses the platform
            // default charset; any failure is only logged.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(cacheFile)));
            output.write(result);
        } catch (Exception e) {
            Log.e(TAG, "unexpected error. ", e);
        } finally {
            closeQuietly(output);
        }
    }

    public final void loadDraw(int drawNum) {
        // For example, a query string "abc" requests getResultsPage() + "?sppl=abc". A draw with
        // no entry or an empty entry sends no request and leaves the loading state unchanged.
        String queryString = queryStrings.get(drawNum);
        if (queryString != null && queryString.length() != 0) {
            String nextPage = getResultsPage() + "?sppl=" + queryString;
            final EmptyBodyRequest request = new EmptyBodyRequest(nextPage, new DrawResponseListener(this, 0), new SessionCreatedCallback(this), false);
            // The loading state is set before queueing, so the indicator is on before any response
            // can arrive.
            setLoadingState(true);
            MyVolley.addRequestToQueue(request);
        } else {
            Log.i(TAG, "skipping loadDraw");
        }
    }
}
