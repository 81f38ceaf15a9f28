package fi.melrivia.areena.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import rx.subjects.c_2
import tasks.CompletionListener
import tasks.PendingResult
import tokens.TokenResult

class FcmTokenCallback(
    val tokenSubject: c_2<String?>,
    val context: Context
) : CompletionListener<TokenResult> {
    /**
     * If reading the result throws, the error is logged and reported, and null is still emitted
     * and saved. Subscribers therefore get a value on failure too, and putString with null removes
     * the stored token.
     */
    override fun onComplete(task: PendingResult<TokenResult>) {
        var token: String? = null
        try {
            token = (task.result as TokenResult).token
        } catch (exception: RuntimeException) {
            Timber.e("Failed to fetch FCM token: ", exception)
            FirebaseCrashlytics.getInstance()
                .recordException(exception)
        }
        tokenSubject.d(token)
        context.getSharedPreferences("gcmtoken", Context.MODE_PRIVATE).edit()
            .putString("GCM_PUSH_TOKEN", token)
            .apply()
    }
}
