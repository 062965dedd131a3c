/*
 * Presents a live view of a delegate map limited to the entries an entry predicate accepts,
 * narrowed further by a key predicate in mode 1. Reads, puts and removals go straight to the
 * shared delegate after the predicate check, so changes on either side show through. A put of a
 * rejected entry throws IllegalArgumentException through Preconditions. The static helpers remove
 * delegate entries that pass the predicate, matching keys either in or out of a given collection.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredMap extends DelegatingMap {
    // 0: entries filtered by the entry predicate, 1: additionally filtered by a key predicate
    public int mode;
    // the key predicate in mode 1, the filtered entry set in mode 0
    public Object keyPredicateOrEntries;
    public final Map delegate;
    public final Predicate predicate;

    /**
     * Mode 1 stores the key predicate in the shared field; containsKey, createKeySet and
     * createEntrySet then take their mode-1 branches.
     */
    public FilteredMap(Map map, Predicate keyPredicate, Predicate predicate) {
        this(map, predicate, (byte) 0);
        this.mode = 1;
        this.keyPredicateOrEntries = keyPredicate;
    }

    /**
     * Removes through the entry-set iterator so the map is not changed behind it; for example
     * {a=1, b=2} with an accept-all predicate and collection {b} loses b and returns true.
     */
    public static boolean removeAllKeys(Map map, Predicate predicate, Collection collection) {
        Iterator it = map.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry) && collection.contains(entry.getKey())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Entries the predicate rejects stay even if their key is absent from the collection; the
     * result is true only if something was removed.
     */
    public static boolean retainAllKeys(Map map, Predicate predicate, Collection collection) {
        Iterator it = map.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry) && !collection.contains(entry.getKey())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final Set createEntrySet() {
        switch (this.mode) {
            case 0:
                return new FilteredEntrySet(this, 2);
            default:
                return Sets.filter(this.delegate.entrySet(), this.predicate);
        }
    }

    @Override
    public Set createKeySet() {
        switch (this.mode) {
            case 0:
                return new FilteredKeySet(this, 2);
            default:
                return Sets.filter(this.delegate.keySet(), (Predicate) this.keyPredicateOrEntries);
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.mode) {
            case 1:
                // In mode 1 only delegate membership and the key predicate count; the entry
                // predicate is not consulted here.
                return this.delegate.containsKey(obj) && ((Predicate) this.keyPredicateOrEntries).apply(obj);
            default:
                return containsAcceptedKey(obj);
        }
    }

    @Override
    public final Collection createValues() {
        return new FilteredValues(this, this.delegate, this.predicate);
    }

    /**
     * Builds an immutable entry so the predicate can judge a pair that need not be in the delegate
     * yet, as put and putAll require.
     */
    public final boolean acceptsEntry(Object key, Object value) {
        return this.predicate.apply(Maps.immutableEntry(key, value));
    }

    public final boolean containsAcceptedKey(Object obj) {
        Map delegate = this.delegate;
        // Checking containsKey first lets a key mapped to null reach the predicate with a null
        // value, while an absent key never does.
        return delegate.containsKey(obj) && acceptsEntry(obj, delegate.get(obj));
    }

    @Override
    public final Object get(Object obj) {
        // A null value returns null without asking the predicate, so a null mapping and a missing
        // key look the same.
        Object value = this.delegate.get(obj);
        if (value != null && acceptsEntry(obj, value)) {
            return value;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Uses the filtered entry set, so a delegate holding only rejected entries reports empty.
        return entrySet().isEmpty();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        Preconditions.checkArgument(acceptsEntry(obj, obj2));
        return this.delegate.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        // Every entry is checked before any is written, so one rejected entry leaves the delegate
        // unchanged.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Preconditions.checkArgument(acceptsEntry(entry.getKey(), entry.getValue()));
        }
        this.delegate.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        // Going through containsKey leaves a filtered-out key in the delegate and returns null.
        if (containsKey(obj)) {
            return this.delegate.remove(obj);
        }
        return null;
    }

    public FilteredMap(Map map, Predicate predicate) {
        this(map, predicate, (byte) 0);
        this.mode = 0;
        // Mode 0 keeps a filtered view of the delegate's entry set in the shared field.
        this.keyPredicateOrEntries = Sets.filter(map.entrySet(), this.predicate);
    }

    /**
     * The byte parameter only separates this signature; the other constructors set mode and the
     * shared field afterwards.
     */
    public FilteredMap(Map delegate, Predicate predicate, byte marker) {
        this.delegate = delegate;
        this.predicate = predicate;
    }
}
