/*
 * Sets the analyticsHelper field of an AreenaBaseActivity from a provider when Dagger injects it.
 * The static injectAnalyticsHelper is also called by the injectors of other activities in this
 * package, so that field is set the same way for each of those subclasses.
 */
package fi.melrivia.areena.ui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaBaseActivity_MembersInjector implements MembersInjector<AreenaBaseActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AreenaBaseActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AreenaBaseActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AreenaBaseActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AreenaBaseActivity instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(
      AreenaBaseActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
