/*
 * Builds AreenaApplication instances for Dagger. get() creates the application with its
 * no-argument constructor, then sets its notification channel manager through
 * AreenaApplication_MembersInjector. It draws a value from the held provider on each call.
 */
package fi.melrivia.areena;

import dagger.internal.Factory;

import fi.melrivia.areena.util.NotificationChannelManager;

import javax.inject.Provider;

public final class AreenaApplication_Factory implements Factory<AreenaApplication> {
  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  public AreenaApplication_Factory(
      Provider<NotificationChannelManager> notificationChannelManagerProvider) {
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
  }

  @Override
  public AreenaApplication get() {
    // The manager is assigned only after construction, so AreenaApplication's constructor runs
    // before the field is set and cannot rely on it.
    AreenaApplication instance = newInstance();
    AreenaApplication_MembersInjector.injectNotificationChannelManager(
        instance, notificationChannelManagerProvider.get());
    return instance;
  }

  public static AreenaApplication_Factory create(
      Provider<NotificationChannelManager> notificationChannelManagerProvider) {
    return new AreenaApplication_Factory(notificationChannelManagerProvider);
  }

  public static AreenaApplication newInstance() {
    return new AreenaApplication();
  }
}
