/*
 * Function object that pairs each MediaObject with a fixed MediaPlayerCombo and start position. It
 * returns a one-item Observable of MediaObservableInfo that emits that item and completes.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.MediaObservableInfo
import rx.Observable

internal class MediaObservableInfoMapper(
    private val mediaPlayerCombo: MediaPlayerCombo,
    private val startPositionMillis: Int,
) : (MediaObject) -> Observable<out MediaObservableInfo> {
    override fun invoke(mediaObject: MediaObject): Observable<out MediaObservableInfo> =
        Observable.just(MediaObservableInfo(mediaPlayerCombo, startPositionMillis, mediaObject))
}
