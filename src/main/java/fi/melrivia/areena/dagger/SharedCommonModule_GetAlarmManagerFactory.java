/*
 * Produces an AlarmManager by pulling a Context from its provider and passing it to the module's
 * getAlarmManager. The result is checked for null.
 */
package fi.melrivia.areena.dagger;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_GetAlarmManagerFactory implements Factory<AlarmManager> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_GetAlarmManagerFactory(SharedCommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // The Context is fetched at each get() rather than at construction, so no Context is needed
    // when the factory itself is created.
    return getAlarmManager(module, contextProvider.get());
  }

  public static SharedCommonModule_GetAlarmManagerFactory create(SharedCommonModule module,
      Provider<Context> contextProvider) {
    return new SharedCommonModule_GetAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager getAlarmManager(SharedCommonModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAlarmManager(context));
  }
}
