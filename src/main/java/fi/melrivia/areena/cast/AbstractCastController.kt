package fi.melrivia.areena.cast

import android.content.Context
import androidx.fragment.app.FragmentManager
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.player.IMiniPlayerControl
import rx.Observable

/**
 * The cast controller as the rest of the app sees it (SharedModule.provideCastController builds
 * CastController): connection state, the receiver's queue and playback, and the mini player
 * controls of IMiniPlayerControl while casting.
 */
abstract class AbstractCastController : IMiniPlayerControl {

    /**
     * Emits true when a cast session starts or resumes and false when it ends or fails.
     */
    abstract val connectedObservable: Observable<Boolean>

    abstract val isCastConnected: Boolean

    abstract val isCastConnectedOrConnecting: Boolean

    /**
     * True while the receiver has media loaded.
     */
    abstract val isMediaLoaded: Boolean

    abstract val isRemoteMediaPlaying: Boolean

    abstract val isRemoteMediaPaused: Boolean

    /**
     * Areena id of the item the receiver is playing, or null.
     */
    abstract val currentItemId: String?

    /**
     * Playback controls of the receiver while a session exists, else null.
     */
    abstract val controllerBridge: CustomMediaPlayerControl?

    abstract fun initCastContext(appContext: Context)

    /**
     * Turns the session, queue and position listeners on; stopCast turns them off.
     */
    abstract fun pausePlayback()

    abstract fun stopCast()

    abstract fun loadMedia(mediaPlayerCombo: MediaPlayerCombo, position: Int)

    abstract fun playItem(card: ICommonMediaInfo, startPosition: Int)

    abstract fun playItem(mediaPlayerCombo: MediaPlayerCombo, startPos: Int)

    abstract fun pause()

    abstract fun resume()

    abstract fun showCastDialog(fragmentManager: FragmentManager)

    /** Keeps the receiver's user-queued items in step with the given user queue. */
    abstract fun queueMediaItems(playlistEntities: List<ICommonMediaInfo>)
}
