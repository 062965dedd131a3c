package unnamed;

import com.evtaren.app.sglottery.core.CheckSessionListener;

/**
 * Holds the listener waiting for a session. Both session pages and the 3 s fallback
 * (SessionFallbackTask 21) call sessionReady; only the first call reaches the listener.
 */
public final class PendingSessionCallback implements CheckSessionListener {
    public CheckSessionListener listener;
    public boolean notified;

    @Override
    public void sessionReady() {
        synchronized (this) {
            if (notified) {
                return;
            }
            notified = true;
        }
        if (listener != null) {
            listener.sessionReady();
        }
    }
}
