/*
 * Handles a loaded players page for a card by picking the preferred player. It either starts
 * playback or, when the same live item is already playing, only publishes a new start instant. API
 * errors show their text as a toast when development features are on, and a generic error
 * otherwise. Unless no player is found, it then stores the card on the view model and loads live
 * card details.
 */
package fi.melrivia.areena.ui.activity.player

import android.content.Intent
import app.appui.ErrorResponse
import app.appui.Page
import flags.FeatureFlags
import app.events.PlayFromInstantRequestEvent
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.ErrorHandlingObserver
import timber.log.Timber
class PlayerLoadCallback(
    card: ViewModelCard,
    private val activity: AreenaPlayerActivity,
    private val pointer: AppUiPointer?
) : ErrorHandlingObserver<Page<*>>(null) {

    private val mediaInfo: ICommonMediaInfo = card

    override fun onApiError(apiError: ErrorResponse) {
        val message = apiError.toString()
        if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {
            message?.let { AppUtils.instance.showToast(it) }
        } else {
            AppUtils.instance.showGenericError()
        }
    }

    override fun onNext(playersPage: Page<*>) {
        val mpc = MediaPlayerCombo.from(mediaInfo, playersPage.data as Players?)

        if (null == mpc.preferredPlayer) {
            Timber.w("No player available for item")
            return
        }

        val id = mpc.preferredPlayer.item?.id
        val isTvChannel =
            if (mpc.isUsingLivePlayer) mpc.livePlayer.item?.isTvChannel ?: false else false

        // Null media or a null isAudio counts as not audio here. Audio skips this whole block,
        // including the intent update.
        if (mpc.preferredPlayer.media?.isAudio != true) {
            // Don't load mediaPlayer for audio
            activity.intent = Intent(activity, AreenaPlayerActivity::class.java)
                .putExtra(
                    "extra_item_info",
                    LinkItemInfo(id, isTvChannel, true, pointer)
                )
            val oldItem = activity.playerViewModel.itemInfo

            // Playback restarts when there is no player fragment, the player is not live, either
            // id is missing or the id differs. For example, a live item with id A while A is
            // playing goes to the else branch.
            if (activity.playerFragment == null || !mpc.isUsingLivePlayer || id == null || oldItem == null || id != oldItem.id) {
                activity.playerViewModel.itemInfo =
                    (LinkItemInfo(id, isTvChannel, true, pointer))
                activity.playItem3(mpc)

            } else {
                // Same live item is already playing: only request a new start position
                var playFrom = mpc.preferredPlayer.playFromInstant
                // For the current card, the start instant becomes the card's broadcast start date
                // instead of the player's playFromInstant.
                if (mpc.mediaInfo?.id == activity.playerViewModel.currentCard?.id) {
                    if (mpc.mediaInfo is ViewModelCard) {
                        playFrom = (mpc.mediaInfo as ViewModelCard).broadcastStartDate
                    }
                }
                activity.bus.publish(PlayFromInstantRequestEvent(playFrom))
            }
        }

        // Load other data related to the item
        activity.playerViewModel.card = (mediaInfo as? ViewModelCard)
        activity.loadLiveCardDetails()
    }
}
