/*
 * Asks a new ContentApi for a channel's current song by serviceId, running on
 * AreenaApiService.historyScheduler, which is Dispatchers.IO.
 */
package fi.melrivia.areena.apiservices.service

import timber.log.Timber
import kotlinx.coroutines.withContext

suspend fun AreenaApiService.getNowPlayingInfoForChannel(serviceId:String) = withContext(historyScheduler) {
      Timber.d("getNowPlayingInfoForChannel()")
      createApiService().let { api ->
        api.fetchCurrentSong(hashMapOf("serviceId" to serviceId))
      }
}
