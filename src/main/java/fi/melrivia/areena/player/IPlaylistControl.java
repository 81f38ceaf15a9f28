package fi.melrivia.areena.player;

import fi.melrivia.areena.player.playlist.PlaylistManager;

/**
 * Interface for classes having a playlist manager
 */
public interface IPlaylistControl {

  /**
   * Implementers expose their playlist manager so others can read or replace it.
   */
  PlaylistManager getPlaylistManager();

  void setPlaylistManager(PlaylistManager playlistManager);
}
