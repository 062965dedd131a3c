package unnamed;

/**
 * An entry within a cache; represents a mapping from a key to a value.
 */
public interface LinkedCacheNode {

  /** Returns the hash code of the key of this entry. */
  int getHash();

  /** Returns the key of this entry. */
  Object getKey();

  /** Returns the next entry in this entry's bucket. */
  LinkedCacheNode getNextInBucket();

  /** Returns the value for this entry. */
  CacheValueReference getValue();

  /** Sets the value for this entry. */
  void setValue(CacheValueReference valueReference);

  /** Returns the access time for this entry. */
  long getAccessTime();

  /** Sets the access time for this entry. */
  void setAccessTime(long time);

  /** Returns the next entry in this entry's chain of access order. */
  LinkedCacheNode getNextInAccessOrder();

  /** Sets the next entry in this entry's chain of access order. */
  void setNextInAccessOrder(LinkedCacheNode next);

  /** Returns the previous entry in this entry's chain of access order. */
  LinkedCacheNode getPreviousInAccessOrder();

  /** Sets the previous entry in this entry's chain of access order. */
  void setPreviousInAccessOrder(LinkedCacheNode previous);

  /** Returns the write time for this entry. */
  long getWriteTime();

  /** Sets the write time for this entry. */
  void setWriteTime(long time);

  /** Returns the next entry in this entry's chain of write order. */
  LinkedCacheNode getNextInWriteOrder();

  /** Sets the next entry in this entry's chain of write order. */
  void setNextInWriteOrder(LinkedCacheNode next);

  /** Returns the previous entry in this entry's chain of write order. */
  LinkedCacheNode getPreviousInWriteOrder();

  /** Sets the previous entry in this entry's chain of write order. */
  void setPreviousInWriteOrder(LinkedCacheNode previous);
}
