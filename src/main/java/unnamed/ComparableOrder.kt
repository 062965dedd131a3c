/*
 * Compares Comparable values in natural order when kind is 0 and in reverse for any other kind;
 * reversed() returns the shared instance of the opposite order rather than wrapping this one.
 */
package unnamed

import java.util.Comparator

class ComparableOrder(@JvmField val kind: Int) : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> {
        return when (kind) {
            0 -> reverse
            else -> natural
        }
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (kind) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    companion object {
        @JvmField val natural = ComparableOrder(0)
        @JvmField val reverse = ComparableOrder(1)
    }
}
