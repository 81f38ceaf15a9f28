package fi.melrivia.areena.util

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs the upstream on the io scheduler and delivers its items on the main thread.
 */
class SchedulerTransformer<T> : Observable.Transformer<T, T> {
    override fun call(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
