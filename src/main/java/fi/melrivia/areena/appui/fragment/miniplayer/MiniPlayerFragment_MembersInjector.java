/*
 * Injects twelve dependencies into a MiniPlayerFragment through Dagger's MembersInjector. The
 * constructor, or create, stores one Provider per field, and injectMembers calls get() on each
 * provider and assigns the result. The first five (analytics, bus, login service, current user and
 * user update states) go through AppUiFragment_MembersInjector's static setters. The other seven
 * use this class's own static setters, which assign the fragment's non-private fields directly.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.SongProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class MiniPlayerFragment_MembersInjector implements MembersInjector<MiniPlayerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * General bus, written through AppUiFragment_MembersInjector. It is separate from
   * miniplayerBusProvider even though both yield an RxBus.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<SongProvider> songProvider;

  /**
   * Second RxBus source, stored in the fragment's miniplayerBus field. Which bus instance each of
   * the two providers yields depends on the bindings behind them.
   */
  private final Provider<RxBus> miniplayerBusProvider;

  /**
   * Typed as the abstract controller, so the fragment receives whichever subclass the binding
   * supplies.
   */
  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * Parameters are positional and must match create and injectMembers. busProvider and
   * miniplayerBusProvider share a type, so swapping them still compiles but feeds each field the
   * other bus.
   */
  public MiniPlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider, Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<SongProvider> songProvider,
      Provider<RxBus> miniplayerBusProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.songProvider = songProvider;
    this.miniplayerBusProvider = miniplayerBusProvider;
    this.castControllerProvider = castControllerProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  /**
   * Static counterpart of the constructor that adds nothing: it forwards all twelve providers in
   * the same order.
   */
  public static MembersInjector<MiniPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider, Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<SongProvider> songProvider,
      Provider<RxBus> miniplayerBusProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    return new MiniPlayerFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider, appUiServiceProvider, episodeInfoProvider, songProvider, miniplayerBusProvider, castControllerProvider, picassoAttributesProvider, playbackManagerProvider);
  }

  @Override
  public void injectMembers(MiniPlayerFragment instance) {
    // Fields handled by AppUiFragment_MembersInjector are set first, then the fragment's own
    // fields. Each get() runs once per injection, in the order listed, and if one throws, the
    // fields after it stay unassigned.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectSongProvider(instance, songProvider.get());
    // Uses miniplayerBusProvider, not busProvider, so this field can hold a different bus from the
    // one set above.
    injectMiniplayerBus(instance, miniplayerBusProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
  }

  /**
   * Each static setter assigns its value as given, null included, and needs no injector instance.
   */
  public static void injectAppUiService(MiniPlayerFragment instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectEpisodeInfoProvider(MiniPlayerFragment instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectSongProvider(MiniPlayerFragment instance, SongProvider songProvider) {
    instance.songProvider = songProvider;
  }

  public static void injectMiniplayerBus(MiniPlayerFragment instance, RxBus miniplayerBus) {
    instance.miniplayerBus = miniplayerBus;
  }

  public static void injectCastController(MiniPlayerFragment instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  public static void injectPicassoAttributesProvider(MiniPlayerFragment instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  /**
   * Last setter called by injectMembers, so the playback manager is assigned after every other
   * field.
   */
  public static void injectPlaybackManager(MiniPlayerFragment instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }
}
