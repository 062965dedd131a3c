/*
 * Handles the Volley string response for the next-draw dialog. The date is always extracted and
 * shown, and the prize only when nextDrawPrizePattern matches.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.evtaren.app.sglottery.toto.TotoNextDrawDialogFragment;

import java.util.regex.Matcher;

/**
 * Reads the next Toto draw's estimated jackpot and date from the estimate page and shows them in
 * the dialog.
 */
public final class NextDrawResponseListener implements Response.Listener<String> {
    public final TotoNextDrawDialogFragment fragment;

    public NextDrawResponseListener(TotoNextDrawDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        TotoNextDrawDialogFragment f = this.fragment;
        // A null body, or a dialog whose views are gone, leaves the dialog untouched.
        if (response == null || f.prizeView == null || f.dateView == null) {
            return;
        }
        f.dateView.setText(TotoNextDrawDialogFragment.extractNextDrawDate(response).trim());
        Matcher matcher = TotoNextDrawDialogFragment.nextDrawPrizePattern.matcher(response);
        // Without a match the prize view keeps whatever text it had.
        if (matcher.find()) {
            try {
                f.prizeView.setText("$" + TotoNextDrawDialogFragment.extractPrize(matcher.group(1).trim()));
            } catch (NumberFormatException e) {
                Log.e("TotoNextDrawDialogFragment", "unable to parse prize", e);
            }
        }
    }
}
