/*
 * Fills a CastController's dependency fields, among them a SharedPreferences and a Context, from
 * javax.inject providers. The providers are stored at construction. injectMembers calls get on
 * each one in field order and hands the result to a static inject method that writes the field
 * directly, which requires those fields to be visible from this package. The static inject methods
 * can also be called one at a time, without the providers.
 */
package fi.melrivia.areena.cast;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class CastController_MembersInjector implements MembersInjector<CastController> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  /**
   * Whatever SharedPreferences the binding supplies is stored; this class does not pick a file
   * name or mode.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Parameter order matches the field order and the order used by create.
   */
  public CastController_MembersInjector(
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<HistoryService> historyServiceProvider, Provider<RxBus> busProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppUiRepository> appUiRepositoryProvider, Provider<Context> appContextProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.busProvider = busProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<CastController> create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<HistoryService> historyServiceProvider, Provider<RxBus> busProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppUiRepository> appUiRepositoryProvider, Provider<Context> appContextProvider) {
    return new CastController_MembersInjector(picassoAttributesProvider, historyServiceProvider, busProvider, episodeInfoProvider, appUiServiceProvider, sharedPreferencesProvider, appUiRepositoryProvider, appContextProvider);
  }

  /**
   * Each provider's get runs at this point, once per injected instance, so calling this again
   * replaces every field with newly obtained values.
   */
  @Override
  public void injectMembers(CastController instance) {
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectHistoryService(instance, historyServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    // The Context is set last; if an earlier provider throws, it and the other remaining fields
    // stay unset.
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectPicassoAttributesProvider(CastController instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectHistoryService(CastController instance,
      HistoryService historyService) {
    instance.historyService = historyService;
  }

  /**
   * Assigns directly with no null check, so passing null simply clears the bus field.
   */
  public static void injectBus(CastController instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectEpisodeInfoProvider(CastController instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectAppUiService(CastController instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectSharedPreferences(CastController instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppUiRepository(CastController instance,
      AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  /**
   * Stores the given Context without wrapping or converting it.
   */
  public static void injectAppContext(CastController instance, Context appContext) {
    instance.appContext = appContext;
  }
}
