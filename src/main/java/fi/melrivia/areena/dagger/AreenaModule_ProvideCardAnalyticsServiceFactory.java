/*
 * Supplies CardAnalyticsService by calling AreenaModule.provideCardAnalyticsService and rejecting
 * a null return.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.service.CardAnalyticsService;

public final class AreenaModule_ProvideCardAnalyticsServiceFactory
    implements Factory<CardAnalyticsService> {
  private final AreenaModule module;

  public AreenaModule_ProvideCardAnalyticsServiceFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public CardAnalyticsService get() {
    // No instance is kept here, so each request reaches the module method again.
    return provideCardAnalyticsService(module);
  }

  public static AreenaModule_ProvideCardAnalyticsServiceFactory create(AreenaModule module) {
    return new AreenaModule_ProvideCardAnalyticsServiceFactory(module);
  }

  public static CardAnalyticsService provideCardAnalyticsService(AreenaModule instance) {
    // Returns the module's service unchanged, or throws NullPointerException with this message if
    // it is null.
    return Preconditions.checkNotNull(
        instance.provideCardAnalyticsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
