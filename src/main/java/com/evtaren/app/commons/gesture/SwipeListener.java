package com.evtaren.app.commons.gesture;

/**
 * Receives the direction of each swipe that a SwipeHelper recognises. The names give the way the
 * finger moved: onLeftToRight is a swipe towards the right.
 */
public interface SwipeListener {
    void onLeftToRight();

    void onRightToLeft();

    void onDownToUp();

    void onUpToDown();
}
