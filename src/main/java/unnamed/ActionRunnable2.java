/*
 * Runs one of two deferred actions on a payload, chosen by the type fixed at construction, so the
 * action can be queued and run later on whatever thread calls run.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabr;
import com.google.android.gms.internal.ads.zzep;
import com.google.android.gms.internal.ads.zzhs;

public final class ActionRunnable2 implements Runnable {

    public final int type;
    public final zzabr owner;
    public final zzhs payload;

    public ActionRunnable2(zzabr owner, zzhs payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Type 0 first calls zza on the payload and then passes it to zzh on the owner's b field;
        // every other type skips that step and passes the payload to zza on the same field.
        switch (this.type) {
            case 0:
                zzhs payload = this.payload;
                zzabr owner = this.owner;
                payload.zza();
                String str = zzep.zza;
                owner.b.zzh(payload);
                return;
            default:
                zzhs payload2 = this.payload;
                zzabr owner2 = this.owner;
                String str2 = zzep.zza;
                owner2.b.zza(payload2);
                return;
        }
    }
}
