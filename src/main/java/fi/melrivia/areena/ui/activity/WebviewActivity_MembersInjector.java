/*
 * Sets the single injected field of a WebviewActivity, the analytics helper it inherits from
 * AreenaBaseActivity, through that class's injector's static setter, with a fresh get() on each
 * injection.
 */
package fi.melrivia.areena.ui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public WebviewActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<WebviewActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new WebviewActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }
}
