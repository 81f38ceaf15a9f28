/*
 * Drives the periodic refresh of a MediaControllerView. Each MSG_SHOW_PROGRESS updates the
 * progress and, while the controls are showing and not dragged, schedules the next one 300 ms
 * later.
 */
package app.ui.controls

import android.os.Handler
import android.os.Message

internal class ProgressMessageHandler(val controller: MediaControllerView) : Handler.Callback {


    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            2 -> {
                with(controller) {
                    updateProgress()
                    if (!dragging && showing) {
                        val message = handler.obtainMessage(MSG_SHOW_PROGRESS)

                        handler.sendMessageDelayed(message, 300)
                    }
                }
            }
        }
        return true
    }

}
