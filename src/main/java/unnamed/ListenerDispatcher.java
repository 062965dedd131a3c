/*
 * Receives four kinds of event and hands each to the inherited zzs, wrapped in a callback object;
 * the Set only goes to zzdem's constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdem;
import com.google.android.gms.internal.ads.zzfjz;
import com.google.android.gms.internal.ads.zzfkl;

import java.util.Set;

public final class ListenerDispatcher extends zzdem implements zzfkl {
    public ListenerDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void zza(zzfjz event) {
        zzs(new EventCallback(event, 2));
    }

    @Override
    public final void zzb(zzfjz event) {
        zzs(new EventCallback(event, 0));
    }

    /**
     * Only this variant also carries the throwable, using a two-argument callback with code 27.
     */
    @Override
    public final void zzc(zzfjz event, Throwable throwable) {
        zzs(new TwoArgCallback(27, event, throwable));
    }

    @Override
    public final void zzd(zzfjz event) {
        zzs(new EventCallback(event, 1));
    }
}
