package unnamed;

import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.fourd.FourDResult;
import com.evtaren.app.sglottery.toto.TotoResult;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads of the DBin handlers (FourDDbinHandler, TotoDbinHandler), which hand it no draw number or
 * URL: kind 0 gives the draw list, empty as the handlers' parseDrawDates gives it; kinds 1 (4D)
 * and 2 (Toto) give a result with no draw filled in.
 */
public final class DrawCallable implements Callable {
    public final int kind;

    public DrawCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return new ArrayList<Draw>();
            case 1:
                return new FourDResult();
            default:
                return new TotoResult();
        }
    }
}
