package fi.melrivia.areena.util

import app.appui.ErrorResponse
import fi.melrivia.areena.service.ServiceFailureException
import app.json.AppUiObjectMapper
import java.net.UnknownHostException

/**
 * Subclasses see only HTTP errors whose body maps to ErrorResponse.
 */
abstract class ErrorHandlingObserver<T>(val tag: String?) : bh.v_2<T> {

    abstract fun onApiError(errorResponse: ErrorResponse)

    override fun b() {
        tag?.run { timber.log.Timber.tag(this) }
        timber.log.Timber.v("onCompleted")
    }

    override fun a(e: Throwable) {
        timber.log.Timber.e(e)

        when {
            e is retrofit2.j_2 -> {
                // If the error body can't be read or mapped, the error is only logged and
                // onApiError is not called.
                try {
                    val bytes = e.c?.c?.bytes()
                    val errorResponse = AppUiObjectMapper.Holder.objectMapper.readValue(bytes, ErrorResponse::class.java)
                    errorResponse.errorCode = e.a()
                    onApiError(errorResponse)
                } catch (ex: Exception) {
                    tag?.run { timber.log.Timber.tag(this) }
                    timber.log.Timber.e("onError: ${e.a()}${ex.message}")
                }
            }
            // Service failures and unknown hosts are swallowed here, and every other error goes to
            // oa.d_2.
            e is ServiceFailureException ||
                    e is UnknownHostException -> Unit // IGNORE
            else -> com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
