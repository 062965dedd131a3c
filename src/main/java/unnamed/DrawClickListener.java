package unnamed;

import android.view.View;

import com.evtaren.app.commons.event.SelectDrawDateRequestEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tap on the draw number or draw date (kinds 0 and 1 on the 4D screen, 2 and 3 on the Toto screen):
 * asks for the draw picker by posting SelectDrawDateRequestEvent, which SgLotteryActivity handles.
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
