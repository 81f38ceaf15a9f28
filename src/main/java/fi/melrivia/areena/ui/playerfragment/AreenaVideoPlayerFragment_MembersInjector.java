/*
 * Fills the dependency fields of an AreenaVideoPlayerFragment under Dagger's MembersInjector
 * contract. The constructor or create only stores eight providers. injectMembers later calls get()
 * on each provider in a fixed order. It hands the first five values (analytics helper, bus, login
 * service, current user, user update states) to AppUiFragment_MembersInjector's static injectors,
 * and writes the last three into the fragment through this class's own static setters. Only the
 * providers are kept, so one injector can fill any number of fragment instances.
 */
package fi.melrivia.areena.ui.playerfragment;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.player.MediaTrackManager;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaVideoPlayerFragment_MembersInjector implements MembersInjector<AreenaVideoPlayerFragment> {
  /**
   * Each field holds a Provider rather than its value, so every injectMembers call resolves the
   * dependency again through get(). Whether that gives a shared or a fresh object depends on the
   * provider passed in.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<MediaTrackManager> mediaTrackManagerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<MediaApiService> mediaApiServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * services.
   */
  public AreenaVideoPlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<MediaTrackManager> mediaTrackManagerProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<MediaApiService> mediaApiServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.mediaTrackManagerProvider = mediaTrackManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.mediaApiServiceProvider = mediaApiServiceProvider;
  }

  /**
   * Equivalent to the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<AreenaVideoPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<MediaTrackManager> mediaTrackManagerProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<MediaApiService> mediaApiServiceProvider) {
    return new AreenaVideoPlayerFragment_MembersInjector(
        analyticsHelperProvider,
        busProvider,
        loginServiceProvider,
        currentUserProvider,
        userUpdateStatesProvider,
        mediaTrackManagerProvider,
        playbackManagerProvider,
        mediaApiServiceProvider);
  }

  /**
   * If any get() throws, the later steps never run. For example, a failure from the login service
   * provider at step three leaves the current user, the user update states and all three player
   * fields unset. No value is checked, so a null from a provider is stored as null.
   */
  @Override
  public void injectMembers(AreenaVideoPlayerFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // These three fields are assigned directly by the setters below from another class in the same
    // package, so the fragment cannot declare them private.
    injectMediaTrackManager(instance, mediaTrackManagerProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectMediaApiService(instance, mediaApiServiceProvider.get());
  }

  /**
   * A null instance throws NullPointerException here, while a null manager is simply stored. This
   * setter can be called alone to set one field without resolving any other provider.
   */
  public static void injectMediaTrackManager(
      AreenaVideoPlayerFragment instance, MediaTrackManager mediaTrackManager) {
    instance.mediaTrackManager = mediaTrackManager;
  }

  /**
   * Same rules as the media track setter: no checks, and the field is overwritten on every call.
   */
  public static void injectPlaybackManager(
      AreenaVideoPlayerFragment instance, PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  /**
   * Called last in injectMembers, so this field is set only if all seven earlier provider calls
   * succeeded.
   */
  public static void injectMediaApiService(
      AreenaVideoPlayerFragment instance, MediaApiService mediaApiService) {
    instance.mediaApiService = mediaApiService;
  }
}
