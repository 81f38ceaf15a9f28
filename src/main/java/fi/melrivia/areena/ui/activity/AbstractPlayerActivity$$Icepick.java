/*
 * Saves and restores a player activity's episode card, playable item and program view across
 * instance-state bundles. Each is stored as a Serializable under its field name through a shared
 * helper. The parent injector's state is saved before these fields and restored after them.
 */
package fi.melrivia.areena.ui.activity;

import android.os.Bundle;

import fi.melrivia.areena.appui.model.ProgramView;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.MediaPlayerCombo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AbstractPlayerActivity$$Icepick<T extends AbstractPlayerActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("fi.melrivia.areena.ui.activity.AbstractPlayerActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so neither these fields nor the parent
    // state are touched.
    if (state == null) {
      return;
    }
    target.mEpisodeCard = (ViewModelCard) H.getSerializable(state, "mEpisodeCard");
    target.mPlayableItem = (MediaPlayerCombo) H.getSerializable(state, "mPlayableItem");
    target.mProgramView = (ProgramView) H.getSerializable(state, "mProgramView");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mEpisodeCard", target.mEpisodeCard);
    H.putSerializable(state, "mPlayableItem", target.mPlayableItem);
    H.putSerializable(state, "mProgramView", target.mProgramView);
  }
}
