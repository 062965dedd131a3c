package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.evtaren.app.sglottery.toto.TotoFragment;

/**
 * Posted work of the Toto screen. Kind 17 scrolls the result so the winning outlets, just made
 * visible, start at the top.
 */
public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final TotoFragment fragment;

    public FragmentRunnable(int kind, TotoFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View scrollView = fragment.scrollView;
        View outlets = fragment.winningOutlets;
        // The view may be gone by the time this runs.
        if (!(scrollView instanceof ViewGroup) || outlets == null) {
            return;
        }
        Rect rect = new Rect();
        outlets.getDrawingRect(rect);
        ((ViewGroup) scrollView).offsetDescendantRectToMyCoords(outlets, rect);
        scrollView.scrollTo(0, rect.top);
    }
}
