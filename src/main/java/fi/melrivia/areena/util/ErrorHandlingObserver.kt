/*
 * Base RxJava observer that sorts stream errors into three cases. HTTP errors with a JSON body
 * become an ErrorResponse for the subclass. Service failures and unknown hosts are dropped, and
 * anything else goes to crash reporting. Subclasses must supply onNext and onApiError.
 */
package fi.melrivia.areena.util

import app.appui.ErrorResponse
import fi.melrivia.areena.service.ServiceFailureException
import app.json.AppUiObjectMapper
import java.net.UnknownHostException

abstract class ErrorHandlingObserver<T>(val tag: String?) : rx.Observer<T> {

    /**
     * Called only when the HTTP error body was parsed, with the HTTP status code already set on
     * the response.
     */
    abstract fun onApiError(errorResponse: ErrorResponse)

    override fun onCompleted() {
        // Timber.tag applies only to the next log call, so the tag covers the verbose line below.
        tag?.run { timber.log.Timber.tag(this) }
        timber.log.Timber.v("onCompleted")
    }

    override fun onError(e: Throwable) {
        timber.log.Timber.e(e)

        when {
            e is retrofit2.HttpException -> {
                try {
                    val bytes = e.response()?.errorBody()?.bytes()
                    val errorResponse = AppUiObjectMapper.InstanceHolder.INSTANCE.readValue(bytes, ErrorResponse::class.java)
                    errorResponse.setErrorCode(e.code())
                    onApiError(errorResponse)
                } catch (ex: Exception) {
                    tag?.run { timber.log.Timber.tag(this) }
                    timber.log.Timber.e("onError: ${e.code()}${ex.message}")
                }
            }
            // Service failures and unknown hosts are swallowed here, and every other error goes to
            // crash reporting.
            e is ServiceFailureException ||
                    e is UnknownHostException -> Unit // IGNORE
            else -> com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
