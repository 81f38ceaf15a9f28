/*
 * Bridges an RxJava 1 Observable into a cold flow: each collection subscribes once and forwards
 * items, and completion or error closes the channel.
 */
package fi.melrivia.areena.extensions

import rx.Observable
import rx.Observer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Create a producer to convert an Observable to a Kotlin flow.
 */
@ExperimentalCoroutinesApi
fun <T: Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
  val subscription = subscribe(object : Observer<T> {
    override fun onError(e: Throwable) {
      close(e)
    }

    override fun onCompleted() {
      close()
    }

    override fun onNext(t: T) {
      try {
        // Blocks the emitting Rx thread while the channel buffer is full; the result is ignored,
        // so items offered after close are dropped.
        trySendBlocking(t)
      } catch (e: InterruptedException) {
        close(e)
      }
    }
  })

  // Runs when the collector cancels or the channel closes, releasing the subscription.
  awaitClose {
    if (!subscription.isUnsubscribed) {
      subscription.unsubscribe()
    }
  }
}
