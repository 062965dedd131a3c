/*
 * Turns a Volley string response into work for one game fragment, chosen by mode. For mode 0 the
 * results page is cut down to its mobile section, wrapped in a styled HTML page and handed to
 * ProcessResultAsyncTask. For any other mode the body is parsed into Draw objects and stored on
 * the fragment with a query string per draw number. The first draw is then selected and either
 * shown or fetched. An exception inside either path's try block goes to
 * fragment.handleLoadFailure.
 */
package com.evtaren.app.sglottery.core;

import com.android.volley.Response;
import com.evtaren.app.sglottery.SgLotteryActivity;

import java.util.ArrayList;

/**
 * Listener for draw result pages (mode 0) and draw date lists (any other mode).
 */
public final class DrawResponseListener implements Response.Listener {

    public final int mode;
    public final AbstractGameFragment fragment;

    public DrawResponseListener(AbstractGameFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast sits outside both try blocks, so a non-String response is not passed to
        // handleLoadFailure.
        String response = (String) obj;
        switch (mode) {
            case 0:
                try {
                    int start = response.indexOf("<div class='mobile-only'>");
                    // Without the marker the whole page is kept, and the end search below runs on
                    // all of it.
                    if (start != -1) {
                        // skip past the opening tag (25 characters)
                        start += 25;
                        response = response.substring(start);
                    }
                    // This search runs on the already trimmed text, so end is a position in that
                    // substring; -1 keeps everything to the end.
                    int end = response.indexOf("<div class='tables-wrap pure-desktop-only'>");
                    // The page is held in a one-element array because execute takes varargs
                    // parameters.
                    String[] html = {"<html><head><style type=\"text/css\">.underline {text-decoration:underline;} .prizeGroupHeading {background-color: #4DAE43; color: #FFFFFF; } .top-level-header h1, .top-level-header h2, .top-level-header h3, .top-level-header h4, .top-level-header h5, .top-level-header h6 {    background: #82BE00;    color: #fff;    font-weight: 700;    margin: 0;    font-size: 16px;    padding: 4px 8px}.top-level-header.style-02 h1,.top-level-header.style-02 h2,.top-level-header.style-02 h3,.top-level-header.style-02 h4,.top-level-header.style-02 h5,.top-level-header.style-02 h6 {    background: #4DAE43}</style></head><body>"
                            + (end != -1 ? response.substring(0, end) : response) + "</body></html>"};
                    new ProcessResultAsyncTask(fragment.activity, fragment, fragment.lotteryHandler).execute(html);
                } catch (Exception e) {
                    fragment.handleLoadFailure(e);
                } finally {
                    // This runs on success and on failure alike, and right after the task is
                    // queued rather than when it finishes.
                    fragment.setLoadingState(false);
                }
                break;
            default:
                try {
                    ArrayList<Draw> draws = fragment.lotteryHandler.parseDrawDates(response);
                    fragment.availableDraws = draws;
                    int size = draws.size();
                    for (int i = 0; i < size; i++) {
                        Draw draw = draws.get(i);
                        // A repeated draw number overwrites the earlier query string with the
                        // later one.
                        fragment.queryStrings.put(draw.getDrawNum(), draw.getQueryString());
                    }
                    ArrayList availableDraws = fragment.availableDraws;
                    // An empty list changes no selection and, unlike mode 0, leaves the loading
                    // state as it was.
                    if (availableDraws != null && availableDraws.size() > 0) {
                        SgLotteryActivity activity = fragment.activity;
                        if (activity != null) {
                            activity.drawListAvailable();
                        }
                        // The first parsed entry is taken as the latest draw.
                        Draw latest = fragment.availableDraws.get(0);
                        fragment.setLatestDrawNum(SgLotteryPreferences.get(), latest.getDrawNum());
                        // When the latest draw is already selected, its cached page is shown
                        // (or loaded again when it is gone). Otherwise the selection moves to the
                        // latest draw before the fetch is made.
                        if (fragment.displayedDrawNum == latest.getDrawNum()) {
                            fragment.setLoadingState(false);
                            fragment.showOrLoadDraw(latest.getDrawNum());
                        } else {
                            // The assignment updates displayedDrawNum before loadDraw runs.
                            fragment.loadDraw(fragment.displayedDrawNum = latest.getDrawNum());
                        }
                    }
                } catch (Exception e) {
                    fragment.handleLoadFailure(e);
                }
        }
    }
}
