/*
 * Supplies the ContextualService built by SharedModule.provideContextualService; there are no
 * other dependencies, and each get() calls the module again, throwing NullPointerException if it
 * returns null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.service.ContextualService;

public final class SharedModule_ProvideContextualServiceFactory implements Factory<ContextualService> {
  private final SharedModule module;

  public SharedModule_ProvideContextualServiceFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public ContextualService get() {
    return provideContextualService(module);
  }

  public static SharedModule_ProvideContextualServiceFactory create(SharedModule module) {
    return new SharedModule_ProvideContextualServiceFactory(module);
  }

  public static ContextualService provideContextualService(SharedModule module) {
    return Preconditions.checkNotNull(module.provideContextualService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
