/*
 * Given the players for one fixed media item, derives that media's playlist pointer through
 * MediaPlayerCombo and returns the controller's Single of playlist models for it.
 */
package fi.melrivia.areena.cast

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import rx.Single

internal class PlayerPlaylistMapper(private val castController: CastController, private val media: ICommonMediaInfo) : (Players) -> Single<AppUiModels> {

    override fun invoke(players: Players): Single<AppUiModels> {
        val pointer = MediaPlayerCombo.from(media, players).playlist
        return castController.fetchPlaylistModels(pointer)
    }
}
