/*
 * Base for video player screens that handles screen orientation, subtitle controls and the player
 * options menu. orientationLock records whether toggleOrientation has forced portrait or
 * landscape. While it is autorotate, onResume starts a sensor listener that calls
 * releaseOrientationLock near a sideways angle, and that call only unlocks when the system
 * auto-rotate setting is on. A SubControlFragment child is added on resume and removed on pause,
 * and subButtonListener forwards clicks to its popup. Menu items open selectors by type code or
 * toggle the autoplay preference.
 */
package fi.melrivia.areena.ui.playerfragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

import fi.melrivia.areena.R
import fi.melrivia.areena.event.NowPlayingLivePositionEvent
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.AbstractSubControlFragment
import fi.melrivia.areena.player.ISubControl
import fi.melrivia.areena.player.SubControlFragment
import fi.melrivia.areena.player.exo.ExoPlayerV2
import fi.melrivia.areena.util.Utils

import timber.log.Timber

abstract class AreenaPlayerFragment : PlayerFragment(), ISubControl {

    @JvmField
    protected var orientationLock = ORIENTATION_LOCK_AUTOROTATE
    /**
     * Holds the last resize mode chosen in changeZoomMode.
     */
    var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Does nothing while no sub control fragment is attached, for example after onPause has
     * removed it.
     */
    val subButtonListener = View.OnClickListener { v ->
        val f = getSubControlFragment()
        f?.showPopup(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never called.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // A forced lock from toggleOrientation survives pause and resume, because only the
        // autorotate state starts the sensor listener.
        if (orientationLock == ORIENTATION_LOCK_AUTOROTATE) {
            startOrientationEventListener()
        }
        addSubtitleControls()
    }

    override fun onPause() {
        super.onPause()
        stopOrientationEventListener()
        removeSubtitleControls()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Timber.d("onCreateOptionsMenu")
        inflater.inflate(R.menu.player_video_exo, menu)
        inflater.inflate(R.menu.player_autoplay, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Type codes used by the menu: 1 audio, 2 video, 3 subtitles.
     */
    abstract fun showSelector(type: Int)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("onOptionsItemSelected %s", item)
        return when (item.itemId) {
            R.id.action_subtitles -> {
                showSelector(3)
                false
            }
            R.id.action_video -> {
                showSelector(2)
                false
            }
            R.id.action_audio -> {
                showSelector(1)
                false
            }
            R.id.action_autoplay -> {
                // The check state flips before it is stored: a checked item becomes unchecked and
                // false is saved. The result of storing it is returned as the handled flag.
                val autoplayPreference = !item.isChecked
                item.isChecked = autoplayPreference
                return Utils.setAutoplayPreference(autoplayPreference)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    abstract fun stopAndClearCurrent()

    private fun startOrientationEventListener() {
        Timber.d("startOrientationEventListener()")
        // Disables any earlier listener first, so at most one is ever registered.
        stopOrientationEventListener()

        if (orientationLock == ORIENTATION_LOCK_AUTOROTATE) {
            orientationEventListener = object : OrientationEventListener(context) {
                private fun epsilonCheck(a: Int, b: Int, epsilon: Int): Boolean {
                    // The bounds are exclusive: with b 90 and epsilon 10, 81 through 99 match but
                    // 80 and 100 do not.
                    return a > b - epsilon && a < b + epsilon
                }

                override fun onOrientationChanged(orientation: Int) {
                    // Only angles near 90 or 270 degrees release the lock. An unknown orientation
                    // (-1) matches neither.
                    if (epsilonCheck(orientation, 90, 10) || epsilonCheck(orientation, 270, 10)) {
                        releaseOrientationLock()
                    }
                }
            }
            orientationEventListener?.enable()
        }
    }

    fun toggleOrientation() {
        // Locks the opposite of the current configuration: landscape becomes portrait, and any
        // other orientation becomes landscape. The listener is then stopped so it cannot release
        // the new lock.
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            orientationLock = ORIENTATION_LOCK_PORTRAIT
            lockPortrait()
        } else {
            orientationLock = ORIENTATION_LOCK_LANDSCAPE
            lockLandscape()
        }
        stopOrientationEventListener()
    }

    private fun lockPortrait() {
        Timber.d("lockPortrait %s", orientationLock)
        // The sensor variant still allows both portrait directions.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    private fun lockLandscape() {
        Timber.d("lockLandscape %s", orientationLock)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun stopOrientationEventListener() {
        orientationEventListener?.disable()
        orientationEventListener = null
    }

    fun releaseOrientationLock() {
        activity?.let {
            // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on. The default 0 treats a
            // missing setting as off, and then the lock stays in place.
            val auto = Settings.System.getInt(it.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            if (auto == 1) {
                Timber.d("releaseOrientationLock")
                orientationLock = ORIENTATION_LOCK_AUTOROTATE
                stopOrientationEventListener()
                // UNSPECIFIED gives orientation control back to the system.
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    fun addSubtitleControls() {
        Timber.d("addSubtitleControls")
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // Reusing a fragment found by tag keeps repeated resumes from adding duplicates.
        var fragment = fm.findFragmentByTag(TAG_SUB_CONTROL_FRAG)

        if (fragment == null) {
            fragment = SubControlFragment.newInstance(this)
        }
        if (fragment != null && !fragment.isAdded) {
            // Added by tag only, with no container, so it takes no place in this fragment's
            // layout.
            ft.add(fragment, TAG_SUB_CONTROL_FRAG)
        }
        ft.commit()
    }

    fun removeSubtitleControls() {
        Timber.d("removeSubtitleControls")
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        val fragment = fm.findFragmentByTag(TAG_SUB_CONTROL_FRAG)
        if (fragment != null && fragment.isAdded) {
            ft.remove(fragment)
        }
        // Allows the commit even after state has been saved, so pausing does not throw; the
        // removal may then be missing from saved state.
        ft.commitAllowingStateLoss()
    }

    private fun getSubControlFragment(): AbstractSubControlFragment? {
        // Null when nothing is registered under the tag or it is another type.
        return childFragmentManager.findFragmentByTag(TAG_SUB_CONTROL_FRAG) as? AbstractSubControlFragment
    }

    fun postNowPlayingLiveInfo(exoPlayer: ExoPlayerV2?, currentPlayerInfo: MediaPlayerCombo?) {
        // Posts only for live playback of a TV channel item. Without an ExoPlayer it reports
        // duration -1 and not on live.
        if (currentPlayerInfo != null && currentPlayerInfo.isUsingLivePlayer) {
            if (currentPlayerInfo.livePlayer?.isItemTvChannel == true) {
                bus.post(NowPlayingLivePositionEvent(
                        getCurrentPositionMillis(),
                        exoPlayer?.duration ?: -1,
                        exoPlayer?.isOnLive() ?: false,
                        getBroadcastService()
                ))
            }
        }
    }

    fun changeZoomMode(isZoomMode: Boolean, playerView: PlayerView?) {
        playerView?.let {
            // Nothing changes when playerView is null; the stored resizeMode keeps its old value.
            resizeMode = if (isZoomMode) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
            it.resizeMode = resizeMode
        }

    }

    companion object {
        const val ORIENTATION_LOCK_AUTOROTATE = 0
        private const val ORIENTATION_LOCK_LANDSCAPE = 1
        private const val ORIENTATION_LOCK_PORTRAIT = 2
        /**
         * One tag is shared by add, remove and lookup, so they always refer to the same child.
         */
        const val TAG_SUB_CONTROL_FRAG = "SubControlFragment"
    }
}
