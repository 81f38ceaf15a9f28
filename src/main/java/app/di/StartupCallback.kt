package app.di

import android.content.ContextWrapper
import android.support.v4.media.session.PlaybackStateCompat
import com.yle.webtv.R
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.PlayerServiceReleaser
import fi.melrivia.areena.auto.AreenaMediaBrowserService

class StartupCallback(val context: ContextWrapper, val mode: Int) : rx.functions.Action1<Any?> {
    override fun call(param: Any?) {
        // The mode fixes what context and param must be. For 0 they are an AreenaApplication and an
        // rx.Emitter, and for any other value an AreenaMediaBrowserService and a Throwable. A mismatch
        // throws ClassCastException.
        when (mode) {
            0 -> {
                // Deliver the player service if it is already available, otherwise register a listener
                val application: AreenaApplication = context as AreenaApplication
                @Suppress("UNCHECKED_CAST")
                val playerServiceConnectionProvider: rx.Emitter<fi.melrivia.areena.player.AreenaPlayerService?> =
                    param as rx.Emitter<fi.melrivia.areena.player.AreenaPlayerService?>
                if (application.boundPlayerService != null) {
                    playerServiceConnectionProvider.onNext(application.boundPlayerService)
                    playerServiceConnectionProvider.onCompleted()
                } else {
                    val playerServiceReleaser = PlayerServiceReleaser(
                        application,
                        playerServiceConnectionProvider
                    )
                    application.listeners.add(playerServiceReleaser)
                }
            }

            else -> {
                // Error callback: log the throwable and publish a no-network error state
                val mediaBrowserService: AreenaMediaBrowserService =
                    context as AreenaMediaBrowserService
                // The nullable cast accepts a null param, so this branch still publishes the error
                // state without a throwable.
                val throwable: Throwable? = param as Throwable?
                timber.log.Timber.e(throwable)
                val errorString = mediaBrowserService.getString(R.string.error_launching_no_network)
                mediaBrowserService.publishErrorState(PlaybackStateCompat.ERROR_CODE_APP_ERROR, errorString)
            }
        }
    }
}
