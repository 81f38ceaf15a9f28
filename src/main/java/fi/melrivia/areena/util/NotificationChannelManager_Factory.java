/*
 * Builds a NotificationChannelManager in two steps. The constructor takes only the context, and
 * then the NotificationManager is written into a field through
 * NotificationChannelManager_MembersInjector before the instance is returned.
 */
package fi.melrivia.areena.util;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelManager_Factory implements Factory<NotificationChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationChannelManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationChannelManager get() {
    // At this point the new instance's notificationManager field has not been set by this factory,
    // so the constructor cannot see the injected manager.
    NotificationChannelManager instance = newInstance(contextProvider.get());
    NotificationChannelManager_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  public static NotificationChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelManager_Factory(contextProvider, notificationManagerProvider);
  }

  /**
   * newInstance alone returns an object without the manager; code that uses it directly has to
   * inject that field itself.
   */
  public static NotificationChannelManager newInstance(Context context) {
    return new NotificationChannelManager(context);
  }
}
