package androidx.activity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.util.TrackingException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Result of the Finnpanel start event request sent by FinnpanelIdentityCallback: a failure is logged and reported,
 * a response is only logged and closed.
 */
class FinnpanelStartEventCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Timber.e(e, "Finnpanel start event failed")
        FirebaseCrashlytics.getInstance().recordException(TrackingException("Finnpanel sending start event failed", e))
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            Timber.i("Finnpanel start event sent: %d", it.code)
        }
    }
}
