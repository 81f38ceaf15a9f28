/*
 * Saves the fragment's playback fields to a Bundle and restores them from it: the focus flag, the
 * ducked volume, the start position, the analytics label maps, the current item, the selected
 * subtitle, the pause flag and mLastTime. It chains to the AreenaPlayerFragment saver, so the
 * parent's fields travel in the same Bundle.
 */
package fi.melrivia.areena.ui.playerfragment;

import android.os.Bundle;

import fi.melrivia.areena.model.MediaPlayerCombo;
import fi.melrivia.areena.model.Subtitle;
import fi.melrivia.areena.util.FixedSizeMap;
import fi.melrivia.areena.util.FixedSizeMapWrapper;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AbstractVideoPlayerFragment$$Icepick<T extends AbstractVideoPlayerFragment> extends AreenaPlayerFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H;

  static {
    // mLastTime is not a plain Bundle type, so it is written and read through the
    // FixedSizeMapWrapper bundler registered under its field name.
    BUNDLERS.put("mLastTime", new FixedSizeMapWrapper());
    H = new Injector.Helper("fi.melrivia.areena.ui.playerfragment.AbstractVideoPlayerFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null state skips all restoring, including the parent's fields, so the field initializers
    // stay in effect.
    if (state == null) {
      return;
    }
    target.haveAudioFocus = H.getBoolean(state, "haveAudioFocus");
    // Boxed, so a null mLastVolume, which means there is no ducked volume waiting to be restored,
    // survives the round trip.
    target.mLastVolume = H.getBoxedInt(state, "mLastVolume");
    target.startPositionMillis = H.getInt(state, "startPositionMillis");
    target.mSolaMap = (HashMap<String, String>) H.getSerializable(state, "mSolaMap");
    target.mComscoreMap = (HashMap<String, String>) H.getSerializable(state, "mComscoreMap");
    target.mPlayableItem = (MediaPlayerCombo) H.getSerializable(state, "mPlayableItem");
    target.mSelectedSubtitle = (Subtitle) H.getSerializable(state, "mSelectedSubtitle");
    target.paused = H.getBoolean(state, "paused");
    target.mLastTime = (FixedSizeMap) H.getWithBundler(state, "mLastTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "haveAudioFocus", target.haveAudioFocus);
    H.putBoxedInt(state, "mLastVolume", target.mLastVolume);
    H.putInt(state, "startPositionMillis", target.startPositionMillis);
    H.putSerializable(state, "mSolaMap", target.mSolaMap);
    H.putSerializable(state, "mComscoreMap", target.mComscoreMap);
    H.putSerializable(state, "mPlayableItem", target.mPlayableItem);
    H.putSerializable(state, "mSelectedSubtitle", target.mSelectedSubtitle);
    H.putBoolean(state, "paused", target.paused);
    H.putWithBundler(state, "mLastTime", target.mLastTime);
  }
}
