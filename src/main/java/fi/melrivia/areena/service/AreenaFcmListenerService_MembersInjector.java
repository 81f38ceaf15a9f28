/*
 * Assigns six dependencies to an AreenaFcmListenerService that already exists: an app UI Retrofit
 * adapter, a Picasso attributes provider, the notification helper, the Android
 * NotificationManager, a notification channel manager and the login service. The Provider objects
 * are only stored when this injector is built. injectMembers draws one value from each and routes
 * it through the matching static setter, in the same order as the constructor parameters. Each
 * setter is a plain field assignment on the service.
 */
package fi.melrivia.areena.service;

import android.app.NotificationManager;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.util.NotificationChannelManager;

import javax.inject.Provider;

public final class AreenaFcmListenerService_MembersInjector implements MembersInjector<AreenaFcmListenerService> {
  private final Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<NotificationServiceHelper> notificationServiceHelperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * All six parameters have different types, so passing them in the wrong order fails to compile
   * instead of filling the wrong field.
   */
  public AreenaFcmListenerService_MembersInjector(
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    this.appUiRetrofitAdapterProvider = appUiRetrofitAdapterProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.notificationServiceHelperProvider = notificationServiceHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<AreenaFcmListenerService> create(
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    // Takes the same arguments in the same order as the constructor and returns the injector
    // behind the MembersInjector interface.
    return new AreenaFcmListenerService_MembersInjector(appUiRetrofitAdapterProvider, picassoAttributesProvider, notificationServiceHelperProvider, notificationManagerProvider, notificationChannelManagerProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(AreenaFcmListenerService instance) {
    // Values are fetched and assigned one at a time. If a provider's get() throws partway, the
    // fields set before it stay set and the later ones keep their old values.
    injectAppUiRetrofitAdapter(instance, appUiRetrofitAdapterProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    // The login service is set last, so it is still unset while the other five providers are being
    // resolved.
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectAppUiRetrofitAdapter(AreenaFcmListenerService instance,
      AppUiRetrofitAdapter appUiRetrofitAdapter) {
    // Each static setter can be called alone to fill a single field, for example by code that
    // builds the service itself, and needs no injector instance.
    instance.appUiRetrofitAdapter = appUiRetrofitAdapter;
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
    // No null check is made here, so a null from the provider is stored as it is.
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
}
