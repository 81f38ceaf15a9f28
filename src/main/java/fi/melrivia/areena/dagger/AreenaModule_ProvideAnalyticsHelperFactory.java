/*
 * Adapts AreenaModule.provideAnalyticsHelper into a Dagger Factory for AnalyticsHelper. On each
 * get(), five dependencies are resolved eagerly from their providers. CurrentUser is instead
 * wrapped in a Lazy, so it is resolved only when the helper first asks for it. The static
 * provideAnalyticsHelper then invokes the module method and rejects a null result. The module
 * instance is fixed at construction and used for every call.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.analytics.IdProvider;
import fi.melrivia.areena.apiservices.service.ImpressionAnalyticsService;
import fi.melrivia.areena.feature.CookieConsentManager;
import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final AreenaModule module;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IAppInfo> appInfoProvider;

  private final Provider<CookieConsentManager> cookieConsentManagerProvider;

  private final Provider<ImpressionAnalyticsService> impressionAnalyticsServiceProvider;

  private final Provider<IdProvider> idProvider;

  public AreenaModule_ProvideAnalyticsHelperFactory(AreenaModule module,
      Provider<CurrentUser> currentUserProvider, Provider<Context> appContextProvider,
      Provider<IAppInfo> appInfoProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ImpressionAnalyticsService> impressionAnalyticsServiceProvider,
      Provider<IdProvider> idProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.appContextProvider = appContextProvider;
    this.appInfoProvider = appInfoProvider;
    this.cookieConsentManagerProvider = cookieConsentManagerProvider;
    this.impressionAnalyticsServiceProvider = impressionAnalyticsServiceProvider;
    this.idProvider = idProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // DoubleCheck.lazy wraps the provider, not a value: CurrentUser is fetched on the first
    // Lazy.get() and then cached in that Lazy, so building the helper never forces a CurrentUser
    // to be created. Each get() makes a new Lazy, so separate helpers do not share that cache.
    return provideAnalyticsHelper(module, DoubleCheck.lazy(currentUserProvider), appContextProvider.get(), appInfoProvider.get(), cookieConsentManagerProvider.get(), impressionAnalyticsServiceProvider.get(), idProvider.get());
  }

  public static AreenaModule_ProvideAnalyticsHelperFactory create(AreenaModule module,
      Provider<CurrentUser> currentUserProvider, Provider<Context> appContextProvider,
      Provider<IAppInfo> appInfoProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ImpressionAnalyticsService> impressionAnalyticsServiceProvider,
      Provider<IdProvider> idProvider) {
    return new AreenaModule_ProvideAnalyticsHelperFactory(module, currentUserProvider, appContextProvider, appInfoProvider, cookieConsentManagerProvider, impressionAnalyticsServiceProvider, idProvider);
  }

  public static AnalyticsHelper provideAnalyticsHelper(AreenaModule instance,
      Lazy<CurrentUser> currentUser, Context appContext, IAppInfo appInfo,
      CookieConsentManager cookieConsentManager,
      ImpressionAnalyticsService impressionAnalyticsService, IdProvider idProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this factory never receive a null AnalyticsHelper.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHelper(currentUser, appContext, appInfo, cookieConsentManager, impressionAnalyticsService, idProvider));
  }
}
