/*
 * Serves as the flatMap step in PlayMediaFunction. Once the media object arrives, it emits a
 * single MediaObservableInfo that bundles that object with the chosen player combo and the start
 * position.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.MediaObservableInfo
import rx.Observable

internal class PlayerCreator(
        private val mediaPlayerCombo: MediaPlayerCombo,
        private val startPositionMillis: Int
) : Function1<MediaObject, Observable<MediaObservableInfo>> {
    override fun invoke(mediaObject: MediaObject): Observable<MediaObservableInfo> {
        return Observable.just(
                MediaObservableInfo(
                        mediaPlayerCombo,
                        startPositionMillis,
                        mediaObject

                )
        )
    }
}
