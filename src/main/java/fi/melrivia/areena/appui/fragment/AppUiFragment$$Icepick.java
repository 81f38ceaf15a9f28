package fi.melrivia.areena.appui.fragment;

import android.os.Bundle;

import icepick.Injector;

/**
 * Base of the Icepick companions of the AppUiFragment subclasses. AppUiFragment keeps no @State
 * fields of its own, so only the subclass companions write to the bundle.
 */
public class AppUiFragment$$Icepick<T extends AppUiFragment> extends Injector.Object<T> {

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
  }
}
