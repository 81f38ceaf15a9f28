/*
 * Saves and restores the player activity's listed fields to and from an Android Bundle through
 * Icepick, and chains to the parent class's bundler for inherited fields. Each value is stored
 * under its field name, through H, which is built with this class's name as its key base. A value
 * is read back with the same typed getter it was written with.
 */
package fi.melrivia.areena.ui.activity;

import android.os.Bundle;

import fi.melrivia.areena.model.LoginResponse;
import fi.melrivia.areena.player.LinkItemInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AreenaPlayerActivity$$Icepick<T extends fi.melrivia.areena.ui.activity.AreenaPlayerActivity> extends fi.melrivia.areena.ui.activity.AbstractPlayerActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("fi.melrivia.areena.ui.activity.AreenaPlayerActivity$$Icepick.", BUNDLERS);

  /**
   * A null state means nothing was saved, so every field keeps its current value and the parent
   * restore is skipped as well.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // mItemInfo and mLoginResponse travel as Serializable, so both classes must stay Serializable,
    // and they are cast back to their field types here.
    target.mItemInfo = (LinkItemInfo) H.getSerializable(state, "mItemInfo");
    target.lastMediaId = H.getString(state, "lastMediaId");
    target.mAutoPlay = H.getBoolean(state, "mAutoPlay");
    target.mLoginResponse = (LoginResponse) H.getSerializable(state, "mLoginResponse");
    target.webviewExpanded = H.getBoolean(state, "webviewExpanded");
    target.liveInteractionNavigatorCreated = H.getBoolean(state, "liveInteractionNavigatorCreated");
    target.chatInputText = H.getString(state, "chatInputText");
    target.mWasPlaying = H.getBoolean(state, "mWasPlaying");
    target.mWasPaused = H.getBoolean(state, "mWasPaused");
    target.mUiActive = H.getBoolean(state, "mUiActive");
    super.restore(target, state);
  }

  /**
   * The parent's fields are written first. Order does not matter when reading back, since each
   * value has its own key.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mItemInfo", target.mItemInfo);
    H.putString(state, "lastMediaId", target.lastMediaId);
    H.putBoolean(state, "mAutoPlay", target.mAutoPlay);
    H.putSerializable(state, "mLoginResponse", target.mLoginResponse);
    H.putBoolean(state, "webviewExpanded", target.webviewExpanded);
    H.putBoolean(state, "liveInteractionNavigatorCreated", target.liveInteractionNavigatorCreated);
    H.putString(state, "chatInputText", target.chatInputText);
    H.putBoolean(state, "mWasPlaying", target.mWasPlaying);
    H.putBoolean(state, "mWasPaused", target.mWasPaused);
    H.putBoolean(state, "mUiActive", target.mUiActive);
  }

}
