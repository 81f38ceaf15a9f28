/*
 * Records errors from a completable to Crashlytics with the custom key tag set to removeReminder;
 * completion and subscription are ignored.
 */
package fi.melrivia.areena.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.CompletableSubscriber
import rx.Subscription

class ReminderRemoveObserver : CompletableSubscriber {
    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().setCustomKey("tag", "removeReminder")
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun onCompleted() {}
    override fun onSubscribe(subscription: Subscription) {}
}
