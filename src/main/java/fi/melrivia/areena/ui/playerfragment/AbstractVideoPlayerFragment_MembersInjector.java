/*
 * Fills the injectable fields of an AbstractVideoPlayerFragment from seven providers that are
 * stored at construction. injectMembers first passes the analytics helper, the bus and the login
 * service to AppUiFragment's injector, then assigns this class's own fields directly. Each get()
 * is a separate provider call, so the login service and the bus are each requested twice per
 * injection. The static inject methods each set one field on an existing instance without using a
 * provider.
 */
package fi.melrivia.areena.ui.playerfragment;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AbstractVideoPlayerFragment_MembersInjector implements MembersInjector<AbstractVideoPlayerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CastController> castControllerProvider;

  private final Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider;

  /**
   * A plain String provider; the value it yields is decided by whoever builds this injector.
   */
  private final Provider<String> akamaiViewerIdProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  public AbstractVideoPlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CastController> castControllerProvider,
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<String> akamaiViewerIdProvider,
      Provider<AppUiService> appUiServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.castControllerProvider = castControllerProvider;
    this.mediaHeartbeatConfigProvider = mediaHeartbeatConfigProvider;
    this.akamaiViewerIdProvider = akamaiViewerIdProvider;
    this.appUiServiceProvider = appUiServiceProvider;
  }

  /**
   * Works the same as the constructor, with the arguments in the same order and stored unchanged.
   */
  public static MembersInjector<AbstractVideoPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CastController> castControllerProvider,
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<String> akamaiViewerIdProvider,
      Provider<AppUiService> appUiServiceProvider) {
    return new AbstractVideoPlayerFragment_MembersInjector(
        analyticsHelperProvider,
        busProvider,
        loginServiceProvider,
        castControllerProvider,
        mediaHeartbeatConfigProvider,
        akamaiViewerIdProvider,
        appUiServiceProvider);
  }

  @Override
  public void injectMembers(AbstractVideoPlayerFragment instance) {
    // AppUiFragment's injector sets these values before this class's own fields are assigned; the
    // otto Bus from busProvider also goes to that injector's bus setter.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(
        instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(
        instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(
        instance, loginServiceProvider.get());
    // This is a second get() call, so whether this loginService is the same object as the one
    // passed above depends on the provider's scope, not on this code.
    instance.loginService = loginServiceProvider.get();
    instance.castController = castControllerProvider.get();
    instance.mediaHeartbeatConfig = mediaHeartbeatConfigProvider.get();
    // Again a fresh busProvider.get(), separate from the one passed to the superclass injector.
    instance.bus = busProvider.get();
    instance.akamaiViewerId = akamaiViewerIdProvider.get();
    instance.appUiService = appUiServiceProvider.get();
  }

  /**
   * Each static setter writes one non-private field directly, so it must be called from this
   * package with an already-built value.
   */
  public static void injectLoginService(
      AbstractVideoPlayerFragment instance, AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectCastController(
      AbstractVideoPlayerFragment instance, CastController castController) {
    instance.castController = castController;
  }

  public static void injectMediaHeartbeatConfig(
      AbstractVideoPlayerFragment instance, MediaHeartbeatConfig mediaHeartbeatConfig) {
    instance.mediaHeartbeatConfig = mediaHeartbeatConfig;
  }

  public static void injectBus(AbstractVideoPlayerFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAkamaiViewerId(
      AbstractVideoPlayerFragment instance, String akamaiViewerId) {
    instance.akamaiViewerId = akamaiViewerId;
  }

  public static void injectAppUiService(
      AbstractVideoPlayerFragment instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }
}
