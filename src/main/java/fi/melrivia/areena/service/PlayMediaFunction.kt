/*
 * Turns a pair of players and a start position into the stream that starts playback of the held
 * media. It rebuilds the player combo from the held media info plus the new players, records it on
 * the owner and announces the new now-playing card. With a cast session connected, playback goes
 * to the owner's cast path. Otherwise the preferred player's media object is fetched and wrapped
 * by PlayerCreator. Missing media or a missing player yields an error stream.
 */
package fi.melrivia.areena.service

import app.events.NowPlayingCardChangedEvent
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.MediaObservableInfo
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class PlayMediaFunction(
        private val owner: AbstractPlayerService,
        private val mediaPlayerCombo: MediaPlayerCombo
) : Function1<Pair<*, *>, Observable<MediaObservableInfo>> {
    override fun invoke(pair: Pair<*, *>): Observable<MediaObservableInfo> {
        val players = pair.first as Players
        // Any Number is accepted and truncated: 12345L becomes 12345 and 1.9 becomes 1.
        val startPosition = (pair.second as Number).toInt()

        timber.log.Timber.d("getPlayersObservable() start position: %s", startPosition)
        // Only mediaInfo is taken from the constructor's combo; the player choice comes from the
        // pair's players.
        val mediaPlayerCombo = MediaPlayerCombo.from(mediaPlayerCombo.mediaInfo, players)
        val mediaInfo = mediaPlayerCombo.mediaInfo
        val preferredPlayer = mediaPlayerCombo.preferredPlayer
        return if (mediaInfo == null || preferredPlayer == null)
            Observable.error(Exception("invalid media passed"))
        else {
            // These owner updates happen when invoke runs, not when the returned stream is
            // subscribed. They happen only when both media and player are present.
            owner.currentPlayerCombo = mediaPlayerCombo
            owner.bus.post(NowPlayingCardChangedEvent(mediaInfo))
            owner.savedPosition = startPosition
            timber.log.Timber.d("playItem() is cast connected: %s", owner.castController.isConnected())
            if (owner.castController.isConnected())
                owner.startCastPlayback(mediaInfo, startPosition)
            else {
                val indirect = mediaPlayerCombo.preferredPlayer
                val mediaInfo2 = mediaPlayerCombo.mediaInfo

                if (indirect == null || mediaInfo2 == null) {
                    timber.log.Timber.d("player or mediaInfo not set, unable to play")
                    Observable.error(Exception("player or mediaInfo not set, unable to play"))
                } else {
                    val mediaApiService = owner.mediaApiService
                    val mediaObject1 = indirect.getMediaObject(mediaApiService)
                    val creator = PlayerCreator(mediaPlayerCombo, startPosition)
                    // The media object request runs on the io scheduler, and PlayerCreator's
                    // result is delivered on the main thread.
                    mediaObject1.flatMap(creator).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
    }
}
