/*
 * Bundles several unrelated strategy interfaces into one class whose integer kind picks the
 * behavior, with one shared instance per kind from 1 to 29 in the companion. For the map-entry
 * interfaces, kind fixes key and value strength together, and newSegment, newEntry, copy and
 * setValue must be used with one kind, because each casts the segment and entry to the concrete
 * types that kind creates. The message-info methods accept only subclasses of two message base
 * classes and throw for anything else. checkRtl scans characters for directionality, and
 * loadFinalizer loads a Finalizer class through its own loader built from the class-path root that
 * resolveClassPathUrl derives.
 */
package unnamed

import androidx.core.text.TextDirectionHeuristicCompat
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import com.google.android.gms.internal.ads.zzhwn
import com.google.android.gms.internal.ads.zzhwo
import com.google.android.gms.internal.consent_sdk.zzqp
import com.google.android.gms.internal.firebase_ml.zzqu
import com.google.android.gms.internal.play_billing.zzfg
import com.google.android.gms.internal.vision.zzbi
import com.google.android.gms.internal.vision.zzbv
import com.google.common.base.FinalizableReferenceQueue
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import java.net.URLClassLoader
import java.util.logging.Level

/**
 * Kind is read only by setValue, checkRtl, valueStrength, newEntry, newSegment, copy and
 * keyStrength; every other method ignores it, so any instance serves them alike.
 */
class TypeDispatcher(@JvmField val kind: Int) :
    DirectionAlgorithm, WindowInfoTrackerDecorator, EntryHelper, FinalizerSource, zzbv, zzqp,
    LiteMessageInfoFactory, zzqu, MessageInfoFactory {
        /**
         * Accepts only classes assignable to zzhwo and throws for the rest; the class is narrowed
         * with asSubclass, the value zzhwo.j returns for it is asked via zzdh with
         * BUILD_MESSAGE_INFO, and the answer is cast to MessageInfo.
         */
        override fun messageInfoFor(cls: Class<*>): MessageInfo? {
            if (zzhwo::class.java.isAssignableFrom(cls)) {
                try {
                    val asSubclass = cls.asSubclass(zzhwo::class.java)
                    val message = zzhwo.j(asSubclass)
                    val info = message.zzdh(
                        zzhwn.BUILD_MESSAGE_INFO,
                        null,
                        null
                    )
                    return info as MessageInfo?
                } catch (e: Exception) {
                    // Any exception from the lookup or from the cast is wrapped in one
                    // RuntimeException that names the class.
                    throw RuntimeException(
                        "Unable to get message info for ".plus(cls.getName()), e
                    )
                }
            }
            // Reached only for classes outside the zzhwo hierarchy; isMessageType performs the
            // same test without throwing.
            throw IllegalArgumentException(
                "Unsupported message type: ".plus(cls.getName())
            )
        }

        /**
         * Mirrors messageInfoFor for the zzfg hierarchy, casting the result to LiteMessageInfo,
         * with the same wrapping of failures and rejection of other classes.
         */
        override fun liteMessageInfoFor(cls: Class<*>): LiteMessageInfo? {
            if (zzfg::class.java.isAssignableFrom(cls)) {
                try {
                    val asSubclass = cls.asSubclass(zzfg::class.java)
                    val info = zzfg.e(
                        asSubclass
                    ).zze(
                        3,
                        null,
                        null
                    )
                    return info as LiteMessageInfo?
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to get message info for ".plus(cls.getName()), e
                    )
                }
            }
            throw IllegalArgumentException(
                "Unsupported message type: ".plus(cls.getName())
            )
        }

        /**
         * Returns true for every kind; the read of zzbi.f has no effect on the answer.
         */
        override fun zza(): Boolean {
            val marker = zzbi.f
            return true
        }

        /**
         * Stores a value into an entry built by newEntry or copy for the same kind: kinds 3 and 6
         * store nothing, kinds 4 and 7 assign the value field directly, and kind 5 and the
         * fallback wrap the value in a weak reference.
         */
        override fun setValue(segment: Segment?, entry: InternalEntry?, value: Any?) {
            when (kind) {
                3 -> {
                    // For these kinds the casts are the only work, so a segment, entry or value of
                    // the wrong type still throws ClassCastException.
                    val dummySegment = segment as StrongKeyDummySegment?
                    val dummyEntry = entry as StrongKeyDummyEntry?
                    val dummyValue = value as DummyValue?
                }
                4 -> {
                    val strongSegment = segment as StrongKeyStrongSegment?
                    val strongEntry = entry as StrongKeyStrongEntry
                    // The entry must be non-null here, since the cast is to a non-null type.
                    strongEntry.value = value
                }
                5 -> {
                    // The segment must be non-null here because its value queue is handed to the
                    // new reference.
                    val weakSegment = segment as StrongKeyWeakSegment
                    val weakEntry = entry as StrongKeyWeakEntry
                    val currentReference = weakEntry.valueReference
                    // The new reference is registered with the segment's value queue and given the
                    // entry it belongs to.
                    weakEntry.valueReference = WeakValueReferenceImpl(weakSegment.queueForValues, value, weakEntry)
                    // Clearing the old reference only after the swap means this method never
                    // leaves the entry pointing at a cleared reference.
                    currentReference.clear()
                }
                6 -> {
                    val dummySegment = segment as WeakKeyDummySegment?
                    val dummyEntry = entry as WeakKeyDummyEntry?
                    val dummyValue = value as DummyValue?
                }
                7 -> {
                    val strongSegment = segment as WeakKeyStrongSegment?
                    val strongEntry = entry as WeakKeyStrongEntry
                    strongEntry.value = value
                }
                else -> {
                    // Same steps as kind 5 for weak-key entries; reached for kind 8 and every kind
                    // not listed above.
                    val weakSegment = segment as WeakKeyWeakSegment
                    val weakEntry = entry as WeakKeyWeakEntry
                    val currentReference = weakEntry.valueReference
                    weakEntry.valueReference = WeakValueReferenceImpl(
                        weakSegment.queueForValues,
                        value, weakEntry
                    )
                    currentReference.clear()
                }
            }
        }

        /**
         * Non-throwing form of the check messageInfoFor makes; isLiteMessageType does the same for
         * liteMessageInfoFor.
         */
        override fun isMessageType(messageType: Class<*>): Boolean {
            return zzhwo::class.java.isAssignableFrom(messageType)
        }

        override fun isLiteMessageType(messageType: Class<*>): Boolean {
            return zzfg::class.java.isAssignableFrom(messageType)
        }

        /**
         * Returns 0 when right-to-left text decides the range, 1 when left-to-right text does and
         * 2 when nothing decides; an empty range (count 0) returns 2 without touching sequence,
         * and otherwise start + count must not pass its length.
         */
        override fun checkRtl(sequence: CharSequence?, start: Int, count: Int): Int {
            when (kind) {
                9 -> {
                    // Kind 9 looks at the whole range rather than only its first deciding
                    // character.
                    val end = count + start
                    var foundLtr = false
                    for (index in start until end) {
                        // The values follow Character.getDirectionality: 0 is LEFT_TO_RIGHT, 1 and
                        // 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC.
                        val directionality = Character.getDirectionality(sequence!![index]).toInt()
                        val compat: TextDirectionHeuristicCompat = TextDirectionHeuristicsCompat.LTR
                        when (directionality) {
                            0 -> foundLtr = true
                            // Any single right-to-left character answers at once, even after
                            // left-to-right ones.
                            1, 2 -> return 0
                        }
                    }

                    // Example: "ab" gives 1, "a" followed by a Hebrew letter gives 0, and "123"
                    // gives 2 because digits are neither direction.
                    return if (foundLtr) 1 else 2
                }
                else -> {
                    // Other kinds let the first character with a known direction decide.
                    val end = count + start
                    var state = 2
                    var index = start
                    // The loop stops as soon as state leaves 2, so later characters are never
                    // read.
                    while (index < end && state == 2) {
                        val directionality = Character.getDirectionality(sequence!![index]).toInt()
                        val compat: TextDirectionHeuristicCompat = TextDirectionHeuristicsCompat.LTR
                        state = when (directionality) {
                            0 -> 1
                            1, 2 -> 0
                            // Left-to-right embedding and override marks (14, 15) count as
                            // left-to-right.
                            14, 15 -> 1
                            // Right-to-left embedding and override marks (16, 17) count as
                            // right-to-left.
                            16, 17 -> 0
                            else -> 2
                        }
                        index++
                    }
                    // Example: "12a" gives 1, because the digits keep state at 2 and the letter a
                    // sets it to 1.
                    return state
                }
            }
        }

        /**
         * Kinds 3, 4, 6 and 7 report STRONG, including the kinds whose entries store no value;
         * only kind 5 and the fallback report WEAK.
         */
        override fun valueStrength(): Strength {
            return when(kind) {
                3 -> Strength.STRONG
                4 -> Strength.STRONG
                5 -> Strength.WEAK
                6 -> Strength.STRONG
                7 -> Strength.STRONG
                else -> Strength.WEAK
            }
        }

        /**
         * Builds a bucket entry: a plain entry when next is null and a linked entry chaining to
         * next otherwise; from kind 6 on, the segment must be non-null because its key queue goes
         * into the entry.
         */
        override fun newEntry(segment: Segment?, key: Any?, hash: Int, next: InternalEntry?): InternalEntry {
            return when (kind) {
                3 -> {
                    val dummySegment = segment as StrongKeyDummySegment?
                    val previous = next as StrongKeyDummyEntry?
                    if (previous == null) StrongKeyDummyEntry(hash, key) else LinkedStrongKeyDummyEntry(key, hash, previous)
                }
                4 -> {
                    val strongSegment = segment as StrongKeyStrongSegment?
                    val previous = next as StrongKeyStrongEntry?
                    if (previous == null) StrongKeyStrongEntry(hash, key) else LinkedStrongKeyStrongEntry(key, hash, previous)
                }
                5 -> {
                    val weakSegment = segment as StrongKeyWeakSegment?
                    val previous = next as StrongKeyWeakEntry?
                    if (previous == null) StrongKeyWeakEntry(hash, key) else LinkedStrongKeyWeakEntry(key, hash, previous)
                }
                6 -> {
                    val dummySegment = segment as WeakKeyDummySegment
                    val previous = next as WeakKeyDummyEntry?
                    if (previous == null) WeakKeyDummyEntry(hash, key, dummySegment.queueForKeys)
                    else LinkedWeakKeyDummyEntry(dummySegment.queueForKeys, key, hash, previous)
                }
                7 -> {
                    val strongSegment = segment as WeakKeyStrongSegment
                    val previous = next as WeakKeyStrongEntry?
                    if (previous == null) WeakKeyStrongEntry(hash, key, strongSegment.queueForKeys)
                    else LinkedWeakKeyStrongEntry(strongSegment.queueForKeys, key, hash, previous)
                }
                else -> {
                    val weakSegment = segment as WeakKeyWeakSegment
                    val previous = next as WeakKeyWeakEntry?
                    if (previous == null) WeakKeyWeakEntry(hash, key, weakSegment.queueForKeys)
                    else LinkedWeakKeyWeakEntry(weakSegment.queueForKeys, key, hash, previous)
                }
            }
        }

        /**
         * Picks the segment type matching the entries newEntry builds for the same kind, so the
         * casts in newEntry, copy and setValue succeed.
         */
        override fun newSegment(map: InternalMap?, initialCapacity: Int): Segment {
            return when (kind) {
                3 -> StrongKeyDummySegment(map, initialCapacity)
                4 -> StrongKeyStrongSegment(map, initialCapacity)
                5 -> StrongKeyWeakSegment(map, initialCapacity)
                6 -> WeakKeyDummySegment(map, initialCapacity)
                7 -> WeakKeyStrongSegment(map, initialCapacity)
                else -> WeakKeyWeakSegment(map, initialCapacity)
            }
        }

        /**
         * Builds a replacement entry with the same key and hash linked to newNext, carrying the
         * value in the kind's own way; it returns null instead when the source's weak key or weak
         * value has already been cleared.
         */
        override fun copy(
            segment: Segment?,
            entry: InternalEntry?,
            newNext: InternalEntry?
        ): InternalEntry? {
            var result: InternalEntry? = null
            when (kind) {
                3 -> {
                    val dummySegment = segment as StrongKeyDummySegment?
                    val source: StrongKeyEntry = entry as StrongKeyDummyEntry
                    val next = newNext as StrongKeyDummyEntry?
                    val key = source.key
                    val hash = source.hash
                    // Kind 3 entries carry only key and hash, so nothing else is copied.
                    return if (next == null) StrongKeyDummyEntry(hash, key) else LinkedStrongKeyDummyEntry(key, hash, next)
                }
                4 -> {
                    val strongSegment = segment as StrongKeyStrongSegment?
                    val source = entry as StrongKeyStrongEntry
                    val next = newNext as StrongKeyStrongEntry?
                    val key = source.key
                    val hash = source.hash
                    val copied: StrongKeyStrongEntry =
                        if (next == null) StrongKeyStrongEntry(hash, key) else LinkedStrongKeyStrongEntry(key, hash, next)
                    // Strong values move by plain assignment.
                    copied.value = source.value
                    return copied
                }
                5 -> {
                    val weakSegment = segment as StrongKeyWeakSegment?
                    val source = entry as StrongKeyWeakEntry
                    val next = newNext as StrongKeyWeakEntry?
                    val flag = Segment.STATE_FLAG
                    // A cleared weak value yields null with no copy made.
                    if (source.getValue() != null) {
                        val key = source.key
                        val hash = source.hash
                        val copied: StrongKeyWeakEntry =
                            if (next == null) StrongKeyWeakEntry(hash, key) else LinkedStrongKeyWeakEntry(key, hash, next)
                        result = copied
                        // The new entry gets the result of copyFor with the segment's value queue
                        // and itself, so the segment must be non-null here.
                        copied.valueReference = source.valueReference.copyFor(weakSegment!!.queueForValues, copied)
                    }
                    return result
                }
                6 -> {
                    val dummySegment = segment as WeakKeyDummySegment?
                    val source = entry as WeakKeyDummyEntry
                    val next = newNext as WeakKeyDummyEntry?
                    val key = source.get()
                    // Reading the key once into a local keeps it strongly held while the copy is
                    // built; null means it was already cleared.
                    if (key != null) {
                        val hash = source.hash
                        result = if (next == null) WeakKeyDummyEntry(hash, key, dummySegment!!.queueForKeys)
                        else LinkedWeakKeyDummyEntry(dummySegment!!.queueForKeys, key, hash, next)
                    }
                    return result
                }
                7 -> {
                    val strongSegment = segment as WeakKeyStrongSegment?
                    val source = entry as WeakKeyStrongEntry
                    val next = newNext as WeakKeyStrongEntry?
                    val key = source.get()
                    if (key != null) {
                        val hash = source.hash
                        val copied: WeakKeyStrongEntry =
                            if (next == null) WeakKeyStrongEntry(hash, key, strongSegment!!.queueForKeys)
                            else LinkedWeakKeyStrongEntry(strongSegment!!.queueForKeys, key, hash, next)
                        result = copied
                        // The strong value is carried over only when the key survived.
                        copied.value = source.value
                    }
                    return result
                }
                else -> {
                    val weakSegment = segment as WeakKeyWeakSegment?
                    val source = entry as WeakKeyWeakEntry
                    val next = newNext as WeakKeyWeakEntry?
                    val key = source.get()
                    if (key != null) {
                        val flag = Segment.STATE_FLAG
                        // Both key and value must still be present; either one cleared yields
                        // null.
                        if (source.valueReference.get() != null) {
                            val hash = source.hash
                            val copied: WeakKeyWeakEntry =
                                if (next == null) WeakKeyWeakEntry(hash, key, weakSegment!!.queueForKeys)
                                else LinkedWeakKeyWeakEntry(weakSegment!!.queueForKeys, key, hash, next)
                            result = copied
                            // As in kind 5, the copied reference is tied to the segment's value
                            // queue and the new entry.
                            copied.valueReference = source.valueReference.copyFor(weakSegment!!.queueForValues, copied)
                        }
                    }
                    return result
                }
            }
        }

        /**
         * Kinds 3 to 5 report STRONG and every other kind WEAK, matching which entries newEntry
         * builds with a key queue.
         */
        override fun keyStrength(): Strength {
            return when(kind) {
                3 -> Strength.STRONG
                4 -> Strength.STRONG
                5 -> Strength.STRONG
                6 -> Strength.WEAK
                7 -> Strength.WEAK
                else -> Strength.WEAK
            }
        }

        /**
         * Loads Finalizer through a new URLClassLoader with a null parent, so the class comes only
         * from the bootstrap loader or the root resolveClassPathUrl finds, not through this
         * class's own loader.
         */
        override fun loadFinalizer(): Class<*>? {
            try {
                return URLClassLoader(arrayOf(resolveClassPathUrl()), null)
                    .loadClass("com.google.common.base.internal.Finalizer")
            } catch (e: Exception) {
                // Any failure, including IOException or FileNotFoundException from
                // resolveClassPathUrl, is logged at WARNING and turned into a null return.
                FinalizableReferenceQueue.
                logger.log(Level.WARNING, "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.", e)
                return null
            }
        }

        /**
         * Passes the tracker through unchanged for every kind.
         */
        override fun decorate(tracker: WindowInfoTracker): WindowInfoTracker {
            return tracker
        }

        /**
         * Kinds other than 3 to 7 all get the weak-key, weak-value map behavior, and every kind
         * other than 9 gets the first-deciding-character checkRtl branch.
         */
        companion object {
            @JvmField val kind1 = TypeDispatcher(1)
            @JvmField val kind2 = TypeDispatcher(2)
            @JvmField val kind3 = TypeDispatcher(3)
            @JvmField val kind4 = TypeDispatcher(4)
            @JvmField val kind5 = TypeDispatcher(5)
            @JvmField val kind6 = TypeDispatcher(6)
            @JvmField val kind7 = TypeDispatcher(7)
            @JvmField val kind8 = TypeDispatcher(8)
            @JvmField val kind9 = TypeDispatcher(9)
            @JvmField val kind10 = TypeDispatcher(10)
            @JvmField val kind11 = TypeDispatcher(11)
            @JvmField val kind12 = TypeDispatcher(12)
            @JvmField val kind13 = TypeDispatcher(13)
            @JvmField val kind14 = TypeDispatcher(14)
            @JvmField val kind15 = TypeDispatcher(15)
            @JvmField val kind16 = TypeDispatcher(16)
            @JvmField val kind17 = TypeDispatcher(17)
            @JvmField val kind18 = TypeDispatcher(18)
            @JvmField val kind19 = TypeDispatcher(19)
            @JvmField val kind20 = TypeDispatcher(20)
            @JvmField val kind21 = TypeDispatcher(21)
            @JvmField val kind22 = TypeDispatcher(22)
            @JvmField val kind23 = TypeDispatcher(23)
            @JvmField val kind24 = TypeDispatcher(24)
            @JvmField val kind25 = TypeDispatcher(25)
            @JvmField val kind26 = TypeDispatcher(26)
            @JvmField val kind27 = TypeDispatcher(27)
            @JvmField val kind28 = TypeDispatcher(28)
            @JvmField val kind29 = TypeDispatcher(29)

            // Returns the class path root that contains the Finalizer class file.
            @JvmStatic
            @Throws(IOException::class)
            fun resolveClassPathUrl(): URL {
                // Example: the class name becomes com/google/common/base/internal/Finalizer.class.
                val classPathEntryName =
                    "com.google.common.base.internal.Finalizer".replace('.', '/') + ".class"
                // A resource this class's loader cannot find throws FileNotFoundException carrying
                // that path.
                val resource: URL =
                    TypeDispatcher::class.java.getClassLoader().getResource(classPathEntryName)
                        ?: throw FileNotFoundException(classPathEntryName)
                val urlString: String = resource.toString()
                // Only URLs whose text ends with the resource path can be trimmed to a root; any
                // other form is rejected.
                if (!urlString.
                    endsWith(classPathEntryName)) {
                    throw IOException("Unsupported path style: $urlString")
                }
                // Example: a URL ending in classes/com/google/common/base/internal/Finalizer.class
                // loses that path and keeps the text up to classes/, the root holding the package
                // tree.
                val index: Int =
                    urlString.length - classPathEntryName.length
                val substring: String = urlString.substring(0, index)
                // The trimmed text is resolved with the resource URL as context, giving the URL
                // loadFinalizer hands to its class loader.
                return URL(resource, substring)
            }
        }
    }
