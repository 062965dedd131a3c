/*
 * Exposes the half-open range start to end of a char array as a fixed-size List of Character that
 * reads and writes the array in place. Index-based methods add start to turn a list index into an
 * array position. subList returns a new view over the same array rather than a copy, so a write
 * through set is seen by the array and by every view covering that position.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Chars;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Mutable list view over a range of a char array.
 */
public final class CharArrayView extends AbstractList<Character>
    implements RandomAccess, Serializable {
  public final char[] chars;
  public final int start;
  public final int end;

  /**
   * The array is stored by reference and nothing is checked, so callers must pass 0 <= start <=
   * end <= array.length.
   */
  public CharArrayView(char[] array, int start, int end) {
    this.chars = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean contains(Object character) {
    if (character instanceof Character) {
      char ch = (Character) character;
      // Only a -1 result counts as absent; a non-Character argument, including null, gives false
      // without a lookup.
      int index = Chars.a(chars, ch, start, end);
      return index != -1;
    }
    return false;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Two views compare element by element over their own ranges, so views over different arrays
    // or offsets can be equal; other objects go to AbstractList.equals.
    if (object instanceof CharArrayView) {
      CharArrayView that = (CharArrayView) object;
      int size = this.size();
      if (that.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        if (this.chars[this.start + i] != that.chars[that.start + i]) {
          return false;
        }
      }
      return true;
    }
    return super.equals(object);
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = this.start; i < this.end; i++) {
      // This is the List.hashCode formula, since a Character hashes to its char value; for 'a','b'
      // it gives 31*(31*1+97)+98 = 4066.
      result = 31 * result + chars[i];
    }
    return result;
  }

  @Override
  public int indexOf(Object object) {
    if (object instanceof Character) {
      char characterPrimitive = (Character) object;
      int i = Chars.a(chars, characterPrimitive, start, end);
      if (i >= 0) {
        // A non-negative result is rebased by start; with start 5, an array hit at 7 returns 2.
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(Object object) {
    if (object instanceof Character) {
      char characterPrimitive = (Character) object;
      // Scanning down from end - 1 makes the first match the last occurrence.
      for (int i = end - 1; i >= start; i--) {
        if (chars[i] == characterPrimitive) {
          return i - start;
        }
      }
    }
    return -1;
  }

  @Override
  public Character get(int index) {
    Preconditions.checkElementIndex(index, size());
    return chars[start + index];
  }

  @Override
  public Character set(int position, Character target) {
    Preconditions.checkElementIndex(position, size());
    char oldPosition = chars[start + position];
    // The null check comes after the read but before the write, so a null target throws and leaves
    // the array unchanged.
    Character ignored = Preconditions.checkNotNull(target);
    char newPosition = target;
    chars[start + position] = newPosition;
    return oldPosition;
  }

  @Override
  public List<Character> subList(int fromIndex, int rawToIndex) {
    int toIndex = rawToIndex;
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
    // An empty range gets Collections.emptyList() instead of a view, and that list cannot be
    // modified.
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    // Bounds are relative to this view; with start 5, subList(1, 3) covers array positions 6 and
    // 7.
    return new CharArrayView(chars, start + fromIndex, start + toIndex);
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public int size() {
    return end - start;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(size() * 3);
    builder.append('[').append(chars[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(", ").append(chars[i]);
    }
    return builder.append(']').toString();
  }

  @GwtIncompatible @J2ktIncompatible private static final long serialVersionUID = 0;
}
