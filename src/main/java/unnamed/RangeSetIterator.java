/*
 * Iterates the discrete values of a range set. Id 0 walks the ranges in order, ascending within
 * each; id 1 walks them in reverse, descending within each; any other id walks them in order but
 * descending within each. computeNext keeps an inner iterator over the current range, expanded
 * with ContiguousSet over the owner's domain, and fetches the next range whenever that iterator
 * runs out. AbstractIterator calls computeNext on demand and stops once endOfData is signalled.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class RangeSetIterator extends AbstractIterator {

    public final int id;
    public final RangeSetView owner;
    public final UnmodifiableIterator sourceIterator;
    /**
     * Starts empty, so the first computeNext call fetches and expands the first range straight
     * away.
     */
    public UnmodifiableIterator currentIterator;

    public RangeSetIterator(RangeSetView owner, int val) {
        this.id = val;
        this.owner = owner;
        switch (val) {
            case 1:
                sourceIterator = owner.rangeSet.ranges.reverse().iterator();
                currentIterator = EmptyIterators.EMPTY;
                break;
            default:
                this.sourceIterator = owner.rangeSet.ranges.iterator();
                this.currentIterator = EmptyIterators.EMPTY;
                break;
        }
    }

    // Walks the ranges in order (case 0) or in reverse, expanding each into its discrete values.
    @Override
    public final Object computeNext() {
        switch (this.id) {
            case 0:
                // A loop rather than an if skips ranges that hold no values, e.g. the open range
                // (3,4) over integers, and moves on to the next range.
                while (!this.currentIterator.hasNext()) {
                    Iterator it = this.sourceIterator;
                    if (!it.hasNext()) {
                        // With no ranges left, endOfData marks the iterator finished, and its null
                        // return is passed straight back.
                        return (Comparable) endOfData();
                    }
                    this.currentIterator = ContiguousSet.create((Range) it.next(), this.owner.domain).iterator();
                }
                return (Comparable) currentIterator.next();

            default:
                while (!this.currentIterator.hasNext()) {
                    Iterator it = this.sourceIterator;
                    if (!it.hasNext()) {
                        return (Comparable) endOfData();
                    }
                    this.currentIterator = ContiguousSet.create((Range) it.next(), this.owner.domain).descendingIterator();
                }
                return (Comparable) currentIterator.next();
        }
    }
}
