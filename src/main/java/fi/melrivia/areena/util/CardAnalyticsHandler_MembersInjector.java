/*
 * Dagger member injector that sets the analyticsHelper field of a CardAnalyticsHandler from the
 * provider given at construction.
 */
package fi.melrivia.areena.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardAnalyticsHandler_MembersInjector implements MembersInjector<CardAnalyticsHandler> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CardAnalyticsHandler_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<CardAnalyticsHandler> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CardAnalyticsHandler_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(CardAnalyticsHandler instance) {
    // The provider is queried once per injection; whether instances are shared between handlers
    // depends on how that provider is bound.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(CardAnalyticsHandler instance,
      AnalyticsHelper analyticsHelper) {
    // Direct field assignment requires the field to be visible within this package.
    instance.analyticsHelper = analyticsHelper;
  }
}
