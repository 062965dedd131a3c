/*
 * Dispatches the 4D screen's button clicks by kind to the shared FourDFragment, reading and
 * writing its ibet fields directly.
 */
package unnamed;

import android.view.View;

import com.evtaren.app.sglottery.fourd.FourDFragment;

/**
 * FourDFragment buttons: kind 0 the iBet checkbox (stores the flag and re-runs the quick check),
 * 1 "check all" favourites, 2 "manage favourites".
 */
public final class FourDClickListener implements View.OnClickListener {
    public final FourDFragment fragment;
    public final int kind;

    public FourDClickListener(FourDFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The checkbox state is copied into ibetChecked first, so the re-check below and
                // any later check use the new flag.
                fragment.ibetChecked = fragment.ibetCheck.isChecked();
                CharSequence text = fragment.quickCheckInput.getText();
                // Only a full four-character entry is re-checked. For example "123" is skipped,
                // while "1234" runs matchNumber("1234", flag, true).
                if (text != null && text.length() == 4) {
                    fragment.matchNumber(text.toString(), fragment.ibetChecked, true);
                }
                break;
            }
            case 1:
                FourDFragment.checkFavorites(fragment);
                break;
            // Any kind other than 0 or 1 opens the favourites.
            default:
                FourDFragment.openFavorites(fragment);
                break;
        }
    }
}
