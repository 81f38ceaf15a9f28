/*
 * Creates NotificationToggleUtils from a login service, a notification subscription service and
 * the current user. Providers are stored at construction. Each get call resolves all three and
 * passes them straight to the constructor, so every call yields a new instance.
 */
package fi.melrivia.areena.util;

import dagger.internal.Factory;

import fi.melrivia.areena.areenacore.service.NotificationSubscriptionService;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

public final class NotificationToggleUtils_Factory implements Factory<NotificationToggleUtils> {
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<NotificationSubscriptionService> notificationSubscriptionServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public NotificationToggleUtils_Factory(Provider<AbstractLoginService> loginServiceProvider,
      Provider<NotificationSubscriptionService> notificationSubscriptionServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.notificationSubscriptionServiceProvider = notificationSubscriptionServiceProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public NotificationToggleUtils get() {
    // Resolution order is login service, subscription service, then current user; if any provider
    // throws, no instance is built.
    return newInstance(loginServiceProvider.get(), notificationSubscriptionServiceProvider.get(), currentUserProvider.get());
  }

  /**
   * create only wraps the providers and resolves nothing, so an unavailable dependency surfaces
   * later, when get is first called.
   */
  public static NotificationToggleUtils_Factory create(
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<NotificationSubscriptionService> notificationSubscriptionServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new NotificationToggleUtils_Factory(loginServiceProvider, notificationSubscriptionServiceProvider, currentUserProvider);
  }

  /**
   * Static, so the three values can be combined into an instance without providers.
   */
  public static NotificationToggleUtils newInstance(AbstractLoginService loginService,
      NotificationSubscriptionService notificationSubscriptionService, CurrentUser currentUser) {
    return new NotificationToggleUtils(loginService, notificationSubscriptionService, currentUser);
  }
}
