/*
 * Logs a throwable and completes result with null, or dispatches a listener event. Kind 0 passes
 * second as an o2.j0_2 to G, and any other kind passes it as a media3 g_2 to w.
 */
package app.callbacks

import app.callbacks.b_2

class ServiceCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : r2.m_2.a_2<b_2>, rx.functions.Action1<Throwable> {

    override fun call(throwable: Throwable?) {
        val result = second as l2.c_2.i_2<Any?>
        timber.log.Timber.e(throwable)
        result.d(null)
    }

    // kind selects the listener event to dispatch.
    override fun invoke(listener: b_2) {
        when (kind) {
            0 -> listener.G(first as b_2.a_2, second as o2.j0_2)
            else -> listener.w(first as b_2.a_2, second as androidx.media3.exoplayer.g_2)
        }
    }
}
