/*
 * HiltRelativeLayout casts its generated component to this type and calls injectPlaylistView with
 * the new view.
 */
package fi.melrivia.areena.player.playlist;

public interface PlayerPlaylistInjector {

    void injectPlaylistView(PlayerPlaylistView playlistView);
}
