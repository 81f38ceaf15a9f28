/*
 * Handles a live stream choice: while casting, it loads the combo on the cast controller with 0.
 * Otherwise it looks up the current card for the preferred player's item id and passes it to
 * CardClickHandler.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.util.CallbackSubscriber

class LiveStreamSelectHandler(private val mediaPlayerCombo: MediaPlayerCombo) : Function1<AreenaPlayerService, Unit> {
    override fun invoke(service: AreenaPlayerService) {
        timber.log.Timber.d("onLiveStreamSelected() is cast connected: %s", service.isCastConnected)
        if (service.isCastConnected) {
            service.castController.loadMedia(mediaPlayerCombo, 0)
        } else {
            val player = mediaPlayerCombo.preferredPlayer
            val contentId: String? = player?.item?.id
            // Cancelling the previous lookup first means only the newest one delivers a card.
            service.loadSubscription?.unsubscribe()
            val subscription = service.episodeInfoProvider.getCurrentCardForItemOrServiceId(contentId, contentId, mediaPlayerCombo.mediaInfo.isSimulcast)
                .subscribe(CallbackSubscriber(null, CardClickHandler(service), null))
            service.loadSubscription = subscription
        }
    }
}
