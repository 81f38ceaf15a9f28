/*
 * Hands a subscriber the application's player service, or queues that handoff until the service
 * exists. d calls h(0L) on a subscriber only when messaging allows it and the subscriber's g flag
 * is false. invoke passes an owner value to its argument, chosen by type.
 */
package androidx.media3.exoplayer

import com.google.firebase.messaging.FirebaseMessaging
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.PendingServiceAction

class ServiceCallback
(@JvmField val owner: Any?, @JvmField val type: Int): r2.m_2.a_2, q8.f_2, rx.functions.Action1     {
    override fun call(t: Any?) {
        val application = owner as BaseApplication
        val subscriber = t as bh.s_2
        val service = application.playerService
        if (service != null) {
            // The subscriber gets d(service) first and then b().
            subscriber.d(service)
            subscriber.b()
        } else {
            // run once the player service becomes available
            application.pendingServiceActions.add(PendingServiceAction(application, subscriber))
        }
    }
    override fun d(t: Any?) {
        val messaging = owner as FirebaseMessaging
        val subscriber = t as pb.f0_2
        if (messaging.e() && subscriber.h.a() != null) {
            // g is read while holding the subscriber's monitor, and h(0L) is reached only when e()
            // is true, h.a() is non-null and g is false.
            val running = synchronized(subscriber) { subscriber.g }
            if (!running) {
                subscriber.h(0L)
            }
        }
    }


    override fun invoke(p1: Any?) {
        when (type){
            0-> (p1 as o2.l0_2.c_2).p0((owner as j1_2).k())
            else-> (p1 as o2.l0_2.c_2).R((owner as j0_2).M)
        }
    }

}
