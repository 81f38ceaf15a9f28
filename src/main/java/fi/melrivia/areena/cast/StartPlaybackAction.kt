/*
 * Starts cast playback of the main item followed by its queue, always from index 0.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem

internal class StartPlaybackAction(private val startPos: Int, private val controller: CastController) : (CastController.SubObjects) -> Unit {

    override fun invoke(subObjects: CastController.SubObjects) {
        val startPosition = subObjects.startPosition
        var start = startPos
        // A positive startPos is used as is. Otherwise the stored position is multiplied by 1000,
        // so 42 becomes 42000, and null becomes 0.
        if (startPos <= 0) {
            start = if (startPosition != null) startPosition * 1000 else 0
        }
        val cardList = mutableListOf<MediaQueueItem>()
        cardList.add(subObjects.card)
        cardList.addAll(subObjects.cardList)
        controller.playItems(cardList, 0, start)
    }

}
