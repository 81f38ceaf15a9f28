/*
 * Polls one channel's now-playing endpoint forever and feeds each result into a flow collector,
 * waiting songProvider.timeoutMillis between rounds. Each round runs the request through
 * withContext on the API service's history scheduler. It emits the song when it is current at now,
 * or null when the song lies outside its time span.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.apiservices.service.getNowPlayingInfoForChannel
import fi.melrivia.areena.model.ProgramData
import fi.melrivia.areena.model.Song
import fi.melrivia.areena.util.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CurrentSongFlowContinuation(
    private val songProvider: SongProvider,
    private val serviceId: String
) : suspend (FlowCollector<Song?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Song?>) {
        while (true) {
            try {
                val nowPlaying: ProgramData<*> = withContext(
                    songProvider.areenaApiService.historyScheduler,
                    { songProvider.areenaApiService.getNowPlayingInfoForChannel(serviceId) }
                )
                // A payload that is not a Song throws here and is emitted as null by the catch
                // below.
                val song = nowPlaying.data as Song
                if (!song.isInPastOrFuture(AppUtils.now().toDate())) {
                    collector.emit(song)
                } else {
                    collector.emit(null)
                }

            } catch (e: Exception) {
                timber.log.Timber.e(e, "getNowPlayingInfoForChannel failed")
                collector.emit(null)
            }
            delay(songProvider.timeoutMillis)
        }
    }
}
