package fi.melrivia.areena.util

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import logging.Logger
import oa.d_2
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import okhttp3.Call

class ConnectivityTestCallable(private val order: Int, private val call: Call, private val tag: String) : Callable<Boolean> {

    override fun call(): Boolean {
        Logger.trace("Observable order=$order start")
        var success = false
        try {
            FirebasePerfOkHttpClient.execute(call).let {
                // The response is closed right away. isSuccessful and code come from the status
                // line, so they stay readable after close.
                it.close()
                success = it.isSuccessful
                if (success == true) {
                    Logger.debug("Connectivity test to $tag success")
                } else {
                    Logger.error("Connectivity test to $tag failed, code: ${it.code}")
                }
            }
        } catch (e: IOException) {
            // Any I/O failure cancels the call and counts as a failed test.
            call.cancel()
            Logger.exception(e, "Connectivity test to $tag error")
            success = false
        }

        // Recorded for pass and fail alike. The key comes from the tag, e.g. "Api Server" gives
        // "api_server_connectivity_test_passed".
        d_2.a().d("${tag.replace(" ", "_").lowercase(Locale.ROOT)}_connectivity_test_passed", success)
        Logger.trace("Observable order=$order finish")

        return success
    }
}
