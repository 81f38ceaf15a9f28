package fi.melrivia.areena.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import reactive.CompletionObserver
import reactive.Subscription

class ReminderRemoveObserver : CompletionObserver {
    /**
     * Errors are reported under the tag removeReminder. Completion and subscription need no
     * handling.
     */
    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().setCustomKey("tag", "removeReminder")
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun onComplete() {}
    override fun onSubscribe(subscription: Subscription) {}
}
