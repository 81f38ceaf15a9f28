/*
 * Injects five fields into a BadgeAppUiViewFragmentAdapter: the child fragment factory it shares
 * with AppUiViewFragmentAdapter, then a repository, user update states, the current user and a
 * Context. The providers are captured once in the constructor. Each injectMembers call pulls one
 * value from each provider and writes it through public static setters that assign the fields
 * directly. The factory field is set through AppUiViewFragmentAdapter_MembersInjector, which
 * compiles only because the badge adapter is a subtype of that class.
 */
package fi.melrivia.areena.appui.fragment.adapter;

import android.content.Context;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;

import javax.inject.Named;
import javax.inject.Provider;

public final class BadgeAppUiViewFragmentAdapter_MembersInjector implements MembersInjector<BadgeAppUiViewFragmentAdapter> {
  private final Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Supplies the Context bound under the sharedContext name, as the qualifier on injectMAppContext
   * records.
   */
  private final Provider<Context> mAppContextProvider;

  /**
   * The argument order must match create's. The five providers all differ in type, so a swapped
   * argument fails to compile.
   */
  public BadgeAppUiViewFragmentAdapter_MembersInjector(
      Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<Context> mAppContextProvider) {
    this.appUiChildFragmentFactoryProvider = appUiChildFragmentFactoryProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.currentUserProvider = currentUserProvider;
    this.mAppContextProvider = mAppContextProvider;
  }

  public static MembersInjector<BadgeAppUiViewFragmentAdapter> create(
      Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<Context> mAppContextProvider) {
    return new BadgeAppUiViewFragmentAdapter_MembersInjector(appUiChildFragmentFactoryProvider, appUiRepositoryProvider, userUpdateStatesProvider, currentUserProvider, mAppContextProvider);
  }

  @Override
  public void injectMembers(BadgeAppUiViewFragmentAdapter instance) {
    // The inherited field is set first, through the parent injector's static method, so the parent
    // and the subclass share one setter for it.
    AppUiViewFragmentAdapter_MembersInjector.injectAppUiChildFragmentFactory(instance, appUiChildFragmentFactoryProvider.get());
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
  }

  public static void injectAppUiRepository(BadgeAppUiViewFragmentAdapter instance, AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  public static void injectUserUpdateStates(BadgeAppUiViewFragmentAdapter instance, UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }

  public static void injectCurrentUser(BadgeAppUiViewFragmentAdapter instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  /**
   * The qualifier marks that this setter takes the sharedContext Context rather than any other
   * Context binding.
   */
  @Named("sharedContext")
  public static void injectMAppContext(BadgeAppUiViewFragmentAdapter instance,
      Context mAppContext) {
    instance.mAppContext = mAppContext;
  }
}
