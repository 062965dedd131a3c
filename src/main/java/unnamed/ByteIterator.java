/*
 * Walks the bytes of a zzpm from index 0 up to a size read once at construction, returning each
 * one as a primitive through zza or boxed through next, and refusing removal.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpi;
import com.google.android.gms.internal.consent_sdk.zzpm;

import java.util.NoSuchElementException;

public final class ByteIterator implements zzpi {
    public final zzpm array;
    public int position;
    public final int size;

    public ByteIterator(zzpm array) {
        this.array = array;
        this.position = 0;
        // hasNext compares against this captured value, not against the array's size at the time
        // of the call.
        this.size = array.zzd();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        return Byte.valueOf(zza());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte zza() {
        int i = this.position;
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        // The position advances before the read, so each index is handed out at most once.
        this.position = i + 1;
        return this.array.a(i);
    }
}
