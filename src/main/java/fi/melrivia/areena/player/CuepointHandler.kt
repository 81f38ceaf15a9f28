/*
 * Polls the player position through a delegate every 300 ms and emits the cuepoints that cover the
 * current second. Each subscriber gets its own timer, which runs until unsubscribed.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.Cuepoint
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CuepointHandler(private val cuepoints: List<Cuepoint>, private val playerDelegate: CuepointPlayerDelegate) {


    fun getActiveCuesObservable(): Observable<List<Cuepoint>> {
        // Ticks come from the computation scheduler, but the position is read on the main thread;
        // ticks arriving while the main thread is busy are dropped rather than queued, and
        // positions of zero or less emit nothing.
        return Observable.interval(300L, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { playerDelegate.providePlayerPositionMilliSeconds() }
                .filter { it > 0.1 }
                .map(::filterCurrentCuePoints)
    }

    /**
     * The millisecond position is truncated to whole seconds, and a cue matches when start <=
     * second < end, e.g. 12,900 ms gives 12, matching a 10–13 cue but not 12–12; cues missing
     * either bound never match.
     */
    fun filterCurrentCuePoints(position: Long): List<Cuepoint> {
        return cuepoints.filter {
            it.startTime != null &&
                    it.startTime.toLong() <= position / TimeUnit.SECONDS.toMillis(1) &&
                    it.endTime != null &&
                    it.endTime.toLong() > position / TimeUnit.SECONDS.toMillis(1)
        }
    }
}
