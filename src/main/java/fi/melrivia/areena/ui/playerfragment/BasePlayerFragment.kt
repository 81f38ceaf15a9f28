package fi.melrivia.areena.ui.playerfragment

import androidx.fragment.app.Fragment
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo

/**
 * Abstract base class for player fragments
 */
abstract class BasePlayerFragment : Fragment() {

    /**
     * MediaInfo what we are currently playing
     */
    abstract val mediaInfo: ICommonMediaInfo?

    /**
     * Whether or not playerview is visible
     */
    abstract val isPlayerVisible: Boolean

    /**
     * Whether or not we are in fullscreen mode.
     * If it's false, we are in inline mode.
     */
    abstract val isFullScreen: Boolean

    /**
     * Callers drive playback only through these members and the abstract state above; each
     * subclass supplies the behaviour.
     */
    abstract fun playMedia(playableItem: MediaPlayerCombo, seekPosition: Int)

    abstract fun getCurrentPosition(): Int
    abstract fun resetPlayer()
}
