/*
 * Builds and sends the root browse items. On the first call it turns each navigator child of the
 * config into a media item and stores both the child and the item on the service. Later calls
 * reuse the stored items.
 */
package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.AppUiPointer

/**
 * Answers a root request that waited for the car config. The root items are built from the
 * config's navigator children when none exist yet; rootItems and menuChildren stay index-aligned.
 */
class ResultCallback(
    private val service: AreenaMediaBrowserService,
    private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : (AppUiConfig) -> Unit {
    override fun invoke(config: AppUiConfig) {
        // The lists are filled only once, and later configs are ignored while rootItems is not
        // empty.
        if (service.rootItems.isEmpty()) {
            // Cleared first so that menuChildren matches the new rootItems index by index, because
            // a leftover child would misalign the two lists.
            service.menuChildren.clear()
            // Only navigator children become root items. For example, three children of which two
            // are navigators give two items.
            config.allChildrenFiltered.filterIsInstance<AppUiMenuChildNavigator>().forEach { child ->
                val destination = child.destination
                // Added right before its item, so index i of both lists refers to the same child.
                service.menuChildren.add(child)
                service.rootItems.add(
                    AreenaMediaBrowserService.buildMediaItem(
                        child.tag,
                        child.title,
                        null,
                        buildDefaultIconUrl(child.icon),
                        false,
                        -1,
                        destination?.uri ?: "",
                        destination?.isAuthenticationRequired(AppUiPointer.AUTHENTICATION_YLE_LOGIN) ?: false,
                        false,
                        false
                    )
                )
            }
        }
        // A copy is sent, so later changes to rootItems do not alter the delivered list.
        result.sendResult(service.rootItems.toMutableList())
    }
}
