/*
 * Builds a polling stream for a playback source that ticks every 300 ms on the computation
 * scheduler, with the first tick after 300 ms. Ticks move to the main thread and are mapped
 * through PlaybackPositionLambda. Only those passing PositionThresholdCheck are kept, then they
 * are mapped through CuePointFilter. The interval never completes, so polling lasts until
 * unsubscribed.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.player.CuePointFilter
import fi.melrivia.areena.player.PlaybackPositionLambda
import fi.melrivia.areena.player.PlaybackSource
import fi.melrivia.areena.player.PositionThresholdCheck
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal object PlayerPollingMapper : Function1<PlaybackSource, Observable<*>> {
    override fun invoke(obj: PlaybackSource): Observable<*> {
        val interval = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS, Schedulers.computation())
        return interval.lift(rx.internal.operators.p0_2.a_2.a)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .map(PlaybackPositionLambda(obj)).filter(PositionThresholdCheck).map(CuePointFilter(obj))
    }
}
