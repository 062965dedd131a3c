/*
 * Abstract fragment that shows lottery draw results in native views rather than a web view. It
 * observes a draws list from a DrawsViewModel, and onDrawsLoaded records each draw's query string
 * and saves the newest draw number. It then either selects a draw or fetches the new latest one.
 * selectDraw reuses a complete result from the subclass's queryResult, or fetchDraw loads one
 * through the LotteryHandler on an IO thread. displayDrawResult saves the shown draw number and
 * passes the result to the activity's interstitial flow. Volley callbacks follow an older path
 * through ProcessResultAsyncTask. lastViewDrawNum, latestDrawNum, initialLoadPending and
 * queryStrings hold the state these steps share.
 */
package com.evtaren.app.sglottery.core;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.NetworkHelper;
import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;
import com.evtaren.app.commons.gesture.SwipeHelper;
import com.evtaren.app.commons.view.AbstractFragment;
import com.evtaren.app.rx.scheduler.Schedulers;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryApp;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.network.ResultByQueryStringRequest_Old;
import com.evtaren.app.sglottery.viewmodel.DrawsViewModel;

import java.util.ArrayList;

import unnamed.GestureTargetListener;
import unnamed.InterstitialShower;

public abstract class NonWebViewGameFragment<T extends LotteryResult> extends AbstractFragment<SgLotteryActivity>
        implements LotteryDrawProvider<T>, Refreshable,
        ResultByQueryStringRequest_Old.QueryResponseHandler, ActionBarColourProvider {
    private static final String TAG = "NonWebViewGameFragment";

    /**
     * Null when the layout has no swipeRefresh view, and null again after onDestroyView, so every
     * use checks for null first.
     */
    public SwipeRefreshLayout swipeRefresh;

    public LotteryHandler<T> handler;
    public LotteryHandler<T> alternateHandler;

    /**
     * A value of -1 means no draw has been viewed yet. It is restored from preferences in onCreate
     * and updated by displayDrawResult.
     */
    public int lastViewDrawNum = -1;
    /**
     * Newest draw number known from preferences, or -1. onDrawsLoaded compares it with the head of
     * a fetched list to decide whether to fetch again.
     */
    public int latestDrawNum = -1;
    /**
     * Set to true by refresh and cleared by the first non-empty draws list, so a reload jumps to
     * the latest draw. It is volatile because other threads read it.
     */
    public volatile boolean initialLoadPending = true;

    /**
     * Maps a draw number to its query string. fetchDraw does nothing for a number that has no
     * entry here.
     */
    public final SparseArray<String> queryStrings = new SparseArray<>();

    public DrawsViewModel drawsViewModel;
    public LiveData<ArrayList<Draw>> drawsLiveData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (SgLotteryActivity) context;
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Handlers are created here, before onCreateView, because selectDraw can already call
        // fetchDraw while the view is built.
        this.handler = createHandler();
        this.alternateHandler = createAlternateHandler();
        this.lastViewDrawNum = SgLotteryPreferences.get().getLastViewDrawNum(getLotteryType());
        this.latestDrawNum = getLatestDrawNum();
        this.drawsViewModel = initDrawsViewModel();
        this.drawsLiveData = drawsViewModel.liveData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns no view when there is no parent container.
        if (container == null) {
            return null;
        }

        ViewGroup view = (ViewGroup) inflater.inflate(getViewInt(),
                container, false);

        swipeRefresh = AppHelper.findById(view, R.id.swipeRefresh);
        if (swipeRefresh != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Converts 128 dp to pixels; for example, density 2.0 gives 256 px of pull before a
            // refresh starts.
            swipeRefresh.setDistanceToTriggerSync((int) (128 * metrics.density));
            swipeRefresh.setColorSchemeColors(getActionBarColour());
            swipeRefresh.setOnRefreshListener(this::refresh);
        }

        // Subclass views are set up before the restored draw is selected.
        doCreateView(savedInstanceState, view);
        if (lastViewDrawNum != -1) {
            selectDraw(lastViewDrawNum);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again with each new view.
        drawsLiveData.observe(getViewLifecycleOwner(),
                drawsList -> {
                    onDrawsLoaded(this, drawsList);
                });
        // With no list loaded yet, a session is set up first and the draws are then refreshed;
        // otherwise the activity is told at once that the list exists.
        if (drawsLiveData.getValue() == null) {
            ensureSession();
        } else {
            activity.drawListAvailable();
        }
    }

    public final void ensureSession() {
        if (activity != null && !activity.isFinishing()) {
            // The refresh is deferred until the activity reports that a session has been created.
            // It is skipped when the fragment is detached or the activity is finishing.
            activity.ensureSessionCreated(() -> drawsViewModel.refreshDraws());
        }
    }

    /**
     * Static helper; it expects the fragment to be attached, since it reads the fragment's
     * activity.
     */
    public static void goToSgPoolWebsite(NonWebViewGameFragment<?> fragment) {
        fragment.activity.askToGoToSgPoolWebsiteIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.destroyDrawingCache();
            swipeRefresh.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipeRefresh != null) {
            // Reapplies the app-wide swipe setting on each resume, so a change made elsewhere
            // takes effect.
            swipeRefresh.setEnabled(SgLotteryApp.swipeToRefresh);
        }
    }

    @Override
    public void onDestroyView() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        this.handler = null;
        super.onDestroy();
    }

    @Override
    public int activeDrawNum() {
        return lastViewDrawNum;
    }

    public final int getLatestDrawNum() {
        return SgLotteryPreferences.get().getLatestDrawNum(getLotteryType());
    }

    /**
     * Returns false while the latest draw is unknown (-1), so no draw number counts as latest
     * before a list has loaded.
     */
    public boolean isLatestDraw(int drawNum) {
        return latestDrawNum != -1 && (drawNum == latestDrawNum);
    }

    /**
     * Only stopping is applied to the swipe spinner here, because the swipe layout starts its own
     * spinner on a pull. Both states are forwarded to the activity.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing && swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
        if (activity != null) {
            activity.setRefreshing(refreshing);
        }
    }

    /**
     * Static so it can serve as the LiveData callback. A null or empty list only stops the
     * spinner, and any exception goes to onUnableToGetData. Example: stored latest 3900 and
     * fetched head 3901 sets latestDrawNum to 3901 and fetches it. On the next load the numbers
     * match, so the latest draw is shown after a refresh, or the last viewed draw otherwise.
     */
    public static void onDrawsLoaded(NonWebViewGameFragment<?> fragment, ArrayList<Draw> draws) {
        try {
            if (draws != null && draws.size() != 0) {
                for (Draw draw : draws) {
                    fragment.queryStrings.put(draw.getDrawNum(), draw.getQueryString());
                }

                fragment.activity.drawListAvailable();

                // The first element of the list is taken as the newest draw.
                int fetchedLatestDrawNum = draws.get(0).getDrawNum();

                SgLotteryPreferences.get().setLatestDrawNum(
                        fragment.getLotteryType(), fetchedLatestDrawNum);

                // The flag is read before it is cleared, so this load still knows it followed a
                // refresh.
                boolean loadWasPending = fragment.initialLoadPending;
                if (fragment.initialLoadPending) {
                    fragment.initialLoadPending = false;
                }

                if (fragment.latestDrawNum == fetchedLatestDrawNum) {
                    // right after a (re)load show the latest draw, otherwise keep the last viewed one
                    fragment.selectDraw(loadWasPending
                            ? fetchedLatestDrawNum : fragment.lastViewDrawNum);
                    fragment.setRefreshing(false);
                } else {
                    // The numbers differ, which includes the first load from -1. The new latest
                    // draw is fetched, and the spinner is left to that request.
                    fragment.latestDrawNum = fetchedLatestDrawNum;
                    fragment.fetchDraw(fragment.latestDrawNum);
                }
            } else {
                fragment.setRefreshing(false);
            }
        } catch (Exception e) {
            fragment.onUnableToGetData(e);
        }
    }

    /**
     * Static so it can be passed as an Rx error callback. An error that arrives after the fragment
     * was detached is only logged.
     */
    public static void onDrawLoadError(NonWebViewGameFragment<?> fragment, Throwable error) {
        Log.e(TAG, "unable to get data: ", error);
        fragment.setRefreshing(false);
        if (fragment.activity != null) {
            fragment.activity.askToGoToSgPoolWebsiteIntent();
        }
    }

    /**
     * Does nothing when the draw has no stored query string. Otherwise the load runs on the IO
     * scheduler, and the result or error arrives on the main thread.
     */
    public final void fetchDraw(int drawNum) {
        SparseArray<String> querystrings = NonWebViewGameFragment.this.queryStrings;
        String queryString = querystrings.get(drawNum);
        if (querystrings.size() != 0 && queryString != null && queryString.length() != 0) {
            setRefreshing(true);

            handler.loadDraw(activity, drawNum, getLotteryType())
                    .subscribeOn(Schedulers.IO)
                    .observeOn(Schedulers.MAIN)
                    .subscribe(result -> displayDrawResult(result), error -> onDrawLoadError(this, error));
        }
    }

    @Override
    public void handleSuccessResponse(String responseBody) {
        // Volley success path: the response is parsed and stored off the main thread, then shown
        // from the task's post-execute step.
        new ProcessResultAsyncTask(this.activity, this, handler)
                .execute(responseBody);
    }

    @Override
    public void handleErrorReponse(int drawNum, VolleyError error) {
        onUnableToGetData(error);
        setRefreshing(false);
    }

    /**
     * Writes nothing.
     */
    @Override
    public void writeCacheFile(String fileName, String response) {

    }

    @Override
    public void onRequestCompleted() {
        setRefreshing(false);
    }

    @Override
    public void onUnableToGetData(int drawNum, Exception e) {
        onUnableToGetData(e);
    }

    @Override
    public ArrayList<Draw> getAvailableDraws() {
        if (this.drawsLiveData == null) {
            return new ArrayList<>();
        } else {
            return this.drawsLiveData.getValue();
        }
    }

    @Override
    public void refresh() {
        // With no connection and a live activity, a toast is shown and the refresh stops. If the
        // activity is null, the code goes on.
        if (!NetworkHelper.hasInternetConnection(activity)) {
            if (activity != null && !activity.isFinishing()) {
                SgLotteryUtil.shortToast(activity, activity.getString(R.string.error_no_internet));
                return;
            }
        }
        // Ensures the next list to arrive selects the latest draw.
        this.initialLoadPending = true;
        if (activity == null) {
            ensureSession();
        } else {
            // When attached, the draws are reloaded from the interstitial's callback. When
            // detached, ensureSession runs instead, and it checks the activity again.
            this.activity.showInterstitial(() -> drawsViewModel.refreshDraws());
        }
    }

    @Override
    public void reloadCurrentDraw() {
        if (lastViewDrawNum != -1) {
            fetchDraw(lastViewDrawNum);
        }
    }

    @Override
    public void selectDraw(int drawNum) {
        // -1 is ignored. A cached, complete result is displayed without a request; a missing or
        // incomplete one is fetched again.
        if (drawNum != -1) {
            T result = queryResult(drawNum);
            if (result == null) {
                fetchDraw(drawNum);
            } else if (result.isComplete()) {
                displayDrawResult(result);
            } else {
                fetchDraw(drawNum);
            }
        }
    }

    @Override
    public void displayDrawResult(int drawNum) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the subclass's stored result for the draw, or null when none is held.
     */
    public abstract T queryResult(int drawNum);

    @Override
    public void displayDrawResult(T result) {
        // A null result triggers the go-to-website prompt without logging an exception.
        if (result == null) {
            Log.e(TAG, "Unable to display null result");
            onUnableToGetData(null);
        } else {
            int resultDrawNum = result.getDrawNum();
            // Saved before display, so the next onCreate restores this draw.
            this.lastViewDrawNum = resultDrawNum;
            SgLotteryPreferences.get().setLastViewDrawNum(
                    getLotteryType(), resultDrawNum);

            if (activity != null) {
                activity.showInterstitial(new InterstitialShower(
                        this, result, 1));
            }
        }
    }

    public abstract void doDisplayDrawResult(T result);

    public Response.ErrorListener unableToGetDrawDatesListener() {
        return error -> onUnableToGetData(error);
    }

    /**
     * Asks the user to open the lottery website when the fragment is attached, and logs the
     * exception only when one is given.
     */
    public void onUnableToGetData(Exception e) {
        if (activity != null) {
            activity.askToGoToSgPoolWebsiteIntent();
        }
        if (e != null) {
            Log.e(TAG, "unable to get data: ", e);
        }
    }

    public PinchZoomGestureHelper registerPinchZoomTarget(View view) {
        // Gestures on the view are reported through a GestureTargetListener wrapping this
        // fragment.
        return new PinchZoomGestureHelper(getActivity(), view,
                new GestureTargetListener(this));
    }

    public SwipeHelper registerSwipeTarget(View view) {
        return new SwipeHelper(getActivity(), view,
                new GestureTargetListener(this));
    }

    public abstract LotteryType getLotteryType();

    public abstract LotteryHandler<T> createHandler();

    public abstract LotteryHandler<T> createAlternateHandler();

    public abstract DrawsViewModel initDrawsViewModel();

    public abstract void handleOnZoom();

    public abstract void handleOnPinch();
}
