package fi.melrivia.areena.util

import android.content.Context
import rx.Observable
class PushTokenProvider {
    companion object {
        fun getPushTokenStream(context: Context): Observable<String> {
            val pushTokenSubject = rx.subjects.c_2.I<String>()
            val prefs = context.getSharedPreferences("gcmtoken", Context.MODE_PRIVATE)
            val token = prefs.getString("GCM_PUSH_TOKEN", null)

            // A blank cached token counts as missing and triggers a fresh request.
            if (token.isNullOrBlank()) {
                val tokenProvider = ha.e_2.c().b(kb.f_2::class.java) as kb.e_2
                tokenProvider.a(true).n(FcmTokenCallback(pushTokenSubject, context))
            } else {
                // A cached token is emitted at once and is not refreshed.
                pushTokenSubject.d(token)
            }

            return pushTokenSubject.c()
                    .z(rx.schedulers.Schedulers.io())
                    .p(rx.android.schedulers.AndroidSchedulers.mainThread())
        }
    }
}
