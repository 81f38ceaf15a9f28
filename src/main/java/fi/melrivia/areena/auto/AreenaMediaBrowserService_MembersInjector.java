/*
 * Fills the dependency fields of an AreenaMediaBrowserService from javax.inject providers. The
 * constructor or create stores one Provider per dependency. injectMembers then calls get on each
 * provider in a fixed order and passes the result to a static inject method that assigns the
 * matching field directly. Because these methods write the service's fields from another class,
 * those fields cannot be private. The static inject methods also work on their own, to set or
 * replace a single field without going through the providers.
 */
package fi.melrivia.areena.auto;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.config.ConfigurationLoader;
import fi.melrivia.areena.feature.CookieConsentManager;
import fi.melrivia.areena.playerparams.PlayerParamsController;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ConfigurationManager;
import fi.melrivia.areena.util.SearchHelper;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can fill any number of service instances.
 */
public final class AreenaMediaBrowserService_MembersInjector implements MembersInjector<AreenaMediaBrowserService> {
  /**
   * The provider fields are final and are read only in injectMembers; get is called at injection
   * time, not at construction, so a value is obtained for each injected instance.
   */
  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<SearchHelper> searchHelperProvider;

  private final Provider<PlayerParamsController> playerParamsControllerProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<CookieConsentManager> cookieConsentManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ConfigurationLoader> configurationLoaderProvider;

  /**
   * Takes providers rather than instances, so no dependency is obtained until injectMembers runs;
   * no argument is checked for null, so a null provider only fails when injectMembers calls get on
   * it.
   */
  public AreenaMediaBrowserService_MembersInjector(
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<SearchHelper> searchHelperProvider,
      Provider<PlayerParamsController> playerParamsControllerProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider) {
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.searchHelperProvider = searchHelperProvider;
    this.playerParamsControllerProvider = playerParamsControllerProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.cookieConsentManagerProvider = cookieConsentManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned as the
   * MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<AreenaMediaBrowserService> create(
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<SearchHelper> searchHelperProvider,
      Provider<PlayerParamsController> playerParamsControllerProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConfigurationLoader> configurationLoaderProvider) {
    return new AreenaMediaBrowserService_MembersInjector(areenaApiServiceProvider, searchHelperProvider, playerParamsControllerProvider, appUiServiceProvider, loginServiceProvider, currentUserProvider, episodeInfoProvider, analyticsHelperProvider, picassoAttributesProvider, cookieConsentManagerProvider, configurationManagerProvider, configurationLoaderProvider);
  }

  /**
   * Each call fetches a value from every provider, so injecting the same instance twice reassigns
   * every field; whether those values are new objects or shared ones depends on the bindings
   * behind the providers.
   */
  @Override
  public void injectMembers(AreenaMediaBrowserService instance) {
    // Fields are set in declaration order, and an exception from any provider leaves the fields
    // after it unset.
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    injectSearchHelper(instance, searchHelperProvider.get());
    injectPlayerParamsController(instance, playerParamsControllerProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectCookieConsentManager(instance, cookieConsentManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectConfigurationLoader(instance, configurationLoaderProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null clears the field.
   */
  public static void injectAreenaApiService(AreenaMediaBrowserService instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  public static void injectSearchHelper(AreenaMediaBrowserService instance,
      SearchHelper searchHelper) {
    instance.searchHelper = searchHelper;
  }

  public static void injectPlayerParamsController(AreenaMediaBrowserService instance,
      PlayerParamsController playerParamsController) {
    instance.playerParamsController = playerParamsController;
  }

  public static void injectAppUiService(AreenaMediaBrowserService instance,
      AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  /**
   * The parameter type is AbstractLoginService, so any subclass supplied by the provider is stored
   * as is.
   */
  public static void injectLoginService(AreenaMediaBrowserService instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectCurrentUser(AreenaMediaBrowserService instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  /**
   * The constructor argument of the same name is a Provider of EpisodeInfoProvider, while this
   * parameter is the EpisodeInfoProvider value it yields.
   */
  public static void injectEpisodeInfoProvider(AreenaMediaBrowserService instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectAnalyticsHelper(AreenaMediaBrowserService instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectPicassoAttributesProvider(AreenaMediaBrowserService instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectCookieConsentManager(AreenaMediaBrowserService instance,
      CookieConsentManager cookieConsentManager) {
    instance.cookieConsentManager = cookieConsentManager;
  }

  public static void injectConfigurationManager(AreenaMediaBrowserService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Called last in injectMembers, after the other fields it handles have been assigned.
   */
  public static void injectConfigurationLoader(AreenaMediaBrowserService instance,
      ConfigurationLoader configurationLoader) {
    instance.configurationLoader = configurationLoader;
  }

  /**
   * The favourites and login state the car browse tree follows; set by the component next to the
   * other members.
   */
  public static void injectUserUpdateStates(AreenaMediaBrowserService instance,
      UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }
}
