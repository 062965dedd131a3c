/*
 * Shows a dialog with the estimated prize and date of the next Toto draw. onCreateDialog inflates
 * the layout, keeps the prize and date views in public fields, and queues a GET request whose
 * listener is built with this fragment in the constructor. It then returns an AlertDialog with a
 * custom title and an OK button. The static helpers pull the date text and a reformatted prize
 * figure out of the response.
 */
package com.evtaren.app.sglottery.toto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.network.SimpleGetRequest;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.MultiCallbackAdapter;
import unnamed.NextDrawResponseListener;
import unnamed.PositiveButtonListener;

public class TotoNextDrawDialogFragment extends DialogFragment {
    public static final Pattern nextDrawDatePattern;
    public static final Pattern nextDrawPrizePattern;
    protected ViewGroup view;
    public final NextDrawResponseListener responseListener;
    public TextView prizeView;
    public TextView dateView;

    static {
        // Group 1 is the text between the end of the tag that mentions toto-draw-date and the next
        // '<'.
        nextDrawDatePattern = Pattern.compile("<.*?toto-draw-date.*?>(.*?)<");
        // Captures the amount after an optional '$' and before the "Est"/"est" marker; the
        // character class also matches '|'.
        nextDrawPrizePattern = Pattern.compile(">\\$?(.*?)\\s*[E|e]st<");
    }

    public TotoNextDrawDialogFragment() {
        responseListener = new NextDrawResponseListener(this);
    }

    /**
     * Returns an empty string when no date is found.
     */
    public static String extractNextDrawDate(String response) {
        String nextDate = "";
        Matcher matcher = nextDrawDatePattern.matcher(response);

        if (matcher.find()) {
            nextDate = matcher.group(1);
        }

        return nextDate;
    }

    /**
     * Commas are removed and the value is reformatted with grouping and at most one decimal:
     * "2,500,000.50" becomes 2500000.5 and then "2,500,000.5". Text that is not a number throws
     * NumberFormatException.
     */
    public static String extractPrize(String response) {
        response = response.replaceAll(",", "");
        return new DecimalFormat("#,##0.#").format(Double.parseDouble(response));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() is used without a null check, so the dialog must be created while the
        // fragment is attached.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder;
        View dialogView = inflater.inflate(R.layout.toto_next_draw_dialog, null);
        // Both views are assigned before the request is queued, so they are already set when the
        // listener, which holds this fragment, receives the response.
        prizeView = dialogView.findViewById(R.id.prize);
        dateView = dialogView.findViewById(R.id.date);

        MultiCallbackAdapter adapter = new MultiCallbackAdapter(24);
        String url = "https://www.singaporepools.com.sg/DataFileArchive/Lottery/Output/toto_next_draw_estimate_en.html";
        MyVolley.addRequestToQueue(new SimpleGetRequest(url, responseListener, adapter, false));

        View title = inflater.inflate(R.layout.toto_next_draw_dialog_title, null);
        ((TextView) title.findViewById(R.id.title)).setText(getActivity().getString(R.string.next_draw));

        builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView)
                .setInverseBackgroundForced(true)
                .setCustomTitle(title)
                .setPositiveButton(android.R.string.ok, new PositiveButtonListener(3, this));

        return builder.create();
    }
}
