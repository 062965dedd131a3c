/*
 * Turns horizontal swipes on a game fragment into interstitial requests, passing this listener and
 * a direction code to InterstitialCallback: 1 for left-to-right, 0 for right-to-left. Vertical
 * swipes do nothing. findCurrentDrawIndex finds the fragment's displayed draw within its available
 * draws by matching draw numbers.
 */
package com.evtaren.app.sglottery.core;

import android.util.Log;

import com.evtaren.app.commons.gesture.SwipeListener;

import java.util.ArrayList;

import unnamed.InterstitialCallback;

public final class DrawSwipeListener implements SwipeListener {

    public final AbstractGameFragment fragment;

    public DrawSwipeListener(AbstractGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftToRight() {
        Log.i("AbstractGameFragment", "123456, onLeftToRight: activity: " + fragment.activity);
        // With no activity attached no interstitial can be requested, so the swipe is dropped.
        if (fragment.activity == null) {
            return;
        }

        fragment.activity.showInterstitial(new InterstitialCallback(this, 1));
    }

    @Override
    public void onRightToLeft() {
        Log.i("AbstractGameFragment", "123456, onRightToLeft: activity: " + fragment.activity);
        if (fragment.activity == null) {
            return;
        }

        fragment.activity.showInterstitial(new InterstitialCallback(this, 0));
    }

    @Override
    public void onDownToUp() {
    }

    @Override
    public void onUpToDown() {
    }

    /**
     * Returns the position of the displayed draw in the available draws, or -1.
     */
    public final int findCurrentDrawIndex() {
        ArrayList<Draw> draws = fragment.availableDraws;
        // A null list and a missing draw number both give -1.
        if (draws == null) {
            return -1;
        }

        int size = draws.size();
        for (int i = 0; i < size; i++) {
            // The first matching draw number wins if the list holds duplicates.
            if (draws.get(i).getDrawNum() == fragment.displayedDrawNum) {
                return i;
            }
        }
        return -1;
    }
}
