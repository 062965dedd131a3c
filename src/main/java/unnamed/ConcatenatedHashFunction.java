/*
 * Combines several hash functions into one whose bit width is the sum of theirs. newHasher creates
 * one hasher per function, in array order, and passes them with this function to
 * ConcatenatedHasher. The constructor rejects null entries and any function whose width is not a
 * whole number of bytes.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;

import java.util.Arrays;

/**
 * A hash function which computes its result by concatenating the results of a collection of other
 * hash functions.
 */
public final class ConcatenatedHashFunction extends r1 {
  /**
   * The array is kept as passed, and its order decides both the hasher order and equality.
   */
  public final HashFunction[] functions;

  public ConcatenatedHashFunction(HashFunction[] functions) {
    super(0);
    // Every entry is null-checked before any bits() call in the second loop.
    for (HashFunction function : functions) {
      Preconditions.checkNotNull(function);
    }
    this.functions = functions;
    for (HashFunction function : functions) {
      Preconditions.checkArgument(function.bits() % 8 == 0,
          "the number of bits (%s) in hashFunction (%s) must be divisible by 8", function.bits(), function);
    }
  }

  @Override
  public int bits() {
    // For example, a 32-bit and a 128-bit function give 160.
    int bitSum = 0;
    for (HashFunction function : functions) {
      bitSum += function.bits();
    }
    return bitSum;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ConcatenatedHashFunction) {
      ConcatenatedHashFunction other = (ConcatenatedHashFunction) object;
      // Equality needs equal functions in the same order, so [f, g] and [g, f] differ.
      return Arrays.equals(functions, other.functions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(functions);
  }

  @Override
  public Hasher newHasher() {
    int length = functions.length;
    Hasher[] hashers = new Hasher[length];
    for (int i = 0; i < length; i++) {
      hashers[i] = functions[i].newHasher();
    }
    return new ConcatenatedHasher(this, hashers);
  }

  @Override
  public Hasher newHasher(int expectedInputSize) {
    // A negative size is rejected before any hasher is created.
    Preconditions.checkArgument(expectedInputSize >= 0);
    int length = functions.length;
    Hasher[] hashers = new Hasher[length];
    for (int i = 0; i < length; i++) {
      hashers[i] = functions[i].newHasher(expectedInputSize);
    }
    return new ConcatenatedHasher(this, hashers);
  }
}
