/*
 * Collects unrelated helpers in one class: AppUtils implements several interfaces with small fixed
 * behaviors, and its companion holds static helpers. The instance methods rethrow, do nothing,
 * return a fresh sorted map, log a failed task, or trim repeated runs out of a stack trace. The
 * companion covers 4×4 float matrix products, character and string case handling, packed-float and
 * bit tricks, argument checks, and a compact chained hash table whose bucket heads live in the
 * byte, short or int array chosen by createHashTable and are read and written through getHashSlot
 * and setHashSlot by removeHashEntry. The Compose helpers issue their recomposeScope e(...) and
 * B() calls in matched pairs and build their holders through createStructuralState, directly or
 * via rememberStateHolder.
 */
package utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import androidx.activity.v_2
import androidx.compose.animation.core.s1_2
import androidx.compose.runtime.g3_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k3_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.q3_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.y0_2
import androidx.lifecycle.d_2
import androidx.lifecycle.s0_2
import androidx.media3.exoplayer.hls.q_2
import b6.h_2
import c0.e_2
import cf.l_2
import cf.p_2
import com.google.android.gms.internal.cast.m5_2
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.descriptors.j0_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.f0_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.t1_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import kotlin.reflect.jvm.internal.impl.types.y_2
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.internal.b0_2
import kotlinx.coroutines.internal.m_2
import kotlinx.coroutines.s_2
import lg.k_2

/**
 * Stateless implementation of several callback interfaces; all instances behave the same, and the
 * companion's four shared instances are separate objects only by identity.
 */
class AppUtils() : androidx.datastore.core.b_2, ab.c_2, tc.b_2, m5_2,
    com.google.gson.internal.j_2,
    com.google.android.gms.internal.cast.l5_2,
    kotlin.reflect.jvm.internal.impl.load.kotlin.a0_2, q8.a_2 {

    /**
     * The three arguments are accepted and dropped; the object is the same as one made with no
     * arguments.
     */
    constructor(longValue: Long, first: String?, second: String?) : this()

    /**
     * Rethrows the given exception, so this method never returns normally.
     */
    override fun a(exception: androidx.datastore.core.a_2): Any? {
        throw exception
    }

    /**
     * Intentionally empty callback; the descriptor is ignored.
     */
    override fun b(classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2) {}

    /**
     * Trims repeated cycles out of a trace. A frame seen before marks a candidate run from its
     * earlier position up to here, and the run counts as repeated only if the same frames follow
     * right after. At most ten back-to-back copies of a run are kept: the first arrives frame by
     * frame and resets repetitions to 1, and nine more are copied while repetitions is below 10.
     * For A B A B A B, all six frames are kept, so the original array comes back.
     */
    override fun c(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndices = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repetitions = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndices[element]
            var lastIndex = index
            var repeated = false
            // lastIndices holds only the latest position of each frame, and a skipped run updates
            // it only for the run's first frame.
            if (previousIndex != null) {
                val length = index - previousIndex
                // the frames since the previous occurrence repeat right after it
                if (index + length <= elements.size) {
                    repeated = true
                    for (offset in 0 until length) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                }
                if (repeated) {
                    // Copies beyond the tenth are dropped, but the index still skips over them.
                    if (repetitions < 10) {
                        System.arraycopy(elements, index, buffer, count, length)
                        count += length
                        repetitions++
                    }
                    // Jumps to the end of the matched run so its frames are not rescanned one by
                    // one.
                    lastIndex = length - 1 + index
                }
            }
            if (!repeated) {
                buffer[count] = elements[index]
                count++
                repetitions = 1
            }
            lastIndices[element] = index
            index = lastIndex + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(buffer, 0, trimmed, 0, count)
        // The original array is returned when nothing was removed, so callers get a new array only
        // when the trace was shortened.
        if (count < elements.size) {
            @Suppress("UNCHECKED_CAST")
            return trimmed as Array<StackTraceElement>
        }
        return elements
    }

    override fun d(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2) {}

    /**
     * Creates a new, empty TreeMap on each call, so callers never share one.
     */
    override fun g(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Logs under the Crashlytics tag, with task.g() as the throwable, only when task.l() is false;
     * the result is null in every case.
     */
    override fun j(task: q8.i_2): Any? {
        if (!task.l()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.g())
        }
        return null
    }

    /**
     * Always throws an AssertionError listing the set's elements, so no e0_2 value is ever
     * produced.
     */
    fun throwIntersectionTypeError(types: LinkedHashSet<*>): e0_2 {
        throw AssertionError(
            "There should be no intersection type in existing descriptors, but found: " +
                types.joinToString()
        )
    }

    companion object {

        @JvmField
        var names: Array<String>? = null

        @JvmField
        val emptyInstance = AppUtils()

        @JvmField
        val nullInstance = AppUtils()

        @JvmField
        val tagInstance = AppUtils()

        @JvmField
        val sharedInstance = AppUtils()

        /**
         * Dot product of row i of a with column j of b, both read as row-major 4×4 arrays; for i=1
         * and j=2 it sums a[4]*b[2] + a[5]*b[6] + a[6]*b[10] + a[7]*b[14].
         */
        @JvmStatic
        fun multiplyMatrixCell(i: Int, j: Int, a: FloatArray, b: FloatArray): Float {
            val ai = i * 4
            val row = a[ai + 0] * b[0 + j] +
                a[ai + 1] * b[4 + j] +
                a[ai + 2] * b[8 + j] +
                a[ai + 3] * b[12 + j]
            return row
        }

        @JvmStatic
        fun Char.charsMatch(other: Char, ignoreCase: Boolean): Boolean =
            if (this == other) true
            else ignoreCase &&
                (this.uppercaseChar() == other.uppercaseChar() ||
                    Character.toLowerCase(Character.toUpperCase(this)) ==
                    Character.toLowerCase(Character.toUpperCase(other)))

        @JvmStatic
        fun List<*>.joinToString(separator: String): String {
            val sb = StringBuilder("")
            var count = 0
            for (index in indices) {
                val element = get(index)
                if (++count > 1) sb.append(separator)
                when (element) {
                    null, is CharSequence -> sb.append(element as CharSequence?)
                    is Char -> sb.append(element)
                    else -> sb.append(element.toString())
                }
            }
            return sb.append("").toString()
        }

        @JvmStatic
        fun requireHiltApplication(applicationContext: Context): Any? {
            val hiltApplication: Application = b8.a_2.q(applicationContext.applicationContext)
            val applicationContextClass = arrayOf<Any>(hiltApplication.javaClass)
            if (hiltApplication !is bd.b_2) {
                throw IllegalArgumentException(
                    String.format(
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                        *applicationContextClass
                    )
                )
            }
            return hiltApplication.d()
        }

        @JvmStatic
        val kotlin.reflect.jvm.internal.calls.f_2.argumentCount: Int
            get() {
                return this.a().size
            }

        @JvmStatic
        fun sendQuicFlushEvent(activity: String?, appId: String?): String {
            return "https://console.firebase.google.com/project/$activity/performance/app/android:$appId"
        }

        @JvmStatic
        val s0_2.viewModelScope: d0_2
            get() {
                val scope: d0_2? = this.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
                if (scope != null) {
                    return scope
                }
                return setTagIfAbsent(
                    "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                    d_2(androidx.compose.ui.a_2.c().t(m_2.a.O0()))
                )
            }

        @JvmStatic
        fun intersectTypes(types: ArrayList<t1_2>): t1_2 {
            when (types.size) {
                0 -> throw IllegalStateException("Expected some types".toString())
                1 -> return types.single()
                else -> {
                    var hasError = false
                    var hasNotNullable = false

                    val nullabilityAppliedTypes = types.map { unwrappedType ->
                        hasError = hasError || b8.a_2.y(unwrappedType)
                        when (unwrappedType) {
                            is m0_2 -> unwrappedType
                            is y_2 ->
                                if (w_2.a(unwrappedType)) return unwrappedType
                                else {
                                    hasNotNullable = true
                                    unwrappedType.e
                                }
                            else -> throw b0_2()
                        }
                    }

                    if (hasError) {
                        return k_2.c(
                            lg.j_2.INTERSECTION_OF_ERROR_TYPES,
                            types.toString()
                        )
                    }

                    val intersector = kotlin.reflect.jvm.internal.impl.types.checker.r_2.a
                    if (!hasNotNullable) {
                        return intersector.b(nullabilityAppliedTypes)
                    }

                    val upperBounds = types.map { v_2.o0(it) }

                    return f0_2.c(
                        intersector.b(nullabilityAppliedTypes),
                        intersector.b(upperBounds)
                    )
                }
            }
        }

        @JvmStatic
        fun h0_2.isEmptyPackage(fqName: cg.c_2): Boolean {
            if (this is j0_2) {
                return this.a(fqName)
            }

            return getPackageFragments(fqName).isEmpty()
        }

        @JvmStatic
        val e_2.isDegenerate: Boolean
            get() {
                val topLeft = this.e
                val forLeft = c0.a_2.b(topLeft)
                val forRight = c0.a_2.c(topLeft)

                return forLeft == forRight &&
                    forLeft == c0.a_2.b(this.f) &&
                    forLeft == c0.a_2.c(this.f) &&
                    forLeft == c0.a_2.b(this.g) &&
                    forLeft == c0.a_2.c(this.g) &&
                    forLeft == c0.a_2.b(this.h) &&
                    forLeft == c0.a_2.c(this.h)
            }

        @JvmStatic
        val Char.isBlankChar: Boolean
            get() = Character.isWhitespace(this) || Character.isSpaceChar(this)

        @JvmStatic
        fun createMutableState(value: Any?, policy: g3_2<Any?>): w1_2<Any?> {
            return w1_2(value, policy)
        }

        @JvmStatic
        fun createStructuralState(value: Any?): w1_2<Any?> {
            return createMutableState(value, q3_2.a)
        }

        @JvmStatic
        fun h0_2.getPackageFragments(fqName: cg.c_2): ArrayList<Any> {
            val result = ArrayList<Any>()
            collectPackageFragments(fqName, result)
            return result
        }

        @JvmStatic
        @Throws(q_2::class)
        fun createFirstLayer(
            maxSpeed: m6.b_2,
            rect: h_2
        ): h6.a_2 {
            return h6.a_2(
                l6.r_2.a(maxSpeed, rect, 1f, l6.f_2.c, false)
            )
        }

        @JvmStatic
        @Throws(q_2::class)
        fun createSecondLayer(
            max_speed: m6.a_2,
            rect: h_2,
            is_random: Boolean
        ): h6.b_2 {
            return h6.b_2(
                l6.r_2.a(
                    max_speed,
                    rect,
                    if (is_random) n6.h_2.c() else 1f,
                    androidx.activity.r_2.q,
                    false
                )
            )
        }

        @JvmStatic
        @Throws(q_2::class)
        fun createThirdLayer(max_speed: m6.b_2,
                             rect: h_2
        ): h6.d_2 {
            return h6.d_2(l6.r_2.a(max_speed, rect, 1f, androidx.compose.foundation.lazy.layout.h_2.r, false))
        }

        @JvmStatic
        @Throws(q_2::class)
        fun createFourthLayer(max_speed: m6.b_2,
                              rect: h_2
        ): h6.e_2 {
            return h6.e_2(l6.r_2.a(max_speed, rect, n6.h_2.c(), l6.v_2.c, true))
        }

        @JvmStatic
        fun AnimatorSet.playAfterAll(animations: ArrayList<Animator>) {
            var maximumTotalDuration = 0L
            for (index in 0 until animations.size) {
                val animator = animations[index]
                maximumTotalDuration = Math.max(maximumTotalDuration, animator.startDelay + animator.duration)
            }
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = maximumTotalDuration
            animations.add(0, spacer)
            playTogether(animations)
        }

        @JvmStatic
        fun cg.f_2.stripAccessorPrefix(
            accessorPrefix: String,
            newAccessorPrefix: String?,
            flags: Int
        ): cg.f_2? {
            val handleIsAccessor = (flags and 4) != 0
            val replacementPrefix = if ((flags and 8) != 0) null else newAccessorPrefix
            if (!this.e) {
                val string = this.l()
                if (string.startsWith(accessorPrefix, ignoreCase = false) && string.length != accessorPrefix.length) {
                    if (string[accessorPrefix.length] !in 'a'..'z') {
                        if (replacementPrefix != null) {
                            return cg.f_2.o(replacementPrefix + kotlin.text.r_2.L0(accessorPrefix, string))
                        }
                        if (!handleIsAccessor) {
                            return this
                        }
                        var substringAfter = kotlin.text.r_2.L0(accessorPrefix, string)
                        if (substringAfter.isNotEmpty() && com.google.android.gms.internal.cast.v_2.O(substringAfter, 0)) {
                            // Only when the first two characters both pass v_2.O is the leading
                            // run handled as a block.
                            if (substringAfter.length != 1 && com.google.android.gms.internal.cast.v_2.O(substringAfter, 1)) {
                                // decapitalize the leading run of upper-case characters
                                val firstNotUpperCase = (0..substringAfter.length - 1).firstOrNull { index ->
                                    !com.google.android.gms.internal.cast.v_2.O(substringAfter, index)
                                }
                                substringAfter = if (firstNotUpperCase != null) {
                                    // The last character of the run stays as it is, so "URLName"
                                    // is split before "N": h0 is applied to "URL" and "Name"
                                    // follows.
                                    val end = firstNotUpperCase - 1
                                    com.google.android.gms.internal.cast.v_2.h0(substringAfter.substring(0, end)) +
                                        substringAfter.substring(end)
                                } else {
                                    com.google.android.gms.internal.cast.v_2.h0(substringAfter)
                                }
                            } else if (substringAfter.isNotEmpty()) {
                                val first = substringAfter[0]
                                if (first in 'A'..'Z') {
                                    substringAfter = Character.toLowerCase(first) + substringAfter.substring(1)
                                }
                            }
                        }
                        // The adjusted name is returned only if cg.f_2.q accepts it; otherwise the
                        // method returns null.
                        if (cg.f_2.q(substringAfter)) {
                            return cg.f_2.o(substringAfter)
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun rememberSaveableInputs(
            inputs: Array<Any?>,
            stateSaver: androidx.compose.runtime.saveable.n_2<Any?, Any>?,
            init: cf.a_2,
            recomposeScope: i_2,
            flags: Int
        ): Any? {
            recomposeScope.e(441892779)
            var saver = stateSaver
            if ((flags and 2) != 0) {
                @Suppress("UNCHECKED_CAST")
                saver = androidx.compose.runtime.saveable.m_2.a_5 as androidx.compose.runtime.saveable.n_2<Any?, Any>
            }
            recomposeScope.e(1059366469)
            val compositeKeyHash = com.google.android.gms.internal.cast.v_2.E(recomposeScope)
            checkRadix(36)
            // key used for the saveable state
            val key = Integer.toString(compositeKeyHash, 36)
            recomposeScope.B()
            val restoringSaver = saver as androidx.compose.runtime.saveable.n_2<Any?, Any>
            val registry = recomposeScope.E(androidx.compose.runtime.saveable.k_2.a_5) as androidx.compose.runtime.saveable.i_2?
            val keys = Arrays.copyOf(inputs, inputs.size)
            recomposeScope.e(-568225417)
            var invalid = false
            for (input in keys) {
                invalid = invalid or recomposeScope.D(input)
            }
            // restored from the registry when possible, otherwise created by init
            var value = recomposeScope.f()
            if (invalid || value == i_2.a_2.a) {
                val restored = registry?.c(key)
                value = if (restored != null) restoringSaver.b.invoke(restored) else null
                if (value == null) {
                    value = init.invoke()
                }
                recomposeScope.x(value)
            }
            recomposeScope.B()
            // Without a registry the value is still remembered, but nothing is registered for
            // saving.
            if (registry != null) {
                val saverState = rememberStateHolder(restoringSaver, recomposeScope)
                val valueState = rememberStateHolder(value, recomposeScope)
                y0_2.b(
                    registry,
                    key,
                    androidx.compose.runtime.saveable.d_2(registry, key, saverState, valueState),
                    recomposeScope
                )
            }
            recomposeScope.B()
            return value
        }

        @JvmStatic
        fun rememberStateHolder(
            value: Any?,
            recomposeScope: i_2
        ): p1_2<Any?> {
            recomposeScope.e(-1058319986)
            recomposeScope.e(-492369756)
            var state = recomposeScope.f()
            if (state == i_2.a_2.a) {
                state = createStructuralState(value)
                recomposeScope.x(state)
            }
            recomposeScope.B()
            @Suppress("UNCHECKED_CAST")
            val result = state as p1_2<Any?>
            result.value = value
            recomposeScope.B()
            return result
        }

        @JvmStatic
        fun removeHashEntry(key: Any?, value: Any?, mask: Int, hashTable: Any, data: IntArray, keyTable: Array<Any?>, valueTable: Array<Any?>?): Int {
            val smearedHash = androidx.compose.animation.core.y_2.J(key)
            val hash = smearedHash and mask

            var slot = getHashSlot(hash, hashTable)
            if (slot == 0) return -1
            val hashMask = mask.inv()
            val bucket = smearedHash and hashMask
            var previous = -1
            while (true) {
                val index = slot - 1
                val entry = data[index]
                // The value check applies only when a value table exists, so a key-only table
                // matches on keys alone.
                if ((entry and hashMask) == bucket && v_2.A(key, keyTable[index]) && (valueTable == null || v_2.A(
                        value,
                        valueTable[index]
                    ))) {
                    val next = entry and mask
                    // Removing the head rewrites the bucket slot; removing a later entry rewrites
                    // the link bits of the entry before it and keeps that entry's hash bits.
                    if (previous == -1) {
                        setHashSlot(hash, next, hashTable)
                    } else {
                        data[previous] = (data[previous] and hashMask) or next
                    }
                    return index
                } else {
                    val next = entry and mask
                    if (next == 0) {
                        return -1
                    } else {
                        slot = next
                    }
                    previous = index
                }
            }
        }

        @JvmStatic
        fun invokeDelegated(
            delegate: kotlinx.coroutines.internal.r_2,
            base: kotlinx.coroutines.internal.r_2,
            block: p_2
        ): Any? {
            val result: Any? = try {
                block.q0(base, delegate)
            } catch (e: Throwable) {
                s_2(e, false)
            }
            var state: Any? = COROUTINE_SUSPENDED
            if (result !== state) {
                val completion = delegate.b0(result)
                if (completion !== v_2.x) {
                    if (completion is s_2) {
                        throw completion.a
                    }
                    state = v_2.n0(completion)
                }
            }
            return state
        }

        @JvmStatic
        fun getHashSlot(hash: Int, hashTable: Any): Int {
            return when (hashTable) {
                is ByteArray -> {
                    hashTable[hash].toInt() and 0xFF
                }

                is ShortArray -> {
                    hashTable[hash].toInt() and 0xFFFF
                }

                else -> {
                    hashTable as IntArray
                    hashTable[hash]
                }
            }
        }

        @JvmStatic
        fun setHashSlot(hash: Int, value: Int, hashTable: Any) {
            when (hashTable) {
                is ByteArray -> {

                    hashTable[hash] = value.toByte()
                }

                is ShortArray -> {

                    hashTable[hash] = value.toShort()
                }

                else -> {
                    hashTable as IntArray

                    hashTable[hash] = value
                }
            }
        }

        @JvmStatic
        fun Char.titlecaseChar(locale: Locale): String {
            val uppercase = toString().uppercase(locale)
            if (uppercase.length > 1) {
                return when (this) {
                    '\u0149' -> uppercase
                    else -> uppercase[0] + uppercase.substring(1).lowercase()
                }
            }

            if (uppercase != toString().uppercase()) return uppercase

            return Character.toTitleCase(this).toString()
        }

        @JvmStatic
        fun dispatchOffsetEvent(
            pointerEvent: androidx.compose.ui.input.pointer.m_2,
            offset: Long,
            block: l_2,
            cancel: Boolean
        ) {
            val internalEvent = pointerEvent.b
            val motionEvent: MotionEvent? = if (internalEvent != null) internalEvent.b.b else null
            requireNotNull(motionEvent) { "The PointerEvent receiver cannot have a null MotionEvent." }

            val oldAction = motionEvent.action

            if (cancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }
            motionEvent.offsetLocation(-c0.c_2.c(offset), -c0.c_2.d(offset))
            block.invoke(motionEvent)
            motionEvent.offsetLocation(c0.c_2.c(offset), c0.c_2.d(offset))
            motionEvent.action = oldAction
        }

        @JvmStatic
        fun Int.mixBits(): Int {
            val low = 0x12492492 and this
            val high = 0x24924924 and this
            return (this and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
        }

        @JvmStatic
        fun String.toAsciiUpperCase(): String {
            for (i in indices) {
                val char = get(i)

                if (char !in 'a'..'z') continue

                val chars = toCharArray()
                for (j in i until length) {
                    val current = chars[j]
                    if (current in 'a'..'z') {
                        chars[j] = (current.code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }

            return this
        }

        @JvmStatic
        fun createDefaultSpringSpec(): androidx.compose.animation.core.c_2<*, *> {
            // Builds a c_2 from fixed arguments, so each call returns a new object with the same
            // settings.
            return androidx.compose.animation.core.c_2(0.0f, s1_2.a_5, 0.01f, 8)
        }

        @JvmStatic
        fun createCornerRadii(left: Float, top: Float, right: Float, bottom: Float, radiusPair: Long): e_2 {
            val cornerRadius = v_2.a(c0.a_2.b(radiusPair), c0.a_2.c(radiusPair))
            return e_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val val1AsBits = java.lang.Float.floatToIntBits(val1).toLong()
            val val2AsBits = java.lang.Float.floatToIntBits(val2).toLong()
            return (val1AsBits shl 32) or (val2AsBits and 0xFFFFFFFF)
        }

        @JvmStatic
        fun multiplyMatricesInto(a: FloatArray, b: FloatArray) {
            val r0c0 = multiplyMatrixCell(0, 0, b, a)
            val r0c1 = multiplyMatrixCell(0, 1, b, a)
            val r0c2 = multiplyMatrixCell(0, 2, b, a)
            val r0c3 = multiplyMatrixCell(0, 3, b, a)
            val r1c0 = multiplyMatrixCell(1, 0, b, a)
            val r1c1 = multiplyMatrixCell(1, 1, b, a)
            val r1c2 = multiplyMatrixCell(1, 2, b, a)
            val r1c3 = multiplyMatrixCell(1, 3, b, a)
            val r2c0 = multiplyMatrixCell(2, 0, b, a)
            val r2c1 = multiplyMatrixCell(2, 1, b, a)
            val r2c2 = multiplyMatrixCell(2, 2, b, a)
            val r2c3 = multiplyMatrixCell(2, 3, b, a)
            val r3c0 = multiplyMatrixCell(3, 0, b, a)
            val r3c1 = multiplyMatrixCell(3, 1, b, a)
            val r3c2 = multiplyMatrixCell(3, 2, b, a)
            val r3c3 = multiplyMatrixCell(3, 3, b, a)
            a[0] = r0c0
            a[1] = r0c1
            a[2] = r0c2
            a[3] = r0c3
            a[4] = r1c0
            a[5] = r1c1
            a[6] = r1c2
            a[7] = r1c3
            a[8] = r2c0
            a[9] = r2c1
            a[10] = r2c2
            a[11] = r2c3
            a[12] = r3c0
            a[13] = r3c1
            a[14] = r3c2
            a[15] = r3c3
        }

        @JvmStatic
        fun checkArgumentWithMessage(message: String?, value: Boolean) {
            if (!value) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            require(radix in 2..36) {
                "radix $radix was not in valid range ${2..36}"
            }
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: androidx.compose.foundation.gestures.a0_2) {
            if (orientation == androidx.compose.foundation.gestures.a0_2.Vertical) {
                check(t0.a_2.g(constraints) != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                }
            } else {
                check(t0.a_2.h(constraints) != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                }
            }
        }

        @JvmStatic
        fun checkState(value: Boolean) {
            if (!value) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun produceStateFromFlow(
            flowGetter: g_2<*>,
            default: Any?,
            context: kotlin.coroutines.f_2,
            recomposeScope: i_2,
            flags: Int
        ): p1_2<Any?> {
            recomposeScope.e(-606625098)
            var coroutineContext = context
            if ((flags and 2) != 0) {
                coroutineContext = kotlin.coroutines.g_2.c
            }
            val produceState = k3_2(coroutineContext, flowGetter, null)
            recomposeScope.e(-1703169085)
            recomposeScope.e(-492369756)
            var state = recomposeScope.f()
            if (state == i_2.a_2.a) {
                state = createStructuralState(default)
                recomposeScope.x(state)
            }
            recomposeScope.B()
            @Suppress("UNCHECKED_CAST")
            val result = state as p1_2<Any?>
            y0_2.d(flowGetter, coroutineContext, i3_2(produceState, result, null), recomposeScope)
            recomposeScope.B()
            recomposeScope.B()
            return result
        }

        @JvmStatic
        fun collectAsState(
            flowGetter: kotlinx.coroutines.flow.d0_2<*>,
            recomposeScope: i_2
        ): p1_2<Any?> {
            recomposeScope.e(-1439883919)
            val context = kotlin.coroutines.g_2.c
            val state = produceStateFromFlow(
                flowGetter,
                flowGetter.value,
                context,
                recomposeScope,
                0
            )
            recomposeScope.B()
            return state
        }

        @JvmStatic
        fun androidx.compose.foundation.interaction.k_2.rememberIsPressed(recomposeScope: i_2, flags: Int): p1_2<Boolean> {
            recomposeScope.e(-1692965168)
            recomposeScope.e(-492369756)
            var isPressed = recomposeScope.f()
            val empty = i_2.a_2.a
            if (isPressed == empty) {
                isPressed = createStructuralState(false)
                recomposeScope.x(isPressed)
            }
            recomposeScope.B()
            @Suppress("UNCHECKED_CAST")
            val pressedState = isPressed as p1_2<Boolean>

            recomposeScope.e(511388516)
            val changed = recomposeScope.D(this) or recomposeScope.D(pressedState)
            var effect = recomposeScope.f()
            if (changed || effect == empty) {
                effect = androidx.compose.foundation.interaction.q_2(this, pressedState, null)
                recomposeScope.x(effect)
            }
            recomposeScope.B()
            y0_2.c(this, effect as p_2, recomposeScope)
            recomposeScope.B()

            return pressedState
        }

        @JvmStatic
        fun h0_2.collectPackageFragments(
            fqName: cg.c_2,
            result: ArrayList<Any>
        ) {
            if (this is j0_2) {
                this.b(fqName, result)
            } else {
                result.addAll(c(fqName))
            }
        }

        @JvmStatic
        fun createHashTable(size: Int): Any {
            require(size >= 2 && size <= 1073741824 && size.takeHighestOneBit() == size) {
                "must be power of 2 between 2^1 and 2^30: $size"
            }
            return when {
                size <= 1 shl Byte.SIZE_BITS -> ByteArray(size)
                size <= 1 shl Short.SIZE_BITS -> ShortArray(size)
                else -> IntArray(size)
            }
        }

        @JvmStatic
        fun getVectorPool(): v.e_2<t0_2> {
            val pool = h3_2.b
            @Suppress("UNCHECKED_CAST")
            var vector = pool.c() as v.e_2<t0_2>?
            if (vector == null) {
                vector = v.e_2<t0_2>(arrayOfNulls(0))
                pool.f(vector)
            }
            return vector
        }

        @JvmStatic
        fun createRememberedProducer(block: cf.a_2): r0_2<Any?> {
            h3_2.a
            return r0_2<Any?>(null, block)
        }
    }
}
