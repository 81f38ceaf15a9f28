/*
 * Turns a loaded PlayerDataContainer into player activity state. The program view goes to the view
 * model; when it is non-null, a page-view event is sent, favorite state and live card details are
 * refreshed, tabs are built and the selected tab is restored. Without a card, playback starts from
 * the preferred player of the available Players. With a card, the card is played only under
 * pointer, autoplay or ongoing-webcast conditions. Errors hide the controls, and a 404 response
 * also closes the activity.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.model.SimpleCommonMediaInfo
import fi.melrivia.areena.util.BaseSubscriber
import timber.log.Timber
import retrofit2.HttpException

class PlayerDataSubscriber(
    val activity: AreenaPlayerActivity,
    val pointer: AppUiPointer?
) : BaseSubscriber<PlayerDataContainer>(0) {

    /**
     * The controls are hidden for every error, but only an HTTP 404 finishes the activity; other
     * errors leave it open.
     */
    override fun onError(e: Throwable) {
        Timber.e(e, e.message)
        activity.playerViewModel.setControlsVisible(false)
        if (e is HttpException && e.code() == 404) {
            Timber.e("No media found with id, cannot play, closing activity")
            activity.finish()
        }
    }

    override fun onNext(playerDataContainer: PlayerDataContainer) {
        val card = playerDataContainer.card
        val programViewFirst = playerDataContainer.programView
        // Players from the container take precedence, and the program view's players are the
        // fallback.
        val playersFirst = playerDataContainer.players ?: programViewFirst?.players

        Timber.d("Got programview %s", programViewFirst)
        activity.playerViewModel.apply {
            // The program view is published even when it is null, but everything below runs only
            // for a non-null one.
            programView.value = programViewFirst

            if (programViewFirst != null) {
                setCard(card)
                activity.analyticsHelper.sendPageViewEvent(programViewFirst.analytics, false)

                activity.refreshFavoriteState()
                activity.loadLiveCardDetails()
                activity.setupTabs(programViewFirst.childrenFiltered)

                // The pager and its adapter may not be set up yet
                if (activity.viewPager?.adapter != null && programViewFirst.selectedTabIndex < activity.viewPager!!.adapter!!.count) {
                    activity.viewPager?.setCurrentItem(programViewFirst.selectedTabIndex)
                    Timber.d("SELECT_TAB: (onNext) ${programViewFirst.selectedTabIndex}")
                }

                // Without a card, playback starts directly from the preferred player of the
                // available Players.
                if (card == null && playersFirst != null) {
                    val player = playersFirst.getPreferredPlayer(true)
                    val item = player?.item
                    if (item == null) {
                        Timber.e("Player item is null, can't play media")
                        return
                    }

                    // The earlier players subscription is cancelled and cleared before the new
                    // playback starts.
                    activity.playersSubscription?.unsubscribe()
                    activity.playersSubscription = null
                    activity.playbackManager.setCastConnected(activity.isCastConnected)

                    setControlsVisible(true)
                    // The item id fills both id fields, and the live and simulcast flags default
                    // to false when they are unknown.
                    val mediaInfo = SimpleCommonMediaInfo(
                        item.id,
                        item.id,
                        player!!.isLive ?: false,
                        item.isTvChannel,
                        item.isWebcastService,
                        linkItemInfo?.isSimulcast ?: false,
                        -1
                    )
                    activity.playMediaCombo(MediaPlayerCombo.from(mediaInfo, playersFirst))
                } else {
                    // hasCard is true when a pointer was passed or the link item asks for
                    // autoplay.
                    val hasCard = pointer != null || linkItemInfo?.isAutoplay == true

                    val cardOnGoingWebcast = card != null && card.isOnGoingWebcast && !card.isRestricted
                    val cardRestrictedAndNoLiveToPlay = card != null
                            && card.isRestricted
                            && (playersFirst == null || !playersFirst.hasLive())
                    // For example, a restricted card whose Players have no live stream is never
                    // played, even with autoplay. An unrestricted ongoing webcast plays without a
                    // pointer or autoplay.
                    if (card != null && !cardRestrictedAndNoLiveToPlay && (hasCard || cardOnGoingWebcast)) {
                        activity.playMedia(card, playersFirst)
                    }
                }
            }
        }
    }
}
