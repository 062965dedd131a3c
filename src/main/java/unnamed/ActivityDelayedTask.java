package unnamed;

import android.view.View;

import com.evtaren.app.sglottery.ads.SgLotteryInterstitialMediator;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.outlet.OutletActivity;

/**
 * Posted or deferred action chosen by kind: 11 shows FourDFragment's custom keyboard when its
 * quick check field is touched, 21 takes the focus off OutletActivity's search view once the
 * screen is up (so the map shows), 29 shows the mediator's loaded Facebook interstitial. The type
 * of target depends on kind.
 */
public final class ActivityDelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityDelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                FourDFragment fragment = (FourDFragment) target;
                // The keyboard is dropped in onDestroyView.
                if (fragment.keyboard != null) {
                    View keyboardView = fragment.keyboard.keyboardView;
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setEnabled(true);
                }
                break;
            }
            case 21: {
                OutletActivity activity = (OutletActivity) target;
                // onDestroy clears the field, and this runs 100 ms after onCreate.
                if (activity.searchView != null) {
                    activity.searchView.clearFocus();
                }
                break;
            }
            default:
                ((SgLotteryInterstitialMediator) target).interstitialAd.show();
                break;
        }
    }
}
