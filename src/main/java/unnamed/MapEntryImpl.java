/*
 * Provides a map entry that sorts by key and follows the Map.Entry rules for equals and hashCode,
 * so it equals any entry with an equal key and value. Changes go through setValue, which first
 * asks the owning ImmutableEntryMap to check that it may be modified.
 */
package unnamed;

import java.util.Map;

public final class MapEntryImpl implements Comparable, Map.Entry {
    public final Comparable key;
    public Object value;
    public final ImmutableEntryMap owner;

    public MapEntryImpl(ImmutableEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Only another MapEntryImpl can be compared; anything else throws ClassCastException, and
        // a null key throws NullPointerException.
        return this.key.compareTo(((MapEntryImpl) other).key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object ownKey = this.key;
                Object key = entry.getKey();
                if (ownKey != null ? ownKey.equals(key) : key == null) {
                    Object ownValue = this.value;
                    Object value = entry.getValue();
                    if (ownValue != null ? ownValue.equals(value) : value == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object ownValue = this.value;
        // The XOR of the key and value hashes, with null counted as 0, matches the Map.Entry
        // contract.
        return (ownValue != null ? ownValue.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final Object setValue(Object value) {
        // Runs before the assignment, so if it throws, the entry keeps its old value.
        this.owner.checkMutable();
        Object previous = this.value;
        this.value = value;
        return previous;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The first argument is the combined text length plus 1 for the "=" separator, e.g. key
        // "a" and value "10" give 4.
        return CacheFileNames.concat(valueText.length() + keyText.length() + 1, keyText, "=", valueText);
    }
}
