/*
 * Runs one action on e, chosen by c. The actions include showing the soft keyboard for a view,
 * starting a click effect, delivering an animation task's finished result to its listeners, and
 * passing a periodic update to the main thread.
 */
package androidx.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import animation.AnimationTask
import click.ClickFeedback
import fi.melrivia.areena.appui.PeriodicUpdater
import java.util.ArrayList
import timber.log.Timber
class k_2(@JvmField val e: Any?, @JvmField val c: Int) : Runnable {
  override fun run() {
    when (c) {
      0 -> l_2.a(e as l_2)
      1 -> (e as View).run {
        (context.getSystemService("input_method") as InputMethodManager)
            .showSoftInput(this, 0)
      }
      2 -> (e as SsMediaSource).y()
      3 -> (e as ClickFeedback).effect.start()
      4 -> {
        android.support.v4.media.a_2.d(e)
        throw NullPointerException()
      }
      5 -> (e as AnimationTask).run {
        // Nothing is delivered until a result exists.
        val result = currentResult ?: return
        val value = result.value
        // A value takes priority over an exception. Failure listeners are reached only when the
        // value is null.
        if (value != null) {
          notifyValue(value)
        } else {
          val exception = result.exception
          synchronized(this) {
            // The listeners are copied while holding the lock, so callbacks run over a snapshot.
            // If none are registered, the error is only logged.
            val listeners = ArrayList(failureListeners)
            if (listeners.isEmpty()) {
              Timber.w("Lottie encountered an error but no failure listener was added:", exception)
            } else {
              for (listener in listeners) {
                listener.onResult(exception)
              }
            }
          }
        }
      }
      else -> {
        val updater = e as PeriodicUpdater
        // Posting to the main looper makes the updater's work run on the main thread, whichever
        // thread runs this task.
        Handler(Looper.getMainLooper()).post(m_2(updater, 8))
      }
    }
  }

}
