/*
 * Pairs a map cluster item with the marker drawn for it, plus a mutable position. Equality and
 * hashing use only the marker, so pairs sharing a marker are equal even when their items differ.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

public final class ClusterMarkerPair {
   public final Object clusterItem;
   public final Marker marker;
   public LatLng position;

   public ClusterMarkerPair(ClusterItem clusterItem, Marker marker) {
      this.marker = marker;
      this.clusterItem = clusterItem;
      // Position is copied once here, so later moves of the marker do not update it.
      this.position = marker.getPosition();
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ClusterMarkerPair) {
         other = ((ClusterMarkerPair)other).marker;
         return this.marker.equals(other);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.marker.hashCode();
   }
}
