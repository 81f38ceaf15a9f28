/*
 * Applies a loaded playlist page to the queue: it stores the page's next offset and more-pages
 * flag, appends its cards and clears future loading. The returned flag decides whether
 * loadNextPages moves on to recommendations.
 */
package fi.melrivia.areena.player

import api.ApiResponse
import fi.melrivia.areena.appui.model.AppUiModels

class PlaylistPageHandler(private val queue: PlaybackQueue) : Function1<ApiResponse<AppUiModels>, Boolean> {
    override fun invoke(page: ApiResponse<AppUiModels>): Boolean {
        with(queue) {
            page.meta
            pageOffset = page.nextOffset
            hasMorePages = page.hasMore()
            page.data?.let {
                playlistItems.addAll(it.asCards())
                notifyQueueChanged()
            }
            notifyFutureLoadState(false)
            return hasMorePages
        }
    }
}
