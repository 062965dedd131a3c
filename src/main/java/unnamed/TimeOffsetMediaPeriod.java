/*
 * Adapts one wrapped period so that callers see its timeline moved later by offsetUs: positions
 * passed in are reduced by the offset, and positions returned are increased by it. It also sits
 * between the wrapped period and the caller's callback, so callbacks reach the caller with this
 * wrapper as the source. Sample streams are swapped for OffsetSampleStream wrappers in both
 * directions.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzkm;
import com.google.android.gms.internal.ads.zzkn;
import com.google.android.gms.internal.ads.zzlv;
import com.google.android.gms.internal.ads.zzur;
import com.google.android.gms.internal.ads.zzus;
import com.google.android.gms.internal.ads.zzwk;
import com.google.android.gms.internal.ads.zzwl;
import com.google.android.gms.internal.ads.zzwm;
import com.google.android.gms.internal.ads.zzwv;
import com.google.android.gms.internal.ads.zzyk;

// Wraps a period and shifts every position passed through it by a fixed offset.
public final class TimeOffsetMediaPeriod implements zzus, zzur {
    public final zzus wrappedPeriod;

    /**
     * Set by zzb; zzp and zzs throw NullPointerException if it is still null.
     */
    public zzur callback;
    public final long offsetUs;

    public TimeOffsetMediaPeriod(zzus wrappedPeriod, long offsetUs) {
        this.wrappedPeriod = wrappedPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void zzp(zzus source) {
        zzur currentCallback = this.callback;
        // getClass here only forces a NullPointerException if no callback was stored.
        currentCallback.getClass();
        currentCallback.zzp(this);
    }

    @Override
    public final void zzs(zzwm loader) {
        zzus source = (zzus) loader;
        zzwl currentCallback = this.callback;
        currentCallback.getClass();
        currentCallback.zzs(this);
    }

    @Override
    public final void zzb(zzur callback, long positionUs) {
        this.callback = callback;
        // Passing this rather than the caller's callback routes the wrapped period's callbacks
        // through zzp and zzs. E.g. offset 1000 and position 5000 give the wrapped period 4000.
        this.wrappedPeriod.zzb(this, positionUs - this.offsetUs);
    }

    @Override
    public final void zzc() {
        this.wrappedPeriod.zzc();
    }

    @Override
    public final zzwv zzd() {
        return this.wrappedPeriod.zzd();
    }

    @Override
    public final long zze(zzyk[] selections, boolean[] mayRetainFlags, zzwk[] streams, boolean[] resetFlags, long positionUs) {
        int i = 0;
        // Unwrap the offset streams before handing them to the wrapped period.
        zzwk[] childStreams = new zzwk[streams.length];
        int i2 = 0;
        while (true) {
            int length = streams.length;
            if (i2 >= length) {
                break;
            }
            // Every non-null slot must already be an OffsetSampleStream, or the cast throws
            // ClassCastException.
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[i2];
            childStreams[i2] = offsetSampleStream != null ? offsetSampleStream.childStream : null;
            i2++;
        }
        long result = this.wrappedPeriod.zze(selections, mayRetainFlags, childStreams, resetFlags, positionUs - this.offsetUs);
        // Rewrap any stream that changed.
        while (i < streams.length) {
            zzwk childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                zzwk existing = streams[i];
                // A wrapper is kept when its child is unchanged, and replaced when the child
                // differs or the slot was empty.
                if (existing == null || ((OffsetSampleStream) existing).childStream != childStream) {
                    streams[i] = new OffsetSampleStream(childStream, this.offsetUs);
                }
            }
            i++;
        }
        // Shifts back to the caller's timeline: a wrapped result of 4000 with offset 1000 returns
        // 5000.
        return result + this.offsetUs;
    }

    @Override
    public final void zzf(long positionUs, boolean toKeyframe) {
        this.wrappedPeriod.zzf(positionUs - this.offsetUs, toKeyframe);
    }

    @Override
    public final void zzg(long positionUs) {
        this.wrappedPeriod.zzg(positionUs - this.offsetUs);
    }

    @Override
    public final long zzh() {
        long position = this.wrappedPeriod.zzh();
        // This marker value is returned unshifted so it is not turned into an ordinary position.
        if (position == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return position + this.offsetUs;
    }

    @Override
    public final long zzi() {
        long position = this.wrappedPeriod.zzi();
        // Long.MIN_VALUE is passed through as is rather than shifted.
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return position + this.offsetUs;
    }

    @Override
    public final long zzj(long positionUs) {
        // There is no marker check here, so the result is always shifted.
        return this.wrappedPeriod.zzj(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final long zzk(long positionUs, zzlv seekParameters) {
        return this.wrappedPeriod.zzk(positionUs - this.offsetUs, seekParameters) + this.offsetUs;
    }

    @Override
    public final long zzl() {
        long position = this.wrappedPeriod.zzl();
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return position + this.offsetUs;
    }

    @Override
    public final boolean zzm(zzkn loadingInfo) {
        long position = loadingInfo.zza;
        zzkm builder = loadingInfo.zza();
        builder.zza(position - this.offsetUs);
        // The wrapped period receives info rebuilt from loadingInfo, with zza reduced by offsetUs.
        return this.wrappedPeriod.zzm(builder.zzd());
    }

    @Override
    public final boolean zzn() {
        return this.wrappedPeriod.zzn();
    }
}
