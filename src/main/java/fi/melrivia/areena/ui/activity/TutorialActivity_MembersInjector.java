/*
 * Injects a TutorialActivity with an analytics helper, the current user, a login service and
 * Android SharedPreferences. The four providers are stored at construction. injectMembers calls
 * get on each in turn and passes the result to a static setter. The analytics helper uses the
 * AreenaBaseActivity setter because that field is inherited.
 */
package fi.melrivia.areena.ui.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Providers are kept rather than resolved here, so nothing is fetched until injectMembers runs.
   */
  public TutorialActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialActivity_MembersInjector(
        analyticsHelperProvider,
        currentUserProvider,
        loginServiceProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Each get happens at injection time, so the activity receives whatever the providers return
    // then; a provider that throws stops the sequence with the earlier fields already set.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectCurrentUser(TutorialActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectLoginService(
      TutorialActivity instance, AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  /**
   * The SharedPreferences instance is stored as given; which preferences file it reads is decided
   * by its provider.
   */
  public static void injectSharedPreferences(
      TutorialActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
