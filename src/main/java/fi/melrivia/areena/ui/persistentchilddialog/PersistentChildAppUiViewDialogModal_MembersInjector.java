/*
 * Sets the persistentStateAppUiSelector field of a PersistentChildAppUiViewDialogModal. create()
 * or the constructor wraps a Provider, and injectMembers fetches one selector per call and assigns
 * it through the static setter.
 */
package fi.melrivia.areena.ui.persistentchilddialog;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.PersistentStateAppUiSelector;

import javax.inject.Provider;

public final class PersistentChildAppUiViewDialogModal_MembersInjector implements MembersInjector<PersistentChildAppUiViewDialogModal> {
  private final Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider;

  public PersistentChildAppUiViewDialogModal_MembersInjector(
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    this.persistentStateAppUiSelectorProvider = persistentStateAppUiSelectorProvider;
  }

  public static MembersInjector<PersistentChildAppUiViewDialogModal> create(
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    return new PersistentChildAppUiViewDialogModal_MembersInjector(persistentStateAppUiSelectorProvider);
  }

  @Override
  public void injectMembers(PersistentChildAppUiViewDialogModal instance) {
    // get() runs again on each injectMembers call, so a re-injected dialog gets whatever the
    // provider returns at that moment, which is the same object only if the binding is scoped.
    injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
  }

  public static void injectPersistentStateAppUiSelector(
      PersistentChildAppUiViewDialogModal instance,
      PersistentStateAppUiSelector persistentStateAppUiSelector) {
    instance.persistentStateAppUiSelector = persistentStateAppUiSelector;
  }
}
