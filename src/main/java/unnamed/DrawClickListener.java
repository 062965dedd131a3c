package unnamed;

import android.view.View;

import com.evtaren.app.commons.event.SelectDrawDateRequestEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tap on the 4D draw number (kind 0) or draw date (kind 1): asks for the draw picker by posting
 * SelectDrawDateRequestEvent, which SgLotteryActivity handles.
 */
public final class DrawClickListener implements View.OnClickListener {
    public final int kind;

    public DrawClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SelectDrawDateRequestEvent());
    }
}
