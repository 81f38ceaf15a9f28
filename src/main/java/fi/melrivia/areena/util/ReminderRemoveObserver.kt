package fi.melrivia.areena.util

import crash.CrashReporter
import reactive.CompletionObserver
import reactive.Subscription

class ReminderRemoveObserver : CompletionObserver {
    /**
     * Errors are reported under the tag removeReminder. Completion and subscription need no
     * handling.
     */
    override fun onError(e: Throwable) {
        CrashReporter.getInstance().setCustomKey("tag", "removeReminder")
        CrashReporter.getInstance().recordException(e)
    }

    override fun onComplete() {}
    override fun onSubscribe(subscription: Subscription) {}
}
