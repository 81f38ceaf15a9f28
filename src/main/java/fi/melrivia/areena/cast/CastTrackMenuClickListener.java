/*
 * Menu click callback that captures a cast media track, its fragment and an index. On click it
 * passes all three plus the clicked item to ChromecastSubtitlesFragment.selectAudioTrack.
 */
package fi.melrivia.areena.cast;

import android.view.MenuItem;

import fi.melrivia.areena.model.CastMediaTrack;

public final class CastTrackMenuClickListener implements MenuItem.OnMenuItemClickListener {
   public final ChromecastSubtitlesFragment fragment;
   public final int index;
   public final CastMediaTrack track;

   public CastTrackMenuClickListener(CastMediaTrack track, ChromecastSubtitlesFragment fragment, int index) {
      this.track = track;
      this.fragment = fragment;
      this.index = index;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      int index = this.index;
      ChromecastSubtitlesFragment.selectAudioTrack(this.track, this.fragment, index, item);
      // Returning false leaves the click unconsumed, so the menu's normal item handling still
      // runs.
      return false;
   }
}
