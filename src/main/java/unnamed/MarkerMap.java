/*
 * Keeps two HashMaps side by side: markerToKey maps each Marker to a key and keyToValue maps that
 * key to a value. removeMarker deletes a marker's entry from both maps in one call. Every kind
 * value builds the same two empty maps and takes the same removal steps.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

public final class MarkerMap
{
    /**
     * Selects a switch branch in the constructor and in removeMarker; every branch does the same
     * work.
     */
    public final int kind;

    public final HashMap keyToValue;
    public final HashMap markerToKey;


    public MarkerMap(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                keyToValue = new HashMap();
                markerToKey = new HashMap();
                return;
            case 2:
                keyToValue = new HashMap();
                markerToKey = new HashMap();
                return;
            default:
                keyToValue = new HashMap();
                markerToKey = new HashMap();
                return;
        }
    }

    public final void removeMarker(Marker marker)
    {
        switch (kind) {
            case 0:
                // The key must be read before the marker entry is removed, or it is lost and its
                // keyToValue entry stays behind. For an unknown marker the key is null, and
                // keyToValue.remove(null) removes any entry stored under a null key, which HashMap
                // permits.
                Object key3 = markerToKey.get(marker);
                markerToKey.remove(marker);
                keyToValue.remove(key3);
                return;
            case 1:
                Object key2 = markerToKey.get(marker);
                markerToKey.remove(marker);
                keyToValue.remove(key2);
                return;
            default:
                Object key = markerToKey.get(marker);
                markerToKey.remove(marker);
                keyToValue.remove(key);
                return;
        }
    }
}
