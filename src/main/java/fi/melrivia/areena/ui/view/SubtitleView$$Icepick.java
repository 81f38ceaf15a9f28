/*
 * Saves and restores SubtitleView's two @State fields, lastText and ttsAvailable, in a Bundle
 * under those key names. save stores the parent state from super.save first and then the fields.
 * restore reads the fields and then hands the stored parent state back to super.restore.
 */
package fi.melrivia.areena.ui.view;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SubtitleView$$Icepick<T extends fi.melrivia.areena.ui.view.SubtitleView> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("fi.melrivia.areena.ui.view.SubtitleView$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.lastText = H.getString(bundle, "lastText");
    target.ttsAvailable = H.getBoolean(bundle, "ttsAvailable");
    // The parent state must go up the chain unchanged so the superclass restores its own fields.
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putString(bundle, "lastText", target.lastText);
    H.putBoolean(bundle, "ttsAvailable", target.ttsAvailable);
    return bundle;
  }
}
