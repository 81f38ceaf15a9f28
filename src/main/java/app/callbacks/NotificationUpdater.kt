/*
 * Serves three roles from two untyped fields, tag and helper, whose types differ per role. c
 * forwards helper and a value built from flags and the tag's q to the listener, while call logs a
 * failed notification update.
 */
package app.callbacks

import fi.melrivia.areena.util.NotificationSubscriptionManager

import app.callbacks.b_2
import app.callbacks.o0

class NotificationUpdater(
    @JvmField val tag: Any?,
    @JvmField val helper: Any?,
) : r2.m_2.b_2<b_2>, r2.m_2.a_2<b_2>, rx.functions.Action1<Throwable> {

    override fun c(listener: b_2, flags: o2.t_2?) {
        val source = tag as o0
        val target = helper as o2.l0_2
        listener.g(target, b_2.b_3(flags, source.q))
    }

    override fun call(throwable: Throwable?) {
        val tag = this.tag as String?
        val helper = this.helper as NotificationSubscriptionManager
        timber.log.Timber.d("updateNotification $tag failed:", throwable)
        helper.updateState.reset()
    }

    override fun invoke(listener: b_2) {
        listener.c0()
    }
}
