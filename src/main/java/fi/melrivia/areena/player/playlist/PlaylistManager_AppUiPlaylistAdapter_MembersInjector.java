/*
 * Dagger members injector for PlaylistManager.AppUiPlaylistAdapter that sets the two fields
 * handled by AbsAppUiListAdapter_MembersInjector, an RxBus and an AnalyticsHelper. Each
 * injectMembers call reads both providers once and delegates to that injector's static methods,
 * the bus first and then the analytics helper.
 */
package fi.melrivia.areena.player.playlist;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class PlaylistManager_AppUiPlaylistAdapter_MembersInjector implements MembersInjector<PlaylistManager.AppUiPlaylistAdapter> {
  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PlaylistManager_AppUiPlaylistAdapter_MembersInjector(Provider<RxBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * create only wraps the providers; no value is requested from them until injectMembers runs.
   */
  public static MembersInjector<PlaylistManager.AppUiPlaylistAdapter> create(Provider<RxBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PlaylistManager_AppUiPlaylistAdapter_MembersInjector(busProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(PlaylistManager.AppUiPlaylistAdapter instance) {
    AbsAppUiListAdapter_MembersInjector.injectBus(instance, busProvider.get());
    AbsAppUiListAdapter_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }
}
