/*
 * A map of Comparable keys. Its smallest entries sit in an array of up to 16 SortedEntry slots
 * kept in ascending key order, and the rest go to a TreeMap overflow whose keys all sort above the
 * array's. Lookups binary-search the array and then fall back to the overflow. An insert into a
 * full array pushes the largest array entry into the overflow, and an array removal pulls the
 * smallest overflow entry back in. Once immutable is set, clear, put and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    /**
     * Created lazily by entrySet; volatile makes the stored reference visible across threads,
     * though two threads may each create one.
     */
    public volatile EntrySetView2 entrySetView;
    public boolean immutable;
    /**
     * Allocated with 16 slots on the first insert; only the first entryCount slots hold live
     * entries.
     */
    public Object[] entries = null;
    public int entryCount = 0;
    public Map overflow = Collections.emptyMap();
    /**
     * Descending view of the overflow, replaced together with it in ensureOverflowMap.
     */
    public Map overflowDescending = Collections.emptyMap();

    public final SortedEntry getArrayEntry(int i) {
        // The bound is entryCount, not the array length, so stale slots past the live entries are
        // rejected.
        if (i < this.entryCount) {
            return (SortedEntry) this.entries[i];
        }
        throw new ArrayIndexOutOfBoundsException(i);
    }

    public final Set overflowEntrySet() {
        return this.overflow.isEmpty() ? Collections.emptySet() : this.overflow.entrySet();
    }

    @Override
    public final void clear() {
        checkMutable();
        if (this.entryCount != 0) {
            // Dropping the array frees every slot at once; putInternal allocates a new one on the
            // next insert.
            this.entries = null;
            this.entryCount = 0;
        }
        if (this.overflow.isEmpty()) {
            return;
        }
        // The overflow TreeMap is emptied rather than replaced, so overflowDescending stays a view
        // of it.
        this.overflow.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Keys must be Comparable; any other type throws ClassCastException here, as it does in
        // get and remove.
        Comparable comparable = (Comparable) obj;
        return findArrayIndex(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView2(12, this);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SortedArrayMap)) {
                return super.equals(obj);
            }
            SortedArrayMap other = (SortedArrayMap) obj;
            int size = size();
            // For another map of this type with the same array count, the arrays are compared slot
            // by slot and the overflows only if either has entries. Differing split points fall
            // back to entry-set comparison.
            if (size == other.size()) {
                int entryCount = this.entryCount;
                if (entryCount == other.entryCount) {
                    for (int i = 0; i < entryCount; i++) {
                        if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                            return false;
                        }
                    }
                    if (entryCount != size) {
                        return this.overflow.equals(other.overflow);
                    }
                    return true;
                }
                return entrySet().equals(other.entrySet());
            }
            return false;
        }
        return true;
    }

    public final int findArrayIndex(Comparable comparable) {
        // The largest array key is checked first, so a key beyond it returns at once without a
        // binary search.
        int i = this.entryCount - 1;
        if (i >= 0) {
            int compareTo = comparable.compareTo(((SortedEntry) this.entries[i]).key);
            if (compareTo > 0) {
                // Encodes the insertion point as -(point + 1); with 3 entries a larger key gives
                // -(2 + 2) = -4, meaning insert at index 3.
                return -(i + 2);
            }
            if (compareTo == 0) {
                return i;
            }
        }
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) / 2;
            int compareTo2 = comparable.compareTo(((SortedEntry) this.entries[i3]).key);
            if (compareTo2 < 0) {
                i = i3 - 1;
            } else {
                if (compareTo2 <= 0) {
                    return i3;
                }
                i2 = i3 + 1;
            }
        }
        // Same encoding: for keys [10, 20, 30] and key 15 the search ends with i2 = 1 and returns
        // -2.
        return -(i2 + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int findArrayIndex = findArrayIndex(comparable);
        return findArrayIndex >= 0 ? ((SortedEntry) this.entries[findArrayIndex]).value : this.overflow.get(comparable);
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Only the initial empty placeholder is replaced; once a TreeMap is installed it is
        // reused, which keeps the SortedMap cast valid.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 < this.entryCount; i2++) {
            i += this.entries[i2].hashCode();
        }
        // The overflow's hash is added only when it has entries; array entries are summed slot by
        // slot.
        return this.overflow.size() > 0 ? i + this.overflow.hashCode() : i;
    }

    public final Object putInternal(Comparable comparable, Object obj) {
        checkMutable();
        int findArrayIndex = findArrayIndex(comparable);
        if (findArrayIndex >= 0) {
            // An existing array key keeps its slot; only the value is replaced and the old value
            // is returned.
            return ((SortedEntry) this.entries[findArrayIndex]).setValue(obj);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        // Decodes the insertion point, for example -4 becomes i = 3.
        int i = -(findArrayIndex + 1);
        // i can reach 16 only when all 16 slots are live, so a key above every array key then goes
        // straight to the overflow.
        if (i >= 16) {
            return ensureOverflowMap().put(comparable, obj);
        }
        int i2 = this.entryCount;
        // A full array moves its largest entry to the overflow, which keeps every array key below
        // every overflow key.
        if (i2 == 16) {
            SortedEntry evicted = (SortedEntry) this.entries[15];
            this.entryCount = i2 - 1;
            ensureOverflowMap().put(evicted.key, evicted.value);
        }
        Object[] objArr = this.entries;
        // Shifts slots i to 14 right by one; the length 15 - i never passes slot 15, which held
        // the evicted entry when the array was full.
        System.arraycopy(objArr, i, objArr, i + 1, 15 - i);
        this.entries[i] = new SortedEntry(this, comparable, obj);
        this.entryCount++;
        return null;
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object[] objArr = this.entries;
        Object value = ((SortedEntry) objArr[i]).value;
        // Closes the gap by moving the later live entries left by one.
        System.arraycopy(objArr, i + 1, objArr, i, (this.entryCount - i) - 1);
        this.entryCount--;
        // Refills the last slot with the overflow's smallest key, since a TreeMap iterates in
        // ascending order; this keeps the array full while overflow entries remain.
        if (!this.overflow.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries[this.entryCount] = new SortedEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.entryCount++;
            it.remove();
        }
        return value;
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int findArrayIndex = findArrayIndex(comparable);
        if (findArrayIndex >= 0) {
            return removeArrayEntry(findArrayIndex);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return this.entryCount + this.overflow.size();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return putInternal((Comparable) obj, obj2);
    }
}
