package fi.melrivia.areena.extensions

import rx.Observable
import bh.v_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Create a producer to convert an Observable to a Kotlin flow.
 */
@ExperimentalCoroutinesApi
fun <T: Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
  val subscription = u(object : v_2<T> {
    override fun a(e: Throwable) {
      // An error closes the flow with that exception, while completion closes it normally.
      close(e)
    }

    override fun b() {
      close()
    }

    override fun d(t: T) {
      try {
        // Blocks the emitting thread while the channel is full; an interrupted wait closes the
        // flow.
        sendBlocking(t)
      } catch (e: InterruptedException) {
        close(e)
      }
    }
  })

  awaitClose {
    // Runs when the collector cancels or the channel closes.
    if (!subscription.isUnsubscribed) {
      subscription.unsubscribe()
    }
  }
}
