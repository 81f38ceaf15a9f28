/*
 * Supplies AppUiService to a Dagger graph by calling SharedModule.provideappUiService on each
 * get(). The static helper throws a NullPointerException with the given message if the module
 * returns null, and the factory itself keeps nothing but the module reference.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.service.AppUiService;

public final class SharedModule_ProvideappUiServiceFactory implements Factory<AppUiService> {
  private final SharedModule module;

  public SharedModule_ProvideappUiServiceFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public AppUiService get() {
    return provideappUiService(module);
  }

  public static SharedModule_ProvideappUiServiceFactory create(SharedModule module) {
    return new SharedModule_ProvideappUiServiceFactory(module);
  }

  public static AppUiService provideappUiService(SharedModule instance) {
    return Preconditions.checkNotNull(instance.provideappUiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
