/*
 * Adapts AreenaModule.provideHistoryService into a Dagger Factory for HistoryService. On each
 * get(), the five dependencies (RxBus, AreenaApiService, UserUpdateStates, CurrentUser and
 * AreenaDatabase) are resolved eagerly, in that order. They are passed with the stored module to
 * the static provideHistoryService, which calls the module method and rejects a null result with
 * NullPointerException. Nothing is cached in this class, so repeated get() calls repeat both the
 * provider lookups and the module call.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.AreenaDatabase;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;

import javax.inject.Provider;

public final class AreenaModule_ProvideHistoryServiceFactory implements Factory<HistoryService> {
  private final AreenaModule module;

  private final Provider<RxBus> busProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<AreenaDatabase> areenaDatabaseProvider;

  public AreenaModule_ProvideHistoryServiceFactory(AreenaModule module,
      Provider<RxBus> busProvider, Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AreenaDatabase> areenaDatabaseProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.currentUserProvider = currentUserProvider;
    this.areenaDatabaseProvider = areenaDatabaseProvider;
  }

  @Override
  public HistoryService get() {
    // CurrentUser is fetched directly here rather than through a Lazy, so it is created before
    // HistoryService is built, and any failure in its provider stops the build.
    return provideHistoryService(module, busProvider.get(), areenaApiServiceProvider.get(), userUpdateStatesProvider.get(), currentUserProvider.get(), areenaDatabaseProvider.get());
  }

  public static AreenaModule_ProvideHistoryServiceFactory create(AreenaModule module,
      Provider<RxBus> busProvider, Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AreenaDatabase> areenaDatabaseProvider) {
    return new AreenaModule_ProvideHistoryServiceFactory(module, busProvider, areenaApiServiceProvider, userUpdateStatesProvider, currentUserProvider, areenaDatabaseProvider);
  }

  /**
   * Callable without providers when all five dependencies are already resolved. Beyond the module
   * call itself, it adds only the null check on the result.
   */
  public static HistoryService provideHistoryService(AreenaModule instance, RxBus bus,
      AreenaApiService areenaApiService, UserUpdateStates userUpdateStates,
      CurrentUser currentUser, AreenaDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryService(bus, areenaApiService, userUpdateStates, currentUser, database));
  }
}
