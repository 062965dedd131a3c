/*
 * Merges the list field found at a given raw offset in source into the same field in target, and
 * can freeze that field's list.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzxt;

import java.util.List;

public final class ListFieldMerger extends ListMerger {

    @Override
    public final void merge(long offset, Object target, Object source) {
        zzxt targetList = (zzxt) UnsafeFieldAccess.getObject(target, offset);
        List sourceList = (zzxt) UnsafeFieldAccess.getObject(source, offset);
        int size = targetList.size();
        int size2 = sourceList.size();
        if (size > 0 && size2 > 0) {
            // Copy into a larger mutable list when the current one can't grow.
            if (!targetList.zztx()) {
                targetList = targetList.zzda(size2 + size);
            }
            targetList.addAll(sourceList);
        }
        // If target's list was empty, target's field is set to source's list object itself; e.g.
        // an empty target and source [a, b] leave both fields referring to one list.
        UnsafeFieldAccess.putObject(offset, target, size > 0 ? targetList : sourceList);
    }

    @Override
    public final void makeImmutable(Object target, long offset) {
        ((zzxt) UnsafeFieldAccess.getObject(target, offset)).zzty();
    }
}
