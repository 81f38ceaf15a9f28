/*
 * Saves and restores AppUiEpgFragment's currentDate and selectedTabIndex through a Bundle, then
 * delegates to AppUiFragment's helper for the inherited state. Keys are qualified by the prefix
 * passed to Injector.Helper.
 */
package fi.melrivia.areena.appui.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class AppUiEpgFragment$$Icepick<T extends AppUiEpgFragment> extends fi.melrivia.areena.appui.fragment.AppUiFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("fi.melrivia.areena.appui.fragment.AppUiEpgFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, nothing is restored, so the fragment keeps its initial values:
    // currentDate null and selectedTabIndex -1.
    if (state == null) return;
    // DateTime is stored as a Serializable, so restoring it needs the cast.
    target.currentDate = (DateTime) H.getSerializable(state, "currentDate");
    target.selectedTabIndex = H.getInt(state, "selectedTabIndex");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "currentDate", target.currentDate);
    H.putInt(state, "selectedTabIndex", target.selectedTabIndex);
  }
}
