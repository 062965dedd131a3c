package unnamed;

import com.evtaren.app.sglottery.bigsweep.BigSweepFragment;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.toto.TotoFragment;

/**
 * The one instance of each game screen, which LottoFragmentHelper hands out by position.
 */
public final class LottoFragments {
    public static final FourDFragment FOUR_D = new FourDFragment();
    public static final TotoFragment TOTO = new TotoFragment();
    public static final BigSweepFragment BIGSWEEP = new BigSweepFragment();

    private LottoFragments() {
    }
}
