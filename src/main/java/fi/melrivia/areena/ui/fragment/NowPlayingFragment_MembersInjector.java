/*
 * Dagger members injector for NowPlayingFragment. The constructor stores four providers.
 * injectMembers first sets the three base-class fields through the AppUiFragment injector's static
 * setters, then sets the fragment's own songProvider field. Because injectSongProvider is public
 * and static, it can set that one field without an injector instance.
 */
package fi.melrivia.areena.ui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.provider.SongProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class NowPlayingFragment_MembersInjector implements MembersInjector<NowPlayingFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<SongProvider> songProvider;

  public NowPlayingFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<SongProvider> songProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.songProvider = songProvider;
  }

  public static MembersInjector<NowPlayingFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider, Provider<SongProvider> songProvider) {
    return new NowPlayingFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, songProvider);
  }

  @Override
  public void injectMembers(NowPlayingFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    // The song provider is assigned last. If its get() fails, the three inherited fields are
    // already set.
    injectSongProvider(instance, songProvider.get());
  }

  /**
   * Writes the field directly, so songProvider must be visible to this package in
   * NowPlayingFragment.
   */
  public static void injectSongProvider(NowPlayingFragment instance, SongProvider songProvider) {
    instance.songProvider = songProvider;
  }
}
