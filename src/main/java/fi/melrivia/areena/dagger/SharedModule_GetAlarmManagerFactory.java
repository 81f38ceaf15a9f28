/*
 * Supplies AlarmManager by handing a Context from its Provider to SharedModule.getAlarmManager and
 * rejecting a null result.
 */
package fi.melrivia.areena.dagger;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetAlarmManagerFactory implements Factory<AlarmManager> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_GetAlarmManagerFactory(
      SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // The Context is resolved fresh on each call and fed straight to the module; nothing is stored
    // between calls.
    return getAlarmManager(module, contextProvider.get());
  }

  public static SharedModule_GetAlarmManagerFactory create(
      SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_GetAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager getAlarmManager(SharedModule instance, Context context) {
    // checkNotNull returns the AlarmManager as is, or throws NullPointerException with this
    // message when the module returns null.
    return Preconditions.checkNotNull(
        instance.getAlarmManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
