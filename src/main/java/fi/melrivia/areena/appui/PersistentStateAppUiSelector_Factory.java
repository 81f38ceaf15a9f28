/*
 * Supplies PersistentStateAppUiSelector instances for Dagger from a single Context provider; get()
 * reads the Context and calls the constructor through newInstance, so each get() yields a new
 * selector.
 */
package fi.melrivia.areena.appui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PersistentStateAppUiSelector_Factory implements Factory<PersistentStateAppUiSelector> {
  private final Provider<Context> contextProvider;

  public PersistentStateAppUiSelector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentStateAppUiSelector get() {
    return newInstance(contextProvider.get());
  }

  public static PersistentStateAppUiSelector_Factory create(Provider<Context> contextProvider) {
    return new PersistentStateAppUiSelector_Factory(contextProvider);
  }

  // Can be called directly when a Context is already at hand.
  public static PersistentStateAppUiSelector newInstance(Context context) {
    return new PersistentStateAppUiSelector(context);
  }
}
