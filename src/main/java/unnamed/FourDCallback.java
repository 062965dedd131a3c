package unnamed;

import com.evtaren.app.commons.ActivityHelper;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.util.CustomKeyboard;

/**
 * FourDFragment callbacks: kinds 0 and 2 receive the result of FourDFavActivity and, on
 * RESULT_OK, reload the favourites; kind 1 is the keyboard's "add" key, which opens the favourites
 * with the typed number.
 */
public final class FourDCallback implements ActivityHelper.ResultCallback, CustomKeyboard.CustomInputListener {
    public final FourDFragment fragment;
    public final int kind;

    public FourDCallback(FourDFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, int value) {
        if (success) {
            fragment.loadFavs();
        }
    }

    @Override
    public void performAdd() {
        FourDFragment.openFavorites(fragment);
    }
}
