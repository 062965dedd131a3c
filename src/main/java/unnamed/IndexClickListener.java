package unnamed;

import android.view.View;

import com.evtaren.app.commons.event.SelectDrawDateRequestEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Taps on the Toto draw number (kind 2) or draw date (kind 3): both ask the host activity, over
 * the bus, to open the draw picker.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final int kind;

    public IndexClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SelectDrawDateRequestEvent());
    }
}
