/*
 * A PlayerFragment for audio whose playback controls and state queries are placeholders; the
 * now-playing id and card are read from the application's AreenaPlayerService.
 */
package fi.melrivia.areena.ui.playerfragment;

import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.dagger.AppComponentProvider;
import fi.melrivia.areena.event.player.command.PlayerCommandEvent;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.MediaPlayerCombo;
import fi.melrivia.areena.player.AreenaPlayerService;

public class AudioPlayerFragment extends PlayerFragment {

  @Override
  protected void handleInjection() {
    // Fields are filled from the app-wide component rather than a fragment-specific one.
    AppComponentProvider.getAppComponent().inject(this);
  }

  @Override
  public String getBroadcastService() {
    return null;
  }

  @Override
  public int getCurrentPositionMillis() {
    // Playback state is fixed: position 0, never paused, never playing, and the playback methods
    // below do nothing.
    return 0;
  }

  @Override
  public boolean isPaused() {
    return false;
  }

  @Override
  public boolean isPlaying() {
    return false;
  }

  @Override
  public void playItem(final MediaPlayerCombo media, int position) {

  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {

  }

  @Override
  public void stop() {

  }

  /**
   * Returns null while the application has no AreenaPlayerService; the card getter below follows
   * the same rule.
   */
  @Override
  public String getNowPlayingId() {
    final AreenaPlayerService playerService = AreenaApplication.Companion.getApplication().getAreenaPlayerService();
    return playerService != null ? playerService.getCurrentPlayableItemId() : null;
  }

  @Override
  public ICommonMediaInfo getNowPlayingCard() {
    final AreenaPlayerService playerService = AreenaApplication.Companion.getApplication().getAreenaPlayerService();
    return playerService != null ? playerService.getCurrentMediaInfo() : null;
  }

  @Override
  public void onPlayerCommandEvent(PlayerCommandEvent event) {
  }
}
