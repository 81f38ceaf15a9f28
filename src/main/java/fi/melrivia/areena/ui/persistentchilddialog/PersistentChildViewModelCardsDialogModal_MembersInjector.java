/*
 * Does the same single-field injection for PersistentChildViewModelCardsDialogModal. One Provider
 * of PersistentStateAppUiSelector is stored at construction, and injectMembers writes its value
 * into the dialog's persistentStateAppUiSelector field.
 */
package fi.melrivia.areena.ui.persistentchilddialog;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.PersistentStateAppUiSelector;

import javax.inject.Provider;

public final class PersistentChildViewModelCardsDialogModal_MembersInjector implements MembersInjector<PersistentChildViewModelCardsDialogModal> {
  private final Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider;

  public PersistentChildViewModelCardsDialogModal_MembersInjector(
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    this.persistentStateAppUiSelectorProvider = persistentStateAppUiSelectorProvider;
  }

  public static MembersInjector<PersistentChildViewModelCardsDialogModal> create(
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    return new PersistentChildViewModelCardsDialogModal_MembersInjector(persistentStateAppUiSelectorProvider);
  }

  @Override
  public void injectMembers(PersistentChildViewModelCardsDialogModal instance) {
    injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
  }

  /**
   * Public and static, which lets other code set this field outside a full injectMembers pass. It
   * assigns the given selector to the field directly, without checking it for null.
   */
  public static void injectPersistentStateAppUiSelector(
      PersistentChildViewModelCardsDialogModal instance,
      PersistentStateAppUiSelector persistentStateAppUiSelector) {
    instance.persistentStateAppUiSelector = persistentStateAppUiSelector;
  }
}
