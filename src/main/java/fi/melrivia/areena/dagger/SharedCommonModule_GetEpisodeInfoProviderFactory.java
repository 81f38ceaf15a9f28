/*
 * Assembles an EpisodeInfoProvider from three dependencies: a HistoryService, an AppUiService and
 * an AppUiRepository. get() resolves each one from its provider and hands all three to the module,
 * and the module's result is checked for null. The static helper accepts instances that are
 * already resolved, so the module can be called without going through a factory object.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.provider.EpisodeInfoProvider;

import javax.inject.Provider;

public final class SharedCommonModule_GetEpisodeInfoProviderFactory implements Factory<EpisodeInfoProvider> {
  private final SharedCommonModule module;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  public SharedCommonModule_GetEpisodeInfoProviderFactory(SharedCommonModule module,
      Provider<HistoryService> historyServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRepository> appUiRepositoryProvider) {
    this.module = module;
    this.historyServiceProvider = historyServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
  }

  @Override
  public EpisodeInfoProvider get() {
    // Java evaluates arguments left to right, so the history service is resolved first, then the
    // app UI service, then the repository. If one provider throws, the later ones are never
    // resolved and the module is never called.
    return getEpisodeInfoProvider(module, historyServiceProvider.get(), appUiServiceProvider.get(), appUiRepositoryProvider.get());
  }

  public static SharedCommonModule_GetEpisodeInfoProviderFactory create(SharedCommonModule module,
      Provider<HistoryService> historyServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRepository> appUiRepositoryProvider) {
    return new SharedCommonModule_GetEpisodeInfoProviderFactory(module, historyServiceProvider, appUiServiceProvider, appUiRepositoryProvider);
  }

  public static EpisodeInfoProvider getEpisodeInfoProvider(SharedCommonModule instance,
      HistoryService historyService, AppUiService appUiService,
      AppUiRepository appUiRepository) {
    // If the module returns a null EpisodeInfoProvider, checkNotNullFromProvides raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getEpisodeInfoProvider(historyService, appUiService, appUiRepository));
  }
}
