/*
 * Runs one of four steps on control, chosen by action, each tagged with the request id it was
 * created for. Actions 1 and 2 do no work themselves: they post a new task with action 0 or 3
 * through control.b, so the state changes happen there. Actions 0 and 3 act only while requestId
 * still equals control.k.
 */
package unnamed;

import androidx.camera.core.FocusMeteringResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FocusMeteringTimeoutTask implements Runnable {
    public final int action;
    public final androidx.camera.camera2.internal.k control;
    public final long requestId;

    public FocusMeteringTimeoutTask(int action, long requestId, androidx.camera.camera2.internal.k control) {
        this.action = action;
        this.control = control;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Only act if no newer request has replaced this one.
                if (this.requestId == this.control.k) {
                    this.control.m = false;
                    if (this.control.j != null) {
                        this.control.j.cancel(true);
                        this.control.j = null;
                    }
                    if (this.control.t != null) {
                        CallbackToFutureAdapter.Completer completer = this.control.t;
                        // The pending completer is finished with an unsuccessful result and then
                        // cleared, so a later run with the same id finds nothing to complete.
                        completer.set(FocusMeteringResult.create(false));
                        this.control.t = null;
                        return;
                    }
                    return;
                }
                return;

            case 1:
                this.control.b.execute(new FocusMeteringTimeoutTask(0, this.requestId, this.control));
                return;

            case 2:
                this.control.b.execute(new FocusMeteringTimeoutTask(3, this.requestId, this.control));
                return;

            default:
                // Any action other than 0, 1 or 2 lands here, including the 3 that case 2 posts.
                if (this.requestId == this.control.k) {
                    this.control.b(null);
                }
                return;
        }
    }
}
