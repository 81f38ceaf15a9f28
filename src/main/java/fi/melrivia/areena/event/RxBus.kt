package fi.melrivia.areena.event

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * App-wide event bus: every posted [RxEvent] reaches the subscribers present at that moment.
 */
class RxBus {
    private val subject = SerializedSubject<RxEvent, RxEvent>(PublishSubject.create())

    val events: Observable<RxEvent>
        get() = subject.asObservable()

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
        return subject.observeOn(AndroidSchedulers.mainThread()).subscribe { event -> onEvent(event) }
    }
}
