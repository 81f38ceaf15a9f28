/*
 * Fills the four injected fields of an AreenaApplication that the platform has already created,
 * since no constructor of it is called here. Each field has its own Provider. injectMembers asks
 * each provider for one instance and hands it to a matching static setter, which writes the field
 * directly. The static setters can also be called alone to set one field, for example in a test.
 */
package fi.melrivia.areena;

import dagger.MembersInjector;

import fi.melrivia.areena.pinpoint.PinpointWrapper;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.util.AndroidAutoConnectionChecker;
import fi.melrivia.areena.util.NotificationChannelManager;

import javax.inject.Provider;

/**
 * Sets the application's injected fields on the already created AreenaApplication.
 */
public final class AreenaApplication_MembersInjector implements MembersInjector<AreenaApplication> {
  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<PinpointWrapper> pinPointWrapperProvider;

  private final Provider<AndroidAutoConnectionChecker> androidAutoConnectionCheckerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  public AreenaApplication_MembersInjector(
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider,
      Provider<AndroidAutoConnectionChecker> androidAutoConnectionCheckerProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.pinPointWrapperProvider = pinPointWrapperProvider;
    this.androidAutoConnectionCheckerProvider = androidAutoConnectionCheckerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  /**
   * Same as the constructor; the providers are only stored, so no dependency is built until
   * injectMembers runs.
   */
  public static MembersInjector<AreenaApplication> create(
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider,
      Provider<AndroidAutoConnectionChecker> androidAutoConnectionCheckerProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    return new AreenaApplication_MembersInjector(notificationChannelManagerProvider,
        pinPointWrapperProvider, androidAutoConnectionCheckerProvider, playbackManagerProvider);
  }

  @Override
  public void injectMembers(AreenaApplication instance) {
    // Fields are set in this order, and each provider's get() is called once per injectMembers
    // call, so a scoped provider may hand back a shared instance while an unscoped one builds a
    // new object.
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectPinPointWrapper(instance, pinPointWrapperProvider.get());
    injectAndroidAutoConnectionChecker(instance, androidAutoConnectionCheckerProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
  }

  public static void injectNotificationChannelManager(AreenaApplication instance,
      NotificationChannelManager notificationChannelManager) {
    // The field is assigned directly, so it must not be private in AreenaApplication.
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectPinPointWrapper(AreenaApplication instance,
      PinpointWrapper pinPointWrapper) {
    instance.pinPointWrapper = pinPointWrapper;
  }

  public static void injectAndroidAutoConnectionChecker(AreenaApplication instance,
      AndroidAutoConnectionChecker androidAutoConnectionChecker) {
    instance.androidAutoConnectionChecker = androidAutoConnectionChecker;
  }

  public static void injectPlaybackManager(AreenaApplication instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }
}
