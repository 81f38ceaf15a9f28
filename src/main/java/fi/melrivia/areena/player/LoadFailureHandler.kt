/*
 * Clears the future-loading state when a playlist page request fails, so loadNextPages can run
 * again.
 */
package fi.melrivia.areena.player

class LoadFailureHandler(private val queue: PlaybackQueue) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        queue.notifyFutureLoadState(false)
    }
}
