/*
 * Configures AreenaApiService through its setup method rather than by field writes. injectMembers
 * resolves the client string, the history Scheduler and the ContextualService at once. Country,
 * app id and app key are passed on as providers, so setup receives a mix of fixed values and
 * values read later.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.MembersInjector;

import fi.melrivia.areena.service.ContextualService;

import javax.inject.Provider;

import rx.Scheduler;

public final class AreenaApiService_MembersInjector implements MembersInjector<AreenaApiService> {
  private final Provider<String> clientProvider;

  private final Provider<String> countryProvider;

  private final Provider<String> apiAppIdProvider;

  private final Provider<String> apiAppKeyProvider;

  private final Provider<Scheduler> historySchedulerProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  public AreenaApiService_MembersInjector(Provider<String> clientProvider,
      Provider<String> countryProvider, Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<Scheduler> historySchedulerProvider,
      Provider<ContextualService> contextualServiceProvider) {
    this.clientProvider = clientProvider;
    this.countryProvider = countryProvider;
    this.apiAppIdProvider = apiAppIdProvider;
    this.apiAppKeyProvider = apiAppKeyProvider;
    this.historySchedulerProvider = historySchedulerProvider;
    this.contextualServiceProvider = contextualServiceProvider;
  }

  public static MembersInjector<AreenaApiService> create(Provider<String> clientProvider,
      Provider<String> countryProvider, Provider<String> apiAppIdProvider,
      Provider<String> apiAppKeyProvider, Provider<Scheduler> historySchedulerProvider,
      Provider<ContextualService> contextualServiceProvider) {
    return new AreenaApiService_MembersInjector(clientProvider, countryProvider, apiAppIdProvider,
        apiAppKeyProvider, historySchedulerProvider, contextualServiceProvider);
  }

  @Override
  public void injectMembers(AreenaApiService instance) {
    // If the country provider returns a different value later, the service sees it on its next
    // get(). A changed client value is not seen, because client was resolved once here.
    injectSetup(instance, clientProvider.get(), countryProvider, apiAppIdProvider, apiAppKeyProvider, historySchedulerProvider.get(), contextualServiceProvider.get());
  }

  public static void injectSetup(AreenaApiService instance, String client,
      Provider<String> country, Provider<String> apiAppId, Provider<String> apiAppKey,
      Scheduler historyScheduler, ContextualService contextualService) {
    // All six arguments reach the service in one call, so setup sees the complete set together
    // rather than fields set one at a time.
    instance.setup(client, country, apiAppId, apiAppKey, historyScheduler, contextualService);
  }
}
