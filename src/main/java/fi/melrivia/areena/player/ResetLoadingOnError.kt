package fi.melrivia.areena.player

/** Failure callback that clears the in-flight flag of the queue */
class ResetLoadingOnError(private val queue: PlaybackQueue) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    // Any error ends the pending request, so the in-flight flag is cleared here.
    queue.futureRequestInFlight = false
  }
}
