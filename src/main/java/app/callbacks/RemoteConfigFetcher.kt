/*
 * Holds kind plus two untyped values that each role casts differently. j passes 0L, the task and
 * params to the handler's b, and call logs a throwable and completes result with null.
 */
package app.callbacks

import app.callbacks.b_2

class RemoteConfigFetcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : r2.m_2.a_2<b_2>, q8.a_2<Any?, Any?>, rx.functions.Action1<Throwable> {

    override fun call(throwable: Throwable?) {
        val result = second as l2.c_2.i_2<Any?>
        timber.log.Timber.e(throwable)
        result.d(null)
    }

    // kind selects the listener event to dispatch.
    override fun invoke(listener: b_2) {
        // Kind 0 forwards both values, and any other kind calls a0 with neither.
        when (kind) {
            0 -> listener.K(first as b_2.a_2, second as g3.o_2)
            else -> listener.a0()
        }
    }

    override fun j(task: q8.i_2<Any?>): Any? {
        val handler = first as com.google.firebase.remoteconfig.internal.b_2
        val params = second as Map<String, String>
        return handler.b(0L, task, params)
    }
}
