package unnamed;

import com.evtaren.app.sglottery.core.LotteryResult;
import com.evtaren.app.sglottery.core.NonWebViewGameFragment;

/**
 * Kind 1 shows a fetched result after the interstitial, then stops the loading indicator that
 * fetchDraw started.
 */
public final class InterstitialShower implements Runnable {
    public final NonWebViewGameFragment fragment;
    public final LotteryResult result;
    public final int kind;

    public InterstitialShower(NonWebViewGameFragment fragment, LotteryResult result, int kind) {
        this.fragment = fragment;
        this.result = result;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        fragment.doDisplayDrawResult(result);
        fragment.setRefreshing(false);
    }
}
