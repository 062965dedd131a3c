package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzfiz;

public final class StartupTimer {

    public final zzfiz tracker = new zzfiz();

    /**
     * The three counters all start at zero. They are public, so callers update them directly.
     */
    public int state = 0;
    public int processed = 0;
    public int total = 0;

    // Timestamp when the timer was created (in milliseconds)
    public final long startTime = zzt.zzk().currentTimeMillis();

    // Starts out equal to the creation time
    public long lastEventTime = startTime;
}
