package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.Players
import app.appui.Page
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import rx.Observable

/**
 * Internal wrapper class to get the playlist pointer from Media Player Combo object and
 * pass it to CastController getPlaylistObservableFromPointer function
 */
internal class PlaylistObservableForCard(private val card: ICommonMediaInfo,
        private val controller: CastController) :
        (Players) -> Observable<out Page<AppUiModels>> {
    override fun invoke(players: Players): Observable<out Page<AppUiModels>> {
        // The playlist pointer depends on both this card and the players passed in, so it is
        // resolved on each call rather than once at construction.
        val mediaPlayerCombo = MediaPlayerCombo.from(card, players)

        return controller.getPlaylistObservableFromPointer(
                mediaPlayerCombo.playlist)
    }

}
