/*
 * Saves and restores NonPlayerFragment's viewModelCard as a Serializable bundle entry, under a key
 * prefixed with this class's name. It chains to AppUiFragment$$Icepick for the parent's state.
 */
package fi.melrivia.areena.appui.fragment;

import android.os.Bundle;

import fi.melrivia.areena.appui.model.ViewModelCard;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NonPlayerFragment$$Icepick<T extends NonPlayerFragment> extends AppUiFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("fi.melrivia.areena.appui.fragment.NonPlayerFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so neither this field nor the parent's state is
    // touched.
    if (state == null) return;
    target.viewModelCard = (ViewModelCard) H.getSerializable(state, "viewModelCard");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "viewModelCard", target.viewModelCard);
  }
}
