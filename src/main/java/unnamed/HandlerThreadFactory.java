/*
 * Holds an index and a kind, and serves several interfaces by switching on kind. As a supplier,
 * kinds 4 to 9 return the boxed index. Kind 11 returns a new, unstarted HandlerThread named with
 * the MediaCodec queueing prefix and the index, and every other kind gives the async adapter
 * prefix. As a consumer, it passes the index to a method on the received object, and kind chooses
 * that method.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbyb;
import com.google.android.gms.internal.ads.zzbyv;
import com.google.android.gms.internal.ads.zzdel;
import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzgmv;

public final class HandlerThreadFactory implements zzdel, zzfda, zzgmv, zzdn {
    public final int kind;
    public final int index;

    /**
     * The argument order is reversed from the field order: the first argument is the index and the
     * second is the kind.
     */
    public HandlerThreadFactory(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public Object zza_9() {
        int i = this.index;
        switch (this.kind) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return Integer.valueOf(i);
            case 11:
                return new HandlerThread(ThreadNames.build(i, "ExoPlayer:MediaCodecQueueingThread:"));
            default:
                return new HandlerThread(ThreadNames.build(i, "ExoPlayer:MediaCodecAsyncAdapter:"));
        }
    }

    @Override
    public void zza_11(Object obj) {
        int i = this.kind;
        int i2 = this.index;
        switch (i) {
            // Kinds 0 and 1 make the same call; any kind other than 0 to 3, negatives included,
            // treats the object as a zzaz listener.
            case 0:
                ((zzr) obj).zzdY(i2);
                return;
            case 1:
                ((zzr) obj).zzdY(i2);
                return;
            case 2:
                ((zzbyv) obj).zzf(i2);
                return;
            case 3:
                ((zzbyb) obj).zzk(i2);
                return;
            default: {
                zzaz listener = (zzaz) obj;
                int state = PlayerSupport.currentState;
                listener.zzq(i2);
                return;
            }
        }
    }
}
