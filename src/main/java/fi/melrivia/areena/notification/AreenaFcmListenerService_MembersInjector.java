/*
 * Fills the nine dependency fields of an existing AreenaFcmListenerService. The constructor, or
 * create, captures one Provider per field without calling it. injectMembers then calls get on each
 * provider and writes each result through a static inject method that assigns the field directly.
 * Those static methods are public, so one field can also be set on its own.
 */
package fi.melrivia.areena.notification;

import android.app.NotificationManager;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.pinpoint.PinpointWrapper;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.NotificationChannelManager;

import javax.inject.Provider;

public final class AreenaFcmListenerService_MembersInjector implements MembersInjector<AreenaFcmListenerService> {
  private final Provider<AppUiRepository> appUiRepositoryProvider;

  /**
   * Unlike its siblings, this name lacks the Provider suffix, but it still holds a Provider, here
   * of the attributes object.
   */
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<NotificationServiceHelper> notificationServiceHelperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  /**
   * Typed as the abstract login service, so whichever concrete service the graph binds is the one
   * injected.
   */
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<PinpointWrapper> pinPointWrapperProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public AreenaFcmListenerService_MembersInjector(
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<AbstractLoginService> loginServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider) {
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.notificationServiceHelperProvider = notificationServiceHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.pinPointWrapperProvider = pinPointWrapperProvider;
  }

  /**
   * Same as calling the constructor, but typed as MembersInjector for callers that only need the
   * interface.
   */
  public static MembersInjector<AreenaFcmListenerService> create(
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider) {
    return new AreenaFcmListenerService_MembersInjector(appUiRepositoryProvider,
        picassoAttributesProvider, notificationServiceHelperProvider, notificationManagerProvider,
        notificationChannelManagerProvider, loginServiceProvider, currentUserProvider, appUiServiceProvider, pinPointWrapperProvider);
  }

  /**
   * Resolves the providers at call time in field order; injecting the same instance twice replaces
   * every field with what the providers return then. If a provider throws, the fields before it
   * stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(AreenaFcmListenerService instance) {
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectPinPointWrapper(instance, pinPointWrapperProvider.get());

  }

  /**
   * Assigns the field directly, so that field must stay visible to this package; there is no null
   * check, and a null argument is stored as is.
   */
  public static void injectAppUiRepository(AreenaFcmListenerService instance,
      AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  public static void injectPicassoAttributesProvider(AreenaFcmListenerService instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectNotificationServiceHelper(AreenaFcmListenerService instance,
      NotificationServiceHelper notificationServiceHelper) {
    instance.notificationServiceHelper = notificationServiceHelper;
  }

  public static void injectNotificationManager(AreenaFcmListenerService instance,
      NotificationManager notificationManager) {
    // The same direct, unchecked assignment holds for each static inject method from here down.
    instance.notificationManager = notificationManager;
  }

  public static void injectNotificationChannelManager(AreenaFcmListenerService instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectLoginService(AreenaFcmListenerService instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectCurrentUser(AreenaFcmListenerService instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAppUiService(AreenaFcmListenerService instance,
      AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectPinPointWrapper(AreenaFcmListenerService instance,
      PinpointWrapper pinPointWrapper) {
    instance.pinPointWrapper = pinPointWrapper;
  }
}
