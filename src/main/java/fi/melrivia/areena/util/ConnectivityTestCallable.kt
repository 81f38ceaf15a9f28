/*
 * Runs one HTTP request synchronously as a connectivity probe and returns whether it got a
 * successful response. The response is closed at once, since only its status is used. An
 * IOException counts as failure and cancels the call. Either way, the result is recorded as a
 * Crashlytics custom key.
 */
package fi.melrivia.areena.util

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import okhttp3.Call

class ConnectivityTestCallable(private val order: Int, private val call: Call, private val tag: String) : Callable<Boolean> {

    override fun call(): Boolean {
        Timber.v("Observable order=$order start")
        var success = false
        try {
            FirebasePerfOkHttpClient.execute(call).let {
                it.close()
                success = it.isSuccessful
                if (success == true) {
                    Timber.d("Connectivity test to $tag success")
                } else {
                    Timber.e("Connectivity test to $tag failed, code: ${it.code}")
                }
            }
        } catch (e: IOException) {
            call.cancel()
            Timber.e(e, "Connectivity test to $tag error")
            success = false
        }

        // For tag "Main API" the key is "main_api_connectivity_test_passed".
        FirebaseCrashlytics.getInstance().setCustomKey("${tag.replace(" ", "_").lowercase(Locale.ROOT)}_connectivity_test_passed", success)
        Timber.v("Observable order=$order finish")

        return success
    }
}
