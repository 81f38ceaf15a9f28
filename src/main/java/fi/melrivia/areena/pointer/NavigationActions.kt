/*
 * Declares the navigation callbacks that a screen gives to pointer handlers: intent handling,
 * playback start, spinner and error display, and navigation to packages, details, live streams,
 * the player and item links.
 */
package fi.melrivia.areena.pointer

import android.content.Intent
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo

interface NavigationActions {

    fun handleIntent(intent: Intent)

    fun startPlayback(mediaPlayerCombo: MediaPlayerCombo, pointer: AppUiPointer)

    fun showSpinner(loading: Boolean)

    /**
     * The message is optional and defaults to null; NavigatorPointerHandler always passes its own
     * failure text.
     */
    fun onError(throwable: Throwable, message: String? = null)

    fun startActivity(intent: Intent)

    fun navigateToPackage(packageId: String?)

    fun navigateToDetails(item: String?)

    fun onLiveVideoStreamSelected(streamId: String?)

    fun startPlayerActivity(item: ICommonMediaInfo)

    /**
     * Handles a link to an item.
     *
     * @param startTime       Time to start playback.
     */
    fun handleItemsLink(seriesId: String, forLive: Boolean, startPlayback: Boolean, useDefaultIndex: Boolean, startTime: Int)

}
