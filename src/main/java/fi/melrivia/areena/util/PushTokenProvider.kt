/*
 * Returns a stream of the push token, using the token stored in shared preferences when there is
 * one and asking Firebase Installations otherwise. Results are delivered on the main thread.
 */
package fi.melrivia.areena.util

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import rx.Observable
class PushTokenProvider {
    companion object {
        fun getPushTokenStream(context: Context): Observable<String> {
            // A BehaviorSubject replays the latest token, so a subscriber that arrives after the
            // cached value or callback still receives it.
            val pushTokenSubject = rx.subjects.BehaviorSubject.create<String>()
            val prefs = context.getSharedPreferences("gcmtoken", Context.MODE_PRIVATE)
            val token = prefs.getString("GCM_PUSH_TOKEN", null)

            if (token.isNullOrBlank()) {
                val tokenProvider = FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java)
                // Passing true asks Firebase for a fresh token. FcmTokenCallback gets the subject,
                // so the token is emitted from there.
                tokenProvider.getToken(true).addOnCompleteListener(FcmTokenCallback(pushTokenSubject, context))
            } else {
                pushTokenSubject.onNext(token)
            }

            return pushTokenSubject.asObservable()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        }
    }
}
