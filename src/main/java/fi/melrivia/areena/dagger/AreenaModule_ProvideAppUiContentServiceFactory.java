/*
 * Supplies AppUiContentService through AreenaModule.provideAppUiContentService, rejecting null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.appui.retrofit.AppUiContentService;

public final class AreenaModule_ProvideAppUiContentServiceFactory
    implements Factory<AppUiContentService> {
  private final AreenaModule module;

  public AreenaModule_ProvideAppUiContentServiceFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public AppUiContentService get() {
    // Delegates to the static method, so the injection path and direct callers share one null
    // check.
    return provideAppUiContentService(module);
  }

  public static AreenaModule_ProvideAppUiContentServiceFactory create(AreenaModule module) {
    return new AreenaModule_ProvideAppUiContentServiceFactory(module);
  }

  public static AppUiContentService provideAppUiContentService(AreenaModule instance) {
    // If the module returns null this throws NullPointerException with the message below;
    // otherwise the service is returned as is.
    return Preconditions.checkNotNull(
        instance.provideAppUiContentService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
