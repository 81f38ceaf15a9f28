/*
 * Supplies SearchHelper objects to a Dagger graph by asking the held SharedModule for one on every
 * get() call. The static provideSearchUtils makes that call and turns a null result into a
 * NullPointerException carrying the given message, so consumers never receive null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.util.SearchHelper;

public final class SharedModule_ProvideSearchUtilsFactory implements Factory<SearchHelper> {
  private final SharedModule module;

  public SharedModule_ProvideSearchUtilsFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public SearchHelper get() {
    return provideSearchUtils(module);
  }

  public static SharedModule_ProvideSearchUtilsFactory create(SharedModule module) {
    return new SharedModule_ProvideSearchUtilsFactory(module);
  }

  public static SearchHelper provideSearchUtils(SharedModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
