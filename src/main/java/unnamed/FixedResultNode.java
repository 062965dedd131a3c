/*
 * Node whose four overrides zza to zzd ignore their arguments and return this, and whose zze
 * returns the int given to the constructor, so the reported value never changes after creation.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgot;

import java.util.Comparator;

public final class FixedResultNode extends zzgot {

    public final int value;

    public FixedResultNode(int value) {
        this.value = value;
    }

    @Override
    public final zzgot zza(Object obj, Object obj2, Comparator comparator) {
        return this;
    }

    @Override
    public final zzgot zzb(int i, int i2) {
        return this;
    }

    @Override
    public final zzgot zzc(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final zzgot zzd(boolean z, boolean z2) {
        return this;
    }

    @Override
    public final int zze() {
        return this.value;
    }
}
