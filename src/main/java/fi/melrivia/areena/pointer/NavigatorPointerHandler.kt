/*
 * Turns one AppUiPointer into a navigation step when handle() is subscribed. The pointer type
 * picks a branch: Zendesk help, one of three webview variants, a null-or-clip branch that inspects
 * the uri, or an error report. The work runs inside Observable.fromCallable, so exceptions reach
 * navigationActions.onError rather than escaping.
 */
package fi.melrivia.areena.pointer

import android.content.Context
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.util.NavigationUtil
import fi.melrivia.areena.util.Utils
import rx.Observable
import rx.Subscription
import timber.log.Timber

/**
 * Navigation pointer handler. Known pointer types open the matching view; pointers without a type (or clips) are
 * checked for web uris, items and audio links, and anything else is handled as a non-web-scheme uri.
 */
class NavigatorPointerHandler(val appUiPointer: AppUiPointer, val context: Context,
                              val navigationActions: NavigationActions, val title: String?) : PointerHandler {

    /**
     * The first two hosts decide whether a web link counts as internal; the last two mark links
     * that go to handleItemsLink.
     */
    companion object {
        private const val HOST_YLE_FI: String = "melrivia.fi"
        private const val HOST_ENDING_YLE_FI: String = ".melrivia.fi"
        private const val HOST_ITEMS: String = "items"
        private const val HOST_AUDIO: String = "audio"
    }

    /**
     * No scheduler is set, so the whole dispatch runs on the calling thread while subscribe
     * executes.
     */
    override fun handle(): Subscription {
        return Observable.fromCallable {
            when (appUiPointer.type) {
                "zendesk" -> appUiPointer.uri?.let { uri ->
                    NavigationUtil.showZendeskHelpActivity(context, Utils.uriAddTrailingSlashIfMissing(uri))
                }
                "html" -> {
                    NavigationUtil.startWebviewActivity(context, title, appUiPointer.uri, false)
                }
                "external-html" -> {
                    NavigationUtil.startWebviewActivity(context, title, appUiPointer.uri, true)
                }
                "article-html" -> {
                    NavigationUtil.startAreenaWebviewActivity(context, title, appUiPointer.uri)
                }
                null, "clip" -> {
                    Timber.d("NavigatorPointerHandler handle with type null: %s", appUiPointer)
                    // Web links and non-web-scheme links come here
                    if (appUiPointer.isWebUrl()) {
                        Timber.d("NavigatorPointerHandler isWebUrl = true")
                        val host = appUiPointer.host
                        // Example: host "melrivia.fi" or "tv.melrivia.fi" gives true, so the last
                        // argument is false, as in the html branch; "example.com" gives true, as
                        // in external-html.
                        val isYleLink = host != null && (host == HOST_YLE_FI || host.endsWith(HOST_ENDING_YLE_FI))
                        NavigationUtil.startWebviewActivity(context, title, appUiPointer.uri, !isYleLink)
                    } else if (!appUiPointer.isWebUrl()) { // non-web-scheme
                        Timber.d("NavigatorPointerHandler isWebUrl = false")
                        val host = appUiPointer.host
                        val pathSegments = appUiPointer.pathSegments
                        val autoplay = appUiPointer.autoPlay
                        val startTime = appUiPointer.startTime
                        // Example: path segments [x, 123] give seriesId "123"; an empty segment
                        // list makes last() throw, and doOnError reports that.
                        if ((host == HOST_ITEMS || host == HOST_AUDIO) && pathSegments != null) {
                            Timber.d("NavigatorPointerHandler is item")
                            // autoPlay becomes startPlayback, while forLive and useDefaultIndex
                            // are passed as false in this call.
                            navigationActions.handleItemsLink(pathSegments.last(), false, autoplay, false, startTime)
                        } else {
                            NavigationUtil.handleNonWebSchemeUri(context, appUiPointer.uri)
                        }
                    } else {
                        navigationActions.onError(Exception("Navigation action error"),
                            "Failed to handle Navigation pointer $appUiPointer")
                    }
                }
                else -> navigationActions.onError(Exception("Navigation action error"),
                    "Failed to handle Navigation pointer $appUiPointer")
            }
        }.doOnError { e -> navigationActions.onError(e, "Failed to handle Navigation pointer") }.subscribe({ }, { })
    }
}
