/*
 * Singleton ordering that compares values through their own compareTo; its reverse is
 * ReverseNaturalOrdering.INSTANCE.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgqy;

import java.io.Serializable;

public final class NaturalOrdering extends zzgqy implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable<Comparable> leftCmp = (Comparable) left;
        Comparable<Comparable> rightCmp = (Comparable) right;
        // Calling getClass on both sides throws NullPointerException for a null on either side
        // before compareTo runs, instead of leaving a null right-hand argument to compareTo.
        leftCmp.getClass();
        rightCmp.getClass();
        return leftCmp.compareTo(rightCmp);
    }

    @Override
    public final zzgqy zza() {
        return ReverseNaturalOrdering.INSTANCE;
    }
}
