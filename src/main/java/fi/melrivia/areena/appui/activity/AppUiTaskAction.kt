package fi.melrivia.areena.appui.activity

import okhttp3.Call
import rx.functions.Action0

// receiverId 0 turns on loading in the activity, any other value cancels the wrapped call.
class AppUiTaskAction(private val target: Any, private val receiverId: Int) : Action0 {
    /**
     * target must match receiverId, an AppUiActivity for 0 and a Call otherwise, or the cast
     * throws.
     */
    override fun call() {
        when (receiverId) {
            0 -> (target as AppUiActivity).showSpinner(true)
            else -> {
                val call = target as Call
                // Skips cancel() when the call is already cancelled.
                if (!call.isCanceled()) {
                    call.cancel()
                }
            }
        }
    }
}
