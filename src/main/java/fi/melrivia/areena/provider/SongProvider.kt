package fi.melrivia.areena.provider

import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.model.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SongProvider(val areenaApiService: AreenaApiService) {

    /**
     * Pause in milliseconds between now-playing polls: 15000 ms is 15 seconds.
     */
    val timeoutMillis = 15000L

    /**
     * Songs last played on the channel, delivered on the main thread.
     */
    fun getLastPlayedSongs(channelId: String): Observable<List<Song>> =
        areenaApiService.createAreenaApi().getLastPlayedInfoForChannel(mapOf("serviceId" to channelId))
            .map { it.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Polls the channel's current song every timeoutMillis; see CurrentSongFlowContinuation.
     */
    fun fetchCurrentSong(serviceId: String): Flow<Song?> =
        flow { CurrentSongFlowContinuation(this@SongProvider, serviceId).invoke(this) }
}
