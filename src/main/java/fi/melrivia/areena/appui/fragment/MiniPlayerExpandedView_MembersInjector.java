/*
 * Sets the eight injected fields of a MiniPlayerExpandedView. The constructor, or the create
 * factory, only keeps the providers, so no value is fetched until injectMembers runs.
 * injectMembers calls each provider once and passes the result to a matching public static setter
 * that assigns the field directly. Unlike the fragment injectors in this package, it delegates
 * nothing to AppUiFragment_MembersInjector, so this class writes every field itself.
 */
package fi.melrivia.areena.appui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.playerparams.PlayerParamsController;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class MiniPlayerExpandedView_MembersInjector implements MembersInjector<MiniPlayerExpandedView> {
  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  /**
   * This field is typed as Otto's Bus rather than the RxBus given to NonPlayerFragment and
   * LoadingSpinnerFragment. A change to the RxBus binding therefore does not reach this field.
   */
  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<CastController> castControllerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PlayerParamsController> playerParamsControllerProvider;

  /**
   * Stores the providers without calling get(), so building the injector creates none of the
   * dependencies. A null provider would only fail later, inside injectMembers.
   */
  public MiniPlayerExpandedView_MembersInjector(Provider<AppUiService> appUiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider, Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider, Provider<CastController> castControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PlayerParamsController> playerParamsControllerProvider) {
    this.appUiServiceProvider = appUiServiceProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.castControllerProvider = castControllerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.playerParamsControllerProvider = playerParamsControllerProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface. It passes the
   * arguments through in the same order as the constructor.
   */
  public static MembersInjector<MiniPlayerExpandedView> create(
      Provider<AppUiService> appUiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider, Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider, Provider<CastController> castControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PlayerParamsController> playerParamsControllerProvider) {
    return new MiniPlayerExpandedView_MembersInjector(appUiServiceProvider, picassoAttributesProvider, busProvider, loginServiceProvider, shareServiceProvider, castControllerProvider, analyticsHelperProvider, playerParamsControllerProvider);
  }

  /**
   * Runs the eight setters in field-declaration order, calling each provider's get() once per
   * call. Injecting the same view twice replaces every field with whatever the providers return at
   * that moment.
   */
  @Override
  public void injectMembers(MiniPlayerExpandedView instance) {
    injectAppUiService(instance, appUiServiceProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectBus(instance, busProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPlayerParamsController(instance, playerParamsControllerProvider.get());
  }

  /**
   * The setters are public and static, so code holding a view and a value can set one field
   * without building an injector. The fragment injectors here reuse
   * AppUiFragment_MembersInjector's setters the same way.
   */
  public static void injectAppUiService(MiniPlayerExpandedView instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectPicassoAttributesProvider(MiniPlayerExpandedView instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectBus(MiniPlayerExpandedView instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectLoginService(MiniPlayerExpandedView instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectShareService(MiniPlayerExpandedView instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectCastController(MiniPlayerExpandedView instance,
      CastController castController) {
    instance.castController = castController;
  }

  public static void injectAnalyticsHelper(MiniPlayerExpandedView instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectPlayerParamsController(MiniPlayerExpandedView instance,
      PlayerParamsController playerParamsController) {
    instance.playerParamsController = playerParamsController;
  }
}
