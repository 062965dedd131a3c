/*
 * Every finished edit of the filter box is pushed into the draw list adapter's filter. The before
 * and during callbacks do nothing, and afterTextChanged does not check kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evtaren.app.sglottery.SelectDrawActivity;

/**
 * Kind 2 filters SelectDrawActivity's draw list by the text of its filter box.
 */
public final class DrawFilterTextWatcher implements TextWatcher {
    public final int kind;
    public final SelectDrawActivity activity;

    public DrawFilterTextWatcher(int kind, SelectDrawActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter may not be set yet. An edit made then is ignored and the list stays
        // unfiltered.
        if (activity.drawDatesAdapter != null) {
            // The whole current text is passed each time, so the filter always works from the full
            // query rather than from the single change.
            activity.drawDatesAdapter.getFilter().filter(s.toString());
        }
    }
}
