/*
 * Base rx Observer that logs completion and maps errors to callbacks. HTTP errors are read into an
 * AppUiErrorPage and passed to the abstract onError(AppUiErrorPage). Not-logged-in and
 * unknown-host errors are only logged, and all other errors are also recorded to Crashlytics.
 * Subclasses still supply onNext.
 */
package fi.melrivia.areena.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.appui.retrofit.AppUiErrorPage
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.service.NotLoggedInException
import java.net.UnknownHostException
import retrofit2.HttpException
import rx.Observer
import timber.log.Timber

abstract class SimpleObserver<T> @JvmOverloads constructor(protected val tag: String? = null) : Observer<T> {

    override fun onCompleted() {
        // Timber.tag applies only to the next log call, so it must come directly before Timber.i.
        tag?.let { Timber.tag(it) }
        Timber.i("onCompleted")
    }

    override fun onError(e: Throwable) {
        Timber.e(e)

        when {
            e is HttpException -> {
                try {
                    val mapper = AreenaObjectMapper.getInstance()
                    // The error body becomes the page passed to subclasses. Its errorCode is
                    // overwritten with the HTTP status; a body that cannot be read gives a page with
                    // only the status.
                    val appUiErrorPage =
                            runCatching { mapper.readValue(e.response()?.errorBody()?.bytes(), AppUiErrorPage::class.java) }
                                    .getOrNull() ?: AppUiErrorPage()
                    appUiErrorPage.errorCode = e.code()
                    onError(appUiErrorPage)
                } catch (parseException: Exception) {
                    tag?.let { Timber.tag(it) }
                    Timber.e("onError: ${e.code()}${parseException.message}")
                }
            }
            // These two types are only logged by Timber.e above. They are neither forwarded to
            // subclasses nor recorded.
            e is NotLoggedInException -> {
                // do nothing
            }
            e is UnknownHostException -> {
                // do nothing
            }
            else -> {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Called only for HTTP errors; subclasses get no callback for any other error type.
     */
    protected abstract fun onError(error: AppUiErrorPage)
}
