/*
 * Feeds results into a zzcus target. As a transform, it hands each zzfgf to target.d and returns
 * it unchanged. As a success and failure callback, it records true or false on target.f. The kind
 * field picks the flag method on both paths: 0 uses zzm, and any other value uses zzn.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbxj;
import com.google.android.gms.internal.ads.zzcus;
import com.google.android.gms.internal.ads.zzfgf;
import com.google.android.gms.internal.ads.zzfjx;
import com.google.android.gms.internal.ads.zzguf;

public final class FlagCallback implements zzguf, zzfjx {
    public final int kind;
    public final zzcus target;

    public FlagCallback(zzcus target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public Object zza_5(Object obj) {
        zzfgf value = (zzfgf) obj;
        this.target.d.zza(value);
        return value;
    }

    @Override
    public void zzb(Object obj) {
        switch (this.kind) {
            case 0: {
                // The received value is not read; only the fact of success is recorded.
                zzbxj info = (zzbxj) obj;
                this.target.f.zzm(true);
                return;
            }
            default: {
                Void ignored = (Void) obj;
                this.target.f.zzn(true);
                return;
            }
        }
    }

    @Override
    public void zza(Throwable th) {
        switch (this.kind) {
            case 0:
                this.target.f.zzm(false);
                return;
            default:
                this.target.f.zzn(false);
                return;
        }
    }
}
