/*
 * Supplies NotificationManager by resolving a Context from its Provider and passing it to
 * SharedModule.getNotificationManager, with a null check on the result.
 */
package fi.melrivia.areena.dagger;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetNotificationManagerFactory implements Factory<NotificationManager> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_GetNotificationManagerFactory(SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is obtained anew on every call and goes straight to the module; neither it nor
    // the manager is kept here.
    return getNotificationManager(module, contextProvider.get());
  }

  public static SharedModule_GetNotificationManagerFactory create(SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_GetNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager getNotificationManager(SharedModule instance, Context context) {
    // A null manager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
