/*
 * Works as a callback that hands the playlist manager given at construction to the playback
 * service it is invoked with, logging each call first.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.player.playlist.BasePlaylistManager
import fi.melrivia.areena.player.playlist.PlaylistManager

/** Sets the playlist manager on the playback service */
class PlaylistManagerSetter(playlistManager: PlaylistManager) : Function1<AreenaPlayerService, Unit> {
  private val playlistManager: BasePlaylistManager = playlistManager

  override fun invoke(servicePeriod: AreenaPlayerService) {
    val service = servicePeriod
    timber.log.Timber.d("setPlaylistManager()")
    service.playlist = playlistManager
  }
}
