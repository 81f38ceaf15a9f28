/*
 * Supplies a PlayListCardViewHolder with its event bus, history service and current user once the
 * holder exists, using Dagger's MembersInjector. The providers are kept from construction.
 * injectMembers reads one value from each and writes it straight into the holder's field through
 * the static inject methods.
 */
package fi.melrivia.areena.appui.adapter.viewholder;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.user.CurrentUser;

import javax.inject.Provider;

public final class PlayListCardViewHolder_MembersInjector implements MembersInjector<PlayListCardViewHolder> {
  private final Provider<RxBus> busProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public PlayListCardViewHolder_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.busProvider = busProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<PlayListCardViewHolder> create(
      Provider<RxBus> busProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new PlayListCardViewHolder_MembersInjector(
        busProvider, historyServiceProvider, currentUserProvider);
  }

  /**
   * The order is bus, then history service, then current user. A provider that throws leaves the
   * later fields unset. Nothing is checked for null, so a null value is stored as is.
   */
  @Override
  public void injectMembers(PlayListCardViewHolder instance) {
    injectBus(instance, busProvider.get());
    injectHistoryService(instance, historyServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectBus(PlayListCardViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectHistoryService(PlayListCardViewHolder instance,
      HistoryService historyService) {
    instance.historyService = historyService;
  }

  /**
   * Assigns the field directly, so it must be visible from this package.
   */
  public static void injectCurrentUser(PlayListCardViewHolder instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
