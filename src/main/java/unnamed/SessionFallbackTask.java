package unnamed;

/**
 * Kind 21 is CheckSessionHelper's fallback, posted 3 s after session setup starts: the waiting
 * listener goes on even if no session page has answered by then.
 */
public final class SessionFallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public SessionFallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((PendingSessionCallback) target).sessionReady();
    }
}
