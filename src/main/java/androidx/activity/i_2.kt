/*
 * Runs one action on e, chosen by c. The actions include running a stored callback once and
 * clearing it, sending an event before releasing listeners, flagging a receiver as signaled, and
 * asking a paginating list's listener to load forwards.
 */
package androidx.activity

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.h0_2
import app.callbacks.EventCollector
import app.signal.SignalReceiver
import app.supplier.ClientNameSupplier
import fi.melrivia.areena.appui.ExpirationReloader
import fi.melrivia.areena.ui.view.PaginatingRecyclerView

class i_2(@JvmField val e: Any?, @JvmField val c: Int) : Runnable {
  override fun run() {
    when (c) {
      0 -> (e as ComponentActivity.f_2).run {
        // The stored runnable is cleared after it runs, so running this task again does nothing.
        e?.run()
        e = null
      }
      1 -> (e as ClientNameSupplier)()
      2 -> (e as EventCollector).run {
        // One timestamp is used for both the event and its payload. Listeners are released only
        // after the event is sent.
        val eventTime = currentEventTime()
        sendEvent(eventTime, 1028, h0_2(eventTime, 2))
        listeners.release()
      }
      3 -> (e as androidx.media3.exoplayer.hls.o_2).run {
        O = true
        D()
      }
      4 -> (e as SignalReceiver).signaled = true
      5 -> {
        e as androidx.room.q_2
        throw NullPointerException()
      }
      6 -> (e as com.google.android.material.timepicker.c_2).j()
      7 -> (e as ExpirationReloader).run {
        // The reload work is passed to the main looper instead of running inline.
        Handler(Looper.getMainLooper()).post(androidx.compose.ui.viewinterop.b_2(this, 5))
      }
      else -> (e as PaginatingRecyclerView.ScrollListener).outer.listener?.onLoadForwards()
    }
  }

}
