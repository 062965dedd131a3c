package unnamed;

import android.util.SparseArray;

import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;
import com.evtaren.app.commons.gesture.SwipeListener;
import com.evtaren.app.sglottery.core.NonWebViewGameFragment;

/**
 * Gestures of a native game screen. A swipe to the right shows the previous (older) draw and a
 * swipe to the left the next (newer) one, among the draws whose query strings the fragment holds;
 * vertical swipes are ignored. Spreading the fingers zooms in, pinching zooms out.
 */
public final class GestureTargetListener implements SwipeListener, PinchZoomGestureHelper.PinchZoomListener {
    public final NonWebViewGameFragment fragment;

    public GestureTargetListener(NonWebViewGameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selects the listed draw step places from the shown one (keys ascend by draw number).
     * Nothing happens at either end or while the shown draw is not listed.
     */
    public void moveBy(int step) {
        SparseArray<String> queryStrings = fragment.queryStrings;
        int index = queryStrings.indexOfKey(fragment.lastViewDrawNum);
        int target = index + step;
        if (index >= 0 && target >= 0 && target < queryStrings.size() && fragment.activity != null) {
            fragment.selectDraw(queryStrings.keyAt(target));
        }
    }

    @Override
    public void onLeftToRight() {
        moveBy(-1);
    }

    @Override
    public void onRightToLeft() {
        moveBy(1);
    }

    @Override
    public void onDownToUp() {
    }

    @Override
    public void onUpToDown() {
    }

    @Override
    public void onZoom() {
        fragment.handleOnZoom();
    }

    @Override
    public void onPinch() {
        fragment.handleOnPinch();
    }
}
