/*
 * Logs a failure and completes result with null; as a listener event it passes service to the
 * listener's i method instead.
 */
package app.callbacks

import app.callbacks.b_2

class MediaErrorCallback(
    @JvmField val service: Any?,
    @JvmField val result: Any?,
) : r2.m_2.a_2<b_2>, rx.functions.Action1<Throwable> {

    override fun call(throwable: Throwable?) {
        val result = this.result as l2.c_2.i_2<Any?>
        timber.log.Timber.e(throwable)
        result.d(null)
    }

    override fun invoke(listener: b_2) {
        listener.i(service as b_2.a_2)
    }
}
