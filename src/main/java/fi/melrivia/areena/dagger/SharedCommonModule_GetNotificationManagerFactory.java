/*
 * Provides a NotificationManager by giving the module a Context from the provider. Both get() and
 * the static helper end in one null-checked module call.
 */
package fi.melrivia.areena.dagger;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_GetNotificationManagerFactory implements Factory<NotificationManager> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_GetNotificationManagerFactory(SharedCommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is requested again on each get(), because this class holds the provider rather
    // than a Context.
    return getNotificationManager(module, contextProvider.get());
  }

  public static SharedCommonModule_GetNotificationManagerFactory create(SharedCommonModule module,
      Provider<Context> contextProvider) {
    return new SharedCommonModule_GetNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager getNotificationManager(SharedCommonModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getNotificationManager(context));
  }
}
