/*
 * Plays a card's trailer muted and looping inside a card view, starting when the view is selected
 * or its window becomes visible, and releasing the player when either stops. setCard stores the
 * card and calls loadTrailer, which fetches the media object through the card's player model. On
 * each emission with a URL, loadTrailer creates or reuses the ExoVideoPlayer, initializes and
 * mutes it, and attaches it to the bound player view. mPlayer and the subscription are shared
 * state; deactivation clears both, so the next activation reloads.
 */
package fi.melrivia.areena.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.media3.common.Player
import com.yle.webtv.R
import databinding.PlayerControlsBinding
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.apiservices.service.MediaApiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.player.exo.ExoVideoPlayer
import app.ui.controls.Selectable
import views.closestCardView

/**
 * Video Player view that loops its contents. State is implicitly saved in it: [mPlayer].
 */
class TrailerPlayerView(

    context: Context, attributeSet: AttributeSet

) : TrailerPlayerViewBase(context, attributeSet), ExoVideoPlayer.PlayerListener, Selectable {

    private lateinit var binding: PlayerControlsBinding

    /**
     * Must be set before a card is given or the view activates with a card, because loadTrailer
     * reads it as soon as a card is present.
     */
    lateinit var mediaApiService: MediaApiService

    /**
     * Non-null only between the first media emission and teardown in setPlaybackActive(false);
     * activation and toggleMute use this null check to tell whether a trailer is loaded.
     */
    private var mPlayer: ExoVideoPlayer? = null

    private var mCard: ViewModelCard? = null

    /**
     * Holds the pending media request; both loadTrailer and teardown unsubscribe it first, so an
     * earlier card's response cannot start playback.
     */
    private var mCardUpdateSubscription: rx.Subscription? = null

    /**
     * Read only when the player is first created inside loadTrailer's callback, so it must be set
     * before a media object arrives.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var mediaHeartbeatConfig: com.adobe.primetime.va.simple.MediaHeartbeatConfig

    /**
     * Starts true to match the muted start of each trailer; setMuted keeps it in step with the
     * player volume.
     */
    private var muted: Boolean = true

    init {
        // ViewGroups skip their own onDraw by default; this turns drawing back on for this view.
        setWillNotDraw(false)

        // Passing true attaches the inflated controls as children of this view.
        binding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

        // Passes the view rather than the button, because toggleMute is in the companion and needs
        // this view's player and mute flag.
        binding.controlButton.setOnClickListener { toggleMute(this) }
    }

    private fun setMuted(mute: Boolean) {
        // Sets the volume to 0 or 1. With no player, only the binding variable and the flag
        // change.
        mPlayer?.player?.volume = if (mute) 0F else 1F
        // 52 is the binding variable id of the mute state
        binding.setVariable(52, mute)
        muted = mute
    }

    override fun onSelectedChanged(selected: Boolean) {
        // Selection and window visibility both drive setPlaybackActive, so whichever call comes
        // last decides whether playback runs.
        setPlaybackActive(selected)
    }

    override fun onTracksChanged(tracks: androidx.media3.common.Tracks) {

    }

    override fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {
        // Only play or pause changes requested by the user touch screen-on and the image fade;
        // changes for other reasons are ignored here.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            keepScreenOn = playWhenReady

            val cardView = closestCardView?.findViewById<View>(R.id.image)
            // A missing image view yields null, which is not 0F, but let then does nothing.
            if (cardView?.alpha != 0F) {
                cardView?.let { ivCard ->
                    ivCard.fadeOut()
                }
            }
        }
    }

    private fun View.fadeOut(onAnimationEnd: () -> Unit = {}) {
        // Fades a visible, non-transparent view to alpha 0 over 500 ms, then sets it GONE and runs
        // the callback; a hidden or already transparent view is left untouched and the callback
        // never runs.
        if (alpha != 0F && visibility == VISIBLE) {
            ObjectAnimator.ofFloat(this, "alpha", alpha, 0f).apply {
                duration = 500
                startDelay = 0

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@fadeOut.visibility = GONE
                        onAnimationEnd.invoke()
                    }
                })

                start()
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4: playback has ended
        if (playbackState == Player.STATE_ENDED) {
            keepScreenOn = false
        }
    }

    fun loadTrailer() {
        // Cancels any earlier request first, then returns without starting anything if no card is
        // set.
        mCardUpdateSubscription?.unsubscribe()

        val card = mCard ?: return
        val uiModel = card.player

        val mediaObjectObs = uiModel?.getMediaObject(mediaApiService)

        // A card without a player model or media observable leaves the subscription null.
        mCardUpdateSubscription = if (uiModel != null && mediaObjectObs != null) {
            mediaObjectObs.subscribe({ mediaItem ->
                        mediaItem.url?.run {
                            // The player is created once and then reused when this view loads a
                            // new card.
                            if (mPlayer == null) {
                                mPlayer = ExoVideoPlayer(this@TrailerPlayerView, null, analyticsHelper, false)
                            }

                            mPlayer?.let { exoVideoPlayer ->
                                val itemUiModel = card.player
                                val item = itemUiModel?.item
                                val itemId = item?.id
                                // The supplier needs the card's item and its id. Without them
                                // initializePlayer is skipped, but looping, muting and view
                                // attachment still run.
                                val provider = if (itemUiModel != null && item != null && itemId != null) {
                                    CardPlaybackInfoSupplier(itemId, card, mediaItem)
                                } else {
                                    null
                                }

                                provider?.let { ivp ->
                                    exoVideoPlayer.initializePlayer(this, emptyList(), ivp, null)
                                }
                                // 2: repeat the whole content
                                exoVideoPlayer.player?.repeatMode = 2

                                // Every load restarts muted, discarding an earlier unmute by the
                                // user.
                                mute(this@TrailerPlayerView)

                                binding.playerView.player = exoVideoPlayer.player
                            }
                        }
                    }, { })
        } else {
            null
        }
    }

    override fun onPlayerError(e: androidx.media3.exoplayer.ExoPlaybackException) {

    }

    fun setPlaybackActive(playbackActive: Boolean) {
        // Activation loads only when no player exists, so activating again leaves a running
        // trailer as it is.
        if (playbackActive) {
            if (mPlayer == null) {
                loadTrailer()
            }
        } else {
            // Unsubscribing before release stops a late emission from creating a new player after
            // teardown.
            mCardUpdateSubscription?.unsubscribe()

            mPlayer?.stopPlayer()
            mPlayer?.releasePlayer()
            mPlayer = null
            keepScreenOn = false

            // Only an image faded fully to alpha 0 is restored to opaque and visible, undoing
            // fadeOut's GONE.
            closestCardView?.findViewById<View>(R.id.image)
                    ?.takeIf { cardImage -> cardImage.alpha == 0f }
                    ?.apply {
                        this.alpha = 1f
                        this.visibility = VISIBLE
                    }
        }
    }

    override fun onPositionDiscontinuity(reason: Int, oldPosition: androidx.media3.common.Player.PositionInfo, newPosition: androidx.media3.common.Player.PositionInfo) {

    }

    override fun onTimelineChanged() {

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any visibility other than VISIBLE, i.e. INVISIBLE or GONE, stops and releases playback.
        setPlaybackActive(visibility == VISIBLE)
    }

    fun setCard(card: ViewModelCard?) {
        // Passing null makes loadTrailer cancel the pending request and return, leaving an
        // existing player as it is.
        mCard = card
        loadTrailer()
    }

    companion object {

        const val DEFAULT_FLAG = 0

        fun toggleMute(view: TrailerPlayerView) {
            // Does nothing until a player exists, so taps before a trailer loads leave the mute
            // state unchanged.
            if (view.mPlayer != null) {
                val newState = !view.muted
                view.setMuted(newState)
            }
        }

        fun mute(view: TrailerPlayerView) {
            view.setMuted(true)
        }

    }

}
