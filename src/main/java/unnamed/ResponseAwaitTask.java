/*
 * Waits up to a configured time for the future stored under key gs, then copies two values from
 * its response into the listener. The tracker from trackers.zza(112) is marked with zza at the
 * start and zzc on every exit, with zzb recording the caught failures.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzauc;
import com.google.android.gms.internal.ads.zzauz;
import com.google.android.gms.internal.ads.zzfxt;
import com.google.android.gms.internal.ads.zzgdg;
import com.google.android.gms.internal.ads.zzgjb;
import com.google.android.gms.internal.ads.zzgjd;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResponseAwaitTask implements zzgdg {
    public final Map signals;
    public final zzauc listener;
    public final zzgjb tracker;
    public final long timeoutMillis;

    public ResponseAwaitTask(zzauc listener, Map map, zzfxt flags, zzgjd trackers) {
        this.signals = map;
        this.listener = listener;
        this.tracker = trackers.zza(112);
        this.timeoutMillis = flags.zzj();
    }

    @Override
    public final Object call() {
        try {
            this.tracker.zza();
            Future future = (ListenableFuture) this.signals.get("gs");
            if (future != null) {
                // Blocks up to timeoutMillis; a slow future throws TimeoutException, which the
                // catch below records rather than propagates.
                zzauz response = (zzauz) future.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
                if (response != null) {
                    zzauc target = this.listener;
                    // Both setters run under the listener's lock, so other code locking it sees
                    // both values together.
                    synchronized (target) {
                        target.zzad(response.zzh());
                        target.zzN(response.zzd());
                    }
                }
            }
            this.tracker.zzc();
            return null;
        } catch (ClassCastException | InterruptedException | ExecutionException | TimeoutException e) {
            this.tracker.zzb(e);
            this.tracker.zzc();
            return null;
        } catch (Throwable th) {
            this.tracker.zzc();
            throw th;
        }
    }
}
