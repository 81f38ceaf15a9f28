package fi.melrivia.areena.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns the values of an observable boolean as a flow.
 */
fun ObservableBoolean.asFlow(): Flow<Boolean> = callbackFlow {
  // Emit the current value first, then again on every property change
  trySendBlocking(get())

  val callback = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      // Re-sends the current value for any propertyId, so repeated equal values may be emitted.
      trySendBlocking(get())
    }
  }
  addOnPropertyChangedCallback(callback)

  // The callback is removed once collection stops, so the observable keeps no reference to this
  // flow.
  awaitClose {
    removeOnPropertyChangedCallback(callback)
  }
}
