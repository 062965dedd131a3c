/*
 * Constructor-only subclass that passes two spliterators, a function, characteristics and a size
 * estimate to SpliteratorZipTask, with an ArrayFactory built from 28; all behavior lives in the
 * base.
 */
package unnamed;

import j$.util.Spliterator;

import java.util.function.Function;

public final class ZippedSpliterator extends SpliteratorZipTask {
   public ZippedSpliterator(Spliterator first, Spliterator second, Function function, int characteristics, long sizeEstimate) {
      super(first, second, function, new ArrayFactory(28), characteristics, sizeEstimate);
   }
}
