/*
 * Fills six fields of an existing ContentLoader through Dagger's MembersInjector contract. The
 * constructor stores the providers but does not read them. injectMembers calls get() on each
 * provider once, in a fixed order, and passes each value to a public static writer that assigns
 * the matching field. The writers can also be called on their own to set a single field.
 */
package fi.melrivia.areena.appui;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentLoader_MembersInjector implements MembersInjector<ContentLoader> {
  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<RxBus> busProvider;

  // Only stores the providers, so building the injector never calls a provider; no dependency is
  // resolved until injectMembers runs.
  public ContentLoader_MembersInjector(Provider<HistoryService> historyServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<AreenaApiService> areenaApiServiceProvider, Provider<RxBus> busProvider) {
    this.historyServiceProvider = historyServiceProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.busProvider = busProvider;
  }

  // Static entry point equivalent to the constructor; the arguments are passed through in the same
  // order.
  public static MembersInjector<ContentLoader> create(
      Provider<HistoryService> historyServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<AreenaApiService> areenaApiServiceProvider, Provider<RxBus> busProvider) {
    return new ContentLoader_MembersInjector(historyServiceProvider, userUpdateStatesProvider, analyticsHelperProvider, appUiRepositoryProvider, areenaApiServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(ContentLoader instance) {
    injectHistoryService(instance, historyServiceProvider.get());
    injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  // Writes straight to the field, so historyService and the other target fields in ContentLoader
  // cannot be private; this class reaches them because both classes are in the same package.
  public static void injectHistoryService(ContentLoader instance, HistoryService historyService) {
    instance.historyService = historyService;
  }

  public static void injectUserUpdateStates(ContentLoader instance,
      UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }

  public static void injectAnalyticsHelper(ContentLoader instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAppUiRepository(ContentLoader instance,
      AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  public static void injectAreenaApiService(ContentLoader instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  public static void injectBus(ContentLoader instance, RxBus bus) {
    instance.bus = bus;
  }
}
