package unnamed;

import com.evtaren.app.sglottery.core.AbstractGameFragment;
import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.core.DrawSwipeListener;

import java.util.ArrayList;

/**
 * Runs a swipe of a web-view game screen after the interstitial. The draw list is newest first:
 * kind 1 (left to right) moves to the previous, older draw and kind 0 (right to left) to the
 * next, newer one. Nothing happens at either end or while the shown draw is not in the list.
 */
public final class InterstitialCallback implements Runnable {
    public final DrawSwipeListener listener;
    public final int kind;

    public InterstitialCallback(DrawSwipeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        AbstractGameFragment fragment = listener.fragment;
        int index = listener.findCurrentDrawIndex();
        if (index == -1) {
            return;
        }
        ArrayList draws = fragment.availableDraws;
        int target = kind == 1 ? index + 1 : index - 1;
        if (target >= 0 && target < draws.size()) {
            fragment.showOrLoadDraw(((Draw) draws.get(target)).getDrawNum());
        }
    }
}
