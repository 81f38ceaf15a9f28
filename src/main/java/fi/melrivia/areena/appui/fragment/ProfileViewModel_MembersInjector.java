/*
 * Injects a ProfileViewModel by setting its currentUser and contextualService fields from two
 * javax.inject Providers, which the constructor or create only stores. Each injectMembers call
 * makes one get() per Provider, in that order, and assigns the result through the public static
 * setters, which other code can also call directly.
 */
package fi.melrivia.areena.appui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  public ProfileViewModel_MembersInjector(Provider<CurrentUser> currentUserProvider,
      Provider<ContextualService> contextualServiceProvider) {
    this.currentUserProvider = currentUserProvider;
    this.contextualServiceProvider = contextualServiceProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<CurrentUser> currentUserProvider,
      Provider<ContextualService> contextualServiceProvider) {
    return new ProfileViewModel_MembersInjector(currentUserProvider, contextualServiceProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // currentUser is assigned first, so if the second get() throws, contextualService is left as
    // it was.
    injectCurrentUser(instance, currentUserProvider.get());
    injectContextualService(instance, contextualServiceProvider.get());
  }

  public static void injectCurrentUser(ProfileViewModel instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectContextualService(ProfileViewModel instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }
}
