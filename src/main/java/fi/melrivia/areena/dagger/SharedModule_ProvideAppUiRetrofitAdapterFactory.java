/*
 * Hands out an AppUiRetrofitAdapter taken from SharedModule.provideAppUiRetrofitAdapter with no
 * other inputs; a null result raises NullPointerException instead of being injected.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;

public final class SharedModule_ProvideAppUiRetrofitAdapterFactory implements Factory<AppUiRetrofitAdapter> {
  private final SharedModule module;

  public SharedModule_ProvideAppUiRetrofitAdapterFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public AppUiRetrofitAdapter get() {
    return provideAppUiRetrofitAdapter(module);
  }

  /**
   * create only wraps the module, so no module method runs until get() is called.
   */
  public static SharedModule_ProvideAppUiRetrofitAdapterFactory create(SharedModule module) {
    return new SharedModule_ProvideAppUiRetrofitAdapterFactory(module);
  }

  public static AppUiRetrofitAdapter provideAppUiRetrofitAdapter(SharedModule module) {
    return Preconditions.checkNotNull(module.provideAppUiRetrofitAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
