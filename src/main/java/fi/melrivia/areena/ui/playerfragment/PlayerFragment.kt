/*
 * Abstract base for player screens. Subclasses implement the playback controls (start an item at a
 * position, pause, resume and stop), the state queries, and what is now playing with its broadcast
 * service.
 */
package fi.melrivia.areena.ui.playerfragment

import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo

abstract class PlayerFragment : AppUiFragment() {

    abstract fun getCurrentPositionMillis(): Int

    abstract fun playItem(playableItem: MediaPlayerCombo, startPos: Int)

    abstract fun pause()

    abstract fun resume()

    abstract fun stop()

    abstract fun isPlaying(): Boolean

    abstract fun isPaused(): Boolean

    abstract fun getNowPlayingId(): String?

    abstract fun getNowPlayingCard(): ICommonMediaInfo?

    abstract fun getBroadcastService(): String?

}
