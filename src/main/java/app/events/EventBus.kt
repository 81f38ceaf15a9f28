/*
 * Routes player events: publish logs each event and hands it to events, while subscribeEvents
 * chains events with the io and main-thread schedulers and returns the Subscription for the caller
 * to hold.
 */
package app.events

import rx.Subscription
import rx.internal.operators.m0_2
import rx.subjects.d_2
import rx.subjects.f_2

class EventBus {
    /** Observable **/
    val events = f_2<PlayerEvent, PlayerEvent>(d_2.I())

    /** Publish a event **/
    fun publish(event: PlayerEvent) {
        timber.log.Timber.d("event=$event")
        events.d(event)
    }

    /** Subscribe the listener to all published events **/
    fun subscribeEvents(listener: (PlayerEvent) -> Unit): Subscription {
        return events.n(m0_2.b_2.a).z(rx.schedulers.Schedulers.io()).p(rx.android.schedulers.AndroidSchedulers.mainThread()).w(listener)
    }
}
