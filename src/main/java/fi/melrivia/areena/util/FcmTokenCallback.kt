/*
 * Receives the Firebase installation token result, publishes the token to tokenSubject and stores
 * it under GCM_PUSH_TOKEN in the gcmtoken preferences.
 */
package fi.melrivia.areena.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult
import rx.subjects.BehaviorSubject

class FcmTokenCallback(
    val tokenSubject: BehaviorSubject<String>,
    val context: Context
) : OnCompleteListener<InstallationTokenResult> {
    override fun onComplete(task: Task<InstallationTokenResult>) {
        var token: String? = null
        try {
            // Reading result can throw for a failed task; the error is logged and reported, token
            // stays null, and null is still emitted and written below.
            token = (task.result as InstallationTokenResult).token
        } catch (exception: RuntimeException) {
            Timber.e(exception, "Failed to fetch FCM token")
            FirebaseCrashlytics.getInstance()
                .recordException(exception)
        }
        tokenSubject.onNext(token)
        context.getSharedPreferences("gcmtoken", Context.MODE_PRIVATE).edit()
            .putString("GCM_PUSH_TOKEN", token)
            .apply()
    }
}
