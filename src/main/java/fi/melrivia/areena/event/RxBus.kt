package fi.melrivia.areena.event

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import com.squareup.otto.Subscribe

/**
 * App-wide event bus: every posted [RxEvent] reaches the subscribers present at that moment.
 */
class RxBus {
    private val subject = SerializedSubject<RxEvent, RxEvent>(PublishSubject.create())

    /** Buffered, so a subscriber that hands events to another thread misses none posted in a burst. */
    val events: Observable<RxEvent>
        get() = subject.onBackpressureBuffer()

    fun post(event: RxEvent) {
        subject.onNext(event)
    }

    fun subscribe(observer: Observer<RxEvent>): Subscription {
        return subject.subscribe(observer)
    }

    fun subscribe(onEvent: (RxEvent) -> Unit): Subscription {
        return subject.subscribe { event -> onEvent(event) }
    }

    fun subscribeOnMainThread(onEvent: (RxEvent) -> Unit): Subscription {
        return subject.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe { event -> onEvent(event) }
    }

    private val registrations = HashMap<Any, Subscription>()

    /**
     * Otto-style registration: every posted event reaches the subscriber's public one-argument
     * methods annotated with [Subscribe] whose parameter type accepts it, on the posting thread,
     * until [unregister]. Registering again replaces the earlier registration.
     */
    fun register(subscriber: Any) {
        val handlers = subscriber.javaClass.methods.filter {
            it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1
        }
        synchronized(registrations) {
            registrations.remove(subscriber)?.unsubscribe()
            registrations[subscriber] = subject.subscribe { event ->
                handlers.filter { it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(subscriber, event) }
            }
        }
    }

    fun unregister(subscriber: Any) {
        synchronized(registrations) {
            registrations.remove(subscriber)?.unsubscribe()
        }
    }
}
