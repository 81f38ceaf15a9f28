package fi.melrivia.areena.util

import fi.melrivia.areena.appui.retrofit.AppUiErrorPage
import timber.log.Timber

/**
 * A SimpleObserver that ignores server errors, only logging them as warnings.
 */
abstract class ErrorIgnoringSimpleObserver<T> @JvmOverloads constructor(tag: String? = null) : SimpleObserver<T>(tag) {

    override fun onError(error: AppUiErrorPage) {
        // Timber.tag applies only to the next log call, so it must come right before Timber.w.
        tag?.let { Timber.tag(it) }
        Timber.w("onError ignored: $error")
    }
}
