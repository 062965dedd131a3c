package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;

import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.toto.TotoFragment;
import com.evtaren.app.sglottery.view.TotoPrizeTableRow;

/**
 * Pinch zoom of a result screen: zoom resizes FourDFragment's prize numbers, zoomBy TotoFragment's
 * winning numbers and prize table, by the given steps of 1 dp, between MIN_SIZE and MAX_SIZE.
 */
public final class ZoomController implements DestroyUtil.Destroyable {
    public static final float MIN_SIZE = 10;
    public static final float MAX_SIZE = 60;

    public Activity activity;
    public Object fragment;

    public ZoomController(Activity activity, Object fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void zoom(int steps) {
        FourDFragment f = (FourDFragment) fragment;
        float size = nextSize(f.firstPrizeView, steps);
        for (TextView view : f.prizeViews) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            }
        }
    }

    public void zoomBy(int steps) {
        TotoFragment f = (TotoFragment) fragment;
        float size = nextSize(f.num1View, steps);
        for (TextView view : new TextView[]{f.num1View, f.num2View, f.num3View, f.num4View,
                f.num5View, f.num6View, f.num7View}) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
        for (TotoPrizeTableRow row : new TotoPrizeTableRow[]{f.group1Row, f.group2Row, f.group3Row,
                f.group4Row, f.group5Row, f.group6Row, f.group7Row}) {
            row.updateTextSize(size);
        }
    }

    /**
     * The reference view's size in dp, moved by steps and kept within the bounds.
     */
    public float nextSize(TextView reference, int steps) {
        float size = reference.getTextSize() / activity.getResources().getDisplayMetrics().density + steps;
        return Math.max(MIN_SIZE, Math.min(MAX_SIZE, size));
    }

    @Override
    public void destroy() {
        activity = null;
        fragment = null;
    }
}
