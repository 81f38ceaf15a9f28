/*
 * Field-injects a SettingsActivity after it has been constructed, supplying the one analytics
 * helper that its base activity declares.
 */
package fi.melrivia.areena.settings;

import dagger.MembersInjector;

import fi.melrivia.areena.ui.activity.AreenaBaseActivity_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SettingsActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SettingsActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is queried on each injectMembers call, and the assignment goes through the base
    // activity's injector, so the base class field is set the same way for every activity that
    // extends it.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }
}
