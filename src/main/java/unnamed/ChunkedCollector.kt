/*
 * Groups incoming flow values into lists of `size` elements, sending each full list downstream;
 * the list being filled lives in `chunkState`, so a partial last chunk remains there after
 * collection.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ChunkedCollector(
    @JvmField val chunkState: Ref.ObjectRef<java.util.ArrayList<Any?>?>,
    @JvmField val size: Int,
    @JvmField val downstream: FlowCollector<List<Any?>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val modeValue = value
        var chunk = this.chunkState.element
        if (chunk == null) {
            chunk = ArrayList(size)
            this.chunkState.element = chunk
        }
        chunk!!.add(modeValue)
        // With size 3, the third value completes [a, b, c], which is emitted whole; clearing the
        // reference afterward makes the next value start a new list instead of appending to the
        // emitted one.
        if (chunk.size == size) {
            downstream.emit(chunk)
            this.chunkState.element = null
        }
    }
}
