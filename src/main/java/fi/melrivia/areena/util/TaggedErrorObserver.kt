/*
 * Ignores values and completion and records errors to Crashlytics after setting the custom key
 * tag; a null tag becomes empty.
 */
package fi.melrivia.areena.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.Observer

class TaggedErrorObserver<T>(private val tag: String?) : Observer<T> {
    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().setCustomKey("tag", tag?: "")
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun onCompleted() {}
    override fun onNext(value: T) {}
}
