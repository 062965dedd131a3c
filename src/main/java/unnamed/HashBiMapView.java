/*
 * Inverse view over a HashBiMap: this view's keys are the backing map's values and vice versa.
 * Every read and write goes straight to that map, so changes show on both sides, and inverse
 * returns the map itself. Key lookups hash with HashSupport.spreadHash, find an index with h, and
 * read the value from the map's array a. put and forcePut both delegate to m.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

public final class HashBiMapView extends AbstractMap implements BiMap, Serializable {
   /**
    * Built on the first entrySet call and reused after that. Being transient, it is rebuilt lazily
    * after deserialization.
    */
   public transient EntrySetView entrySetCache;
   public final HashBiMap hashBiMap;

   public HashBiMapView(HashBiMap hashBiMap) {
      this.hashBiMap = hashBiMap;
   }

   @Override
   public void clear() {
      this.hashBiMap.clear();
   }

   @Override
   public boolean containsKey(Object key) {
      // Key checks use containsValue and value checks use containsKey, and keySet and values are
      // swapped in the same way.
      return this.hashBiMap.containsValue(key);
   }

   @Override
   public Set entrySet() {
      EntrySetView entrySet = this.entrySetCache;
      if (entrySet == null) {
         entrySet = new EntrySetView(this.hashBiMap);
         this.entrySetCache = entrySet;
      }

      return entrySet;
   }

   @Override
   public Object forcePut(Object key, Object value) {
      // forcePut passes true and put passes false to the same m call; that flag is the only
      // difference.
      return this.hashBiMap.m(key, value, true);
   }

   @Override
   public Object get(Object key) {
      HashBiMap map = this.hashBiMap;
      int index = map.h(HashSupport.spreadHash(key), key);
      // An index of -1 means no entry, so both get and remove return null for a missing key.
      if (index == -1) {
         return null;
      }
      return map.a[index];
   }

   @Override
   public Object put(Object key, Object value) {
      return this.hashBiMap.m(key, value, false);
   }

   @Override
   public Object remove(Object key) {
      HashBiMap map = this.hashBiMap;
      int hash = HashSupport.spreadHash(key);
      int index = map.h(hash, key);
      if (index == -1) {
         return null;
      }
      // The value is read before p removes the entry at this index and hash, so it can still be
      // returned.
      Object removed = map.a[index];
      map.p(index, hash);
      return removed;
   }

   @Override
   public BiMap inverse() {
      return this.hashBiMap;
   }

   @Override
   public Set keySet() {
      return this.hashBiMap.values();
   }

   @Override
   public Set values() {
      return this.hashBiMap.keySet();
   }

   @Override
   public boolean containsValue(Object value) {
      return this.hashBiMap.containsKey(value);
   }

   @Override
   public int size() {
      // Size is read straight from the backing map's field c.
      return this.hashBiMap.c;
   }

   @GwtIncompatible(
         value = "serialization"
   )
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // After deserialization the backing map's field q points back at this view, so the two stay
      // linked.
      this.hashBiMap.q = this;
   }
}
