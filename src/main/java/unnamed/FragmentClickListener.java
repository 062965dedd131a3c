package unnamed;

import android.view.View;

import com.evtaren.app.sglottery.toto.TotoFragment;

/**
 * Buttons of the Toto screen: 0 checks the favourites, 1 opens them, 2 shows the "check one" picker,
 * 3 starts the ticket scan, 4 shows the next-draw estimate, 5 the winning outlets and 6 the prize
 * breakdown.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final TotoFragment fragment;
    public final int kind;

    public FragmentClickListener(TotoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TotoFragment f = this.fragment;
        switch (kind) {
            case 0:
                f.checkFavourites();
                break;
            case 1:
                TotoFragment.openFavourites(f);
                break;
            case 2:
                f.setMode(4);
                break;
            case 3:
                f.startOcrDetection();
                break;
            case 4:
                TotoFragment.showNextDrawDialog(f);
                break;
            case 5:
                f.setMode(2);
                break;
            default:
                f.setMode(1);
                break;
        }
    }
}
