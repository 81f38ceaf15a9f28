/*
 * Gathers unrelated helpers: the class implements several single-method interfaces (a scaled float
 * parser, a neighbor source over d1_2 descriptors, a factory for framework open helpers, a
 * supplier of fresh deques), and its companion holds static utilities. These cover an interval
 * binary search, back-press callback registration, awaiting a PendingTask from a coroutine,
 * routing an AppUiPointer to a handler and ranged list removal. For zip data, n reads a central
 * directory entry and p a local file header; both pass their extra field to o, which walks it
 * record by record, and h indexes okio.internal.f_2 entries by path.
 */
package androidx.activity

import android.content.Context
import androidx.compose.foundation.lazy.layout.d_2
import com.google.android.gms.internal.cast.l5_2
import com.google.android.gms.internal.cast.m5_2
import com.google.android.gms.internal.cast.o5
import com.google.gson.internal.j_2
import durations.DurationScale
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.pointer.AppPointerHandler
import fi.melrivia.areena.pointer.NavigationActions
import fi.melrivia.areena.pointer.PackagePointerHandler
import fi.melrivia.areena.pointer.PlayerPointerHandler
import fi.melrivia.areena.pointer.PointerHandler
import fi.melrivia.areena.pointer.ProgramPointerHandler
import fi.melrivia.areena.pointer.SeriesPointerHandler
import fi.melrivia.areena.pointer.ServicePointerHandler
import fi.melrivia.areena.pointer.UnsupportedPointerException
import fi.melrivia.areena.pointer.UriPointerHandler
import fi.melrivia.areena.pointer.ViewPointerHandler
import filtering.ElementPredicate
import graph.GraphSearch
import java.io.IOException
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.CancellationException
import json.TokenReader
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import navigation.NavigationResult
import okio.b0_2
import parser.JsonValues
import parser.ValueParser
import reflection.DescriptorSupport
import sqlite.OpenHelper
import taskawait.ContinuationListener
import taskawait.ImmediateExecutor
import tasks.PendingTask
import vectors.ItemVector

open class r_2 : OpenHelper.Factory, m5_2, l5_2, o5, j_2<Any>, GraphSearch.Neighbors<Any?>, ValueParser<Float> {

    /**
     * Multiplies the float read by JsonValues by scale, so 2.5 read with scale 2 gives 5.0.
     */
    @Throws(androidx.media3.exoplayer.hls.q_2::class)
    override fun parse(reader: TokenReader, scale: Float): Float {
        return JsonValues.readFloat(reader) * scale
    }

    /**
     * A node that is not a d1_2 fails with ClassCastException; each element of its t() list is
     * mapped through G0_2().
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val descriptor = current as d1_2
        DescriptorSupport.marker
        @Suppress("UNCHECKED_CAST")
        val overridden = descriptor.t() as Iterable<d1_2>
        return overridden.map { it.G0_2() }
    }

    /**
     * Passes the five configuration fields, in this order, to a new helper on every call.
     */
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return androidx.sqlite.db.framework.d_2(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    override fun g(): Any {
        return ArrayDeque<Any?>()
    }

    companion object {
        @JvmField
        val c = r_2()

        @JvmField
        val e = r_2()

        @JvmField
        val o = r_2()

        @JvmField
        val p = r_2()

        @JvmField
        val q = r_2()

        // Binary search for the position of the interval that contains index i.
        @JvmStatic
        fun d(i: Int, vector: ItemVector<*>): Int {
            // Needs the d_2 items sorted by their start a. Example with starts 0, 5, 10 and i = 7:
            // middle 1 has start 5 below 7, low becomes 2, start 10 exceeds 7, so 1 is returned.
            // An empty vector, or i below the first start, gives 0.
            var high = vector.size - 1
            var low = 0
            while (low < high) {
                val middle = (high - low) / 2 + low
                val content = vector.content
                val start = (content[middle] as d_2).a
                if (start != i) {
                    if (start >= i) {
                        high = middle - 1
                        continue
                    }
                    low = middle + 1
                    if (i >= (content[low] as d_2).a) {
                        continue
                    }
                }
                low = middle
                break
            }
            return low
        }

        /**
         * Registers through dispatcher.a together with the owner when one is given, otherwise
         * through dispatcher.b, and returns the callback.
         */
        @JvmStatic
        fun e(
            dispatcher: OnBackPressedDispatcher,
            owner: androidx.lifecycle.u_2?,
            enabled: Boolean,
            onBackPressed: q_2.() -> Unit
        ): q_2 {
            val callback = q_2(onBackPressed, enabled)
            if (owner != null) {
                dispatcher.a(owner, callback)
            } else {
                dispatcher.b(callback)
            }
            return callback
        }

        /**
         * For a finished task a stored exception is rethrown first, so it wins over cancellation,
         * which becomes CancellationException; otherwise the result is returned. An unfinished
         * task suspends the coroutine until ContinuationListener, run on ImmediateExecutor,
         * resumes it.
         */
        @JvmStatic
        suspend fun f(task: PendingTask<*>): Any? {
            if (task.isComplete()) {
                val exception = task.getException()
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled()) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.getResult()
            }
            return suspendCancellableCoroutine<Any?> { continuation ->
                task.addOnCompleteListener(ImmediateExecutor.instance, ContinuationListener(continuation))
            }
        }

        // Indexes the entries by path and adds the missing parent directories.
        @JvmStatic
        fun h(list: ArrayList<okio.internal.f_2>): LinkedHashMap<okio.y_2, okio.internal.f_2> {
            // Entries are sorted with okio.internal.g_2 first. For a new path the loop climbs
            // through parentPath, creating an entry for each parent not yet present and adding the
            // child path to that parent's h list, until it meets a mapped parent or b() returns
            // null. Example: a lone /a/b/c.txt creates /a/b and /a, and the root's h gains /a. A
            // repeated path replaces the map value but skips the walk.
            okio.y_2.e
            val root = okio.y_2.a_2.a("/", false)
            val rootEntry = okio.internal.f_2(root)
            val map = linkedMapOf(root to rootEntry)
            for (sorted in list.sortedWith(okio.internal.g_2())) {
                var entry = sorted
                if (map.put(entry.a, entry) == null) {
                    while (true) {
                        val parentPath = entry.a.b() ?: break
                        val parentEntry = map[parentPath]
                        val path = entry.a
                        if (parentEntry != null) {
                            parentEntry.h.add(path)
                            break
                        }
                        entry = okio.internal.f_2(parentPath)
                        map[parentPath] = entry
                        entry.h.add(path)
                    }
                }
            }
            return map
        }

        /**
         * TimeUnit.convert truncates toward zero, so 1500 milliseconds to seconds gives 1, and
         * saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow.
         */
        @JvmStatic
        fun i(value: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
            return targetUnit.`getTimeUnit$kotlin_stdlib`().convert(value, sourceUnit.`getTimeUnit$kotlin_stdlib`())
        }

        /**
         * Gives the first element in iteration order, or fallback when the collection is empty.
         */
        @JvmStatic
        fun j(collection: AbstractCollection<*>, fallback: String?): Any? {
            val iterator = collection.iterator()
            return if (iterator.hasNext()) iterator.next() else fallback
        }

        /**
         * No padding, so 255 gives 0xff; a negative value keeps its minus sign after the prefix,
         * so -1 gives 0x-1.
         */
        @JvmStatic
        fun k(i: Int): String {
            val hex = i.toString(16)
            return "0x" + hex
        }

        /**
         * A List is answered by index and throws NoSuchElementException when empty; any other
         * iterable is walked to its end and, when empty, fails on the first next() call.
         */
        @JvmStatic
        fun l(iterable: Iterable<*>): Any? {
            if (iterable is List<*>) {
                if (iterable.isEmpty()) {
                    throw NoSuchElementException()
                }
                return iterable[iterable.size - 1]
            }
            val iterator = iterable.iterator()
            var last: Any?
            do {
                last = iterator.next()
            } while (iterator.hasNext())
            return last
        }

        /**
         * Five types share UriPointerHandler with extra; program and service receive info only
         * when it is a ViewModelCard, else null, and view receives isSimulcast, null when info is
         * null.
         */
        @JvmStatic
        @Throws(UnsupportedPointerException::class)
        fun m(
            pointer: AppUiPointer,
            info: ICommonMediaInfo?,
            navigationActions: NavigationActions,
            context: Context,
            extra: String?
        ): NavigationResult? {
            Timber.d("handlePointer with type: %s", pointer.type)
            val type = pointer.type
            val handler: PointerHandler = when (type) {
                "player" -> PlayerPointerHandler(pointer, info, navigationActions)
                "series" -> SeriesPointerHandler(pointer, navigationActions)
                "package" -> PackagePointerHandler(pointer, navigationActions)
                "program" -> ProgramPointerHandler(pointer, info as? ViewModelCard, navigationActions)
                "app" -> AppPointerHandler(pointer, navigationActions)
                "clip", "article-html", "zendesk", "external-html", "html" ->
                    UriPointerHandler(pointer, context, navigationActions, extra)
                "view" -> ViewPointerHandler(pointer, info?.isSimulcast, context, navigationActions)
                "service" -> ServicePointerHandler(pointer, info as? ViewModelCard, navigationActions)
                else -> {
                    // Only an untyped pointer that carries a uri can still be handled.
                    if (pointer.type != null || pointer.uri == null) {
                        throw UnsupportedPointerException(LayoutAndStringHelpers.concat("Pointer type not supported ", pointer.type))
                    }
                    UriPointerHandler(pointer, context, navigationActions, extra)
                }
            }
            return handler.handle()
        }

        // Reads one central directory entry of a zip file.
        @JvmStatic
        @Throws(IOException::class)
        fun n(source: b0_2): okio.internal.f_2 {
            val signature = source.j0()
            if (signature != 33639248) {
                throw IOException("bad zip: expected " + k(33639248) + " but was " + k(signature))
            }
            source.b0(4L)
            // 16-bit fields are masked with 0xffff and 32-bit ones with 0xffffffffL so they are
            // read as unsigned; a set bit 0 in the flag is rejected.
            val bitFlag = source.e().toInt() and 0xffff
            if ((bitFlag and 1) != 0) {
                throw IOException("unsupported zip: general purpose bit flag=" + k(bitFlag))
            }
            val compressionMethod = source.e().toInt() and 0xffff
            val time = source.e().toInt() and 0xffff
            val date = source.e().toInt() and 0xffff
            val lastModified: Long? = if (time == -1) {
                null
            } else {
                // Year is bits 9 and up plus 1980, month bits 5 to 8 minus one because Calendar
                // months start at zero, day the low 5 bits; time holds hour, minute and halved
                // seconds. Example: time 28079 gives hour 13, minute (28079 shr 5) and 63 = 45,
                // seconds 15 shl 1 = 30. Field 14, Calendar.MILLISECOND, is zeroed because set
                // leaves it untouched.
                val calendar: Calendar = GregorianCalendar()
                calendar.set(14, 0)
                calendar.set(
                    (date shr 9 and 0x7f) + 1980,
                    (date shr 5 and 0xf) - 1,
                    date and 0x1f,
                    time shr 11 and 0x1f,
                    time shr 5 and 0x3f,
                    (time and 0x1f) shl 1
                )
                calendar.time.time
            }
            source.j0()
            val compressedSize = Ref.LongRef()
            // Sizes and offset sit in Ref boxes shared with the extra field block, so any value it
            // stores there is what the returned entry gets.
            compressedSize.element = source.j0().toLong() and 0xffffffffL
            val size = Ref.LongRef()
            size.element = source.j0().toLong() and 0xffffffffL
            val nameLength = source.e().toInt() and 0xffff
            val extraLength = source.e().toInt() and 0xffff
            val commentLength = source.e().toInt() and 0xffff
            source.b0(8L)
            val offset = Ref.LongRef()
            offset.element = source.j0().toLong() and 0xffffffffL
            val name = source.f(nameLength.toLong())
            if (name.contains('\u0000')) {
                throw IOException("bad zip: filename contains 0x00")
            }
            // Each of size, compressed size and offset holding the all-ones 32-bit value needs 8
            // bytes of zip64 extra data; size and offset both saturated require 16. A nonzero
            // requirement with hasZip64Extra still false afterwards is rejected.
            var extraSize = if (size.element == 4294967295L) 8L else 0L
            if (compressedSize.element == 4294967295L) {
                extraSize += 8L
            }
            val requiredExtraSize = if (offset.element == 4294967295L) extraSize + 8 else extraSize
            val hasZip64Extra = Ref.BooleanRef()
            o(source, extraLength, okio.internal.h_2(hasZip64Extra, requiredExtraSize, size, source, compressedSize, offset))
            if (requiredExtraSize > 0L && !hasZip64Extra.element) {
                throw IOException("bad zip: zip64 extra required but absent")
            }
            val comment = source.f(commentLength.toLong())
            okio.y_2.e
            // The path is name resolved against the root, and a trailing slash in name marks a
            // directory.
            val path = okio.y_2.a_2.a("/", false).l(name)
            val isDirectory = name.endsWith("/", false)
            return okio.internal.f_2(path, isDirectory, comment, compressedSize.element, size.element, compressionMethod, lastModified, offset.element)
        }

        // Walks the records of an extra field, letting the block read each record's data.
        @JvmStatic
        @Throws(IOException::class)
        fun o(source: b0_2, extraSize: Int, block: (Int, Long) -> Unit) {
            // Each record is a 4-byte header with id and data size, then that many data bytes;
            // fewer than 4 bytes left, or a size larger than what remains, raises IOException.
            var remaining = extraSize.toLong()
            while (remaining != 0L) {
                if (remaining < 4L) {
                    throw IOException("bad zip: truncated header in extra field")
                }
                val headerId = source.e().toInt() and 0xffff
                val dataSize = source.e().toLong() and 0xffffL
                val afterHeader = remaining - 4
                if (afterHeader < dataSize) {
                    throw IOException("bad zip: truncated value in extra field")
                }
                source.B0(dataSize)
                val buffer = source.e
                // unread is dataSize minus how far buffer.e fell while the block ran: negative
                // means the block used more than its record and is rejected, positive is passed to
                // buffer.b0 so the next record starts at its header. A block using 6 of 8 bytes
                // leaves unread 2.
                val sizeBefore = buffer.e
                block(headerId, dataSize)
                val unread = buffer.e + dataSize - sizeBefore
                if (unread < 0L) {
                    throw IOException(android.support.v4.media.a_2.c("unsupported zip: too many bytes processed for ", headerId))
                }
                if (unread > 0L) {
                    buffer.b0(unread)
                }
                remaining = afterHeader - dataSize
            }
        }

        // Reads a local file header, or skips it when no metadata is given.
        @JvmStatic
        fun p(source: b0_2, metadata: okio.i_2?): okio.i_2? {
            // modifiedTime starts from metadata.f and keeps it unless the okio.internal.i_2 block
            // stores another value; access and creation times start null.
            val modifiedTime = Ref.ObjectRef<Long?>()
            modifiedTime.element = metadata?.f
            val accessTime = Ref.ObjectRef<Long?>()
            val creationTime = Ref.ObjectRef<Long?>()
            val signature = source.j0()
            if (signature != 67324752) {
                throw IOException("bad zip: expected " + k(67324752) + " but was " + k(signature))
            }
            source.b0(2L)
            val bitFlag = source.e().toInt() and 0xffff
            if ((bitFlag and 1) != 0) {
                throw IOException("unsupported zip: general purpose bit flag=" + k(bitFlag))
            }
            source.b0(18L)
            val nameLength = source.e().toLong() and 0xffffL
            val extraSize = source.e().toInt() and 0xffff
            source.b0(nameLength)
            // With no metadata the extra field goes to source.b0 instead of o.
            if (metadata == null) {
                source.b0(extraSize.toLong())
                return null
            }
            o(source, extraSize, okio.internal.i_2(source, modifiedTime, accessTime, creationTime))
            return okio.i_2(metadata.a, metadata.b, null, metadata.d, creationTime.element, modifiedTime.element, accessTime.element)
        }

        /**
         * Tests only indices above to and removes matches, leaves index to itself, then removes
         * every index from from to to - 1 untested. Both loops run back to front so lower indices
         * stay valid. Example: size 6, from 1, to 3 tests 5 and 4, then removes 2 and 1.
         */
        @JvmStatic
        fun q(list: MutableList<Any?>, predicate: ElementPredicate<Any?>, from: Int, to: Int) {
            var index = list.size
            var end = to
            while (--index > end) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            while (--end >= from) {
                list.removeAt(end)
            }
        }
    }
}
