/*
 * Supplies an analytics media object that describes the player service's current item, read fresh
 * on each get call.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.util.MediaTrackingManager

class PlaybackAnalyticsSupplier(private val service: AbstractPlayerService, private val mediaObject: MediaObject) : da.o_2<Any> {

    override fun get(): Any? =
            with(service) {
                val sourceId = currentMediaId
                // The duration is in milliseconds and is converted to seconds: 90500 gives 90.5.
                val actualDuration = duration2 / 1000.0
                val preferredPlayer = currentPlayerCombo?.preferredPlayer
                // Without a preferred player, the item counts as audio.
                val mediaIsVideo = preferredPlayer?.isMediaVideo ?: false
                val isLive = mediaObject.live
                // The DVR window value is divided by 1000, and -1 marks that there is no DVR
                // window.
                val dvrWindown = mediaObject.dvrWindow?.i()?.div(1000L)?.toInt() ?: -1

                val analyticsLabels = currentPlayerCombo?.preferredPlayer?.yleAnalyticsLabels

                MediaTrackingManager.MediaObjectFactory.createMediaObject(sourceId,
                        actualDuration,
                        mediaIsVideo,
                        isLive,
                        dvrWindown,
                        analyticsLabels)
            }
}
