package unnamed;

import android.view.View;

import com.evtaren.app.sglottery.ads.SgLotteryInterstitialMediator;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.outlet.FusedLocationHelper;
import com.evtaren.app.sglottery.outlet.OutletActivity;

/**
 * Posted or deferred action chosen by kind: 11 shows FourDFragment's custom keyboard when its
 * quick check field is touched, 21 asks for OutletActivity's location once the screen is up (the
 * permission, its rationale or the fix, through FusedLocationHelper), 29 shows the mediator's
 * loaded Facebook interstitial. The type of target depends on kind.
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
                FusedLocationHelper.get().requestLocationUpdate(activity, activity);
                break;
            }
            default:
                ((SgLotteryInterstitialMediator) target).interstitialAd.show();
                break;
        }
    }
}
