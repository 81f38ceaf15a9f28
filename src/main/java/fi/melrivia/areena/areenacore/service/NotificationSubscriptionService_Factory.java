/*
 * Dagger factory for NotificationSubscriptionService, built from an APPUI service and user update
 * states. get() fetches both from their providers and passes them to newInstance, which calls the
 * constructor, so each get() returns a new service object.
 */
package fi.melrivia.areena.areenacore.service;

import dagger.internal.Factory;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.user.UserUpdateStates;

import javax.inject.Provider;

public final class NotificationSubscriptionService_Factory
    implements Factory<NotificationSubscriptionService> {
  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  public NotificationSubscriptionService_Factory(
      Provider<AppUiService> appUiServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    this.appUiServiceProvider = appUiServiceProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
  }

  @Override
  public NotificationSubscriptionService get() {
    // The APPUI service provider is asked first, then the user update states provider; if the
    // first throws, the second is never called.
    return newInstance(appUiServiceProvider.get(), userUpdateStatesProvider.get());
  }

  public static NotificationSubscriptionService_Factory create(
      Provider<AppUiService> appUiServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    return new NotificationSubscriptionService_Factory(
        appUiServiceProvider, userUpdateStatesProvider);
  }

  /**
   * Constructs the service without providers, for callers that already hold both dependencies.
   */
  public static NotificationSubscriptionService newInstance(
      AppUiService appUiService,
      UserUpdateStates userUpdateStates) {
    return new NotificationSubscriptionService(appUiService, userUpdateStates);
  }
}
