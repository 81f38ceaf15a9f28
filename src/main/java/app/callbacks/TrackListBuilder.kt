/*
 * Uses kind and two untyped fields across three roles. a builds track entries for a group, call
 * logs a throwable and completes result with null, and invoke dispatches a listener event.
 */
package app.callbacks

import app.callbacks.b_2

class TrackListBuilder(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : r2.m_2.a_2<b_2>, j3.j_2.g_2.a_2<j3.j_2.f_2>, rx.functions.Action1<Throwable> {

    override fun a(index: Int, group: o2.r0_2, indices: IntArray): com.google.common.collect.m0_2<j3.j_2.f_2> {
        val parameters = first as j3.j_2.c_2
        val pipeLevel = second as String?
        val builder = com.google.common.collect.u_2.a_2<j3.j_2.f_2>()
        // Builds one entry per position from 0 until group.c, each taking indices at the same
        // position, so indices must hold at least group.c values; for example, a c of 2 reads
        // indices[0] and indices[1].
        for (i: Int in 0 until group.c) {
            builder.c(j3.j_2.f_2(index, group, i, parameters, indices[i], pipeLevel))
        }
        return builder.g()
    }

    override fun call(throwable: Throwable?) {
        val result = second as l2.c_2.i_2<Any?>
        timber.log.Timber.e(throwable)
        result.d(null)
    }

    // kind selects the listener event to dispatch.
    override fun invoke(listener: b_2) {
        when (kind) {
            0 -> {
                val trackId = first as b_2.a_2
                val pipeLevel = second as String?
                listener.b0(trackId, pipeLevel)
            }
            1 -> listener.O()
            else -> listener.p0()
        }
    }
}
