package fi.melrivia.areena.extensions

import androidx.databinding.h_2
import androidx.databinding.i_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns the values of an observable boolean as a flow.
 */
fun i_2.asFlow(): Flow<Boolean> = callbackFlow {
  // Emit the current value first, then again on every property change
  sendBlocking(get())

  val callback = object : h_2.a_2() {
    override fun d(propertyId: Int, sender: h_2?) {
      // Re-sends the current value for any propertyId, so repeated equal values may be emitted.
      sendBlocking(get())
    }
  }
  addOnPropertyChangedCallback(callback)

  // The callback is removed once collection stops, so the observable keeps no reference to this
  // flow.
  awaitClose {
    removeOnPropertyChangedCallback(callback)
  }
}
