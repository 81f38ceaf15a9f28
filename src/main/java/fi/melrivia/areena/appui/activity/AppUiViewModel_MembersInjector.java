/*
 * Fills four fields of an AppUiViewModel through Dagger's MembersInjector contract. The
 * constructor stores the providers, and injectMembers reads each one once and passes its value to
 * a static writer that assigns the matching field. Because the fields are assigned directly, the
 * target fields must be visible from this package.
 */
package fi.melrivia.areena.appui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.feature.CookieConsentManager;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppUiViewModel_MembersInjector implements MembersInjector<AppUiViewModel> {
  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<CookieConsentManager> cookieConsentManagerProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  // Only stores the providers; no get() happens until injectMembers runs.
  public AppUiViewModel_MembersInjector(Provider<AbstractCastController> castControllerProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.castControllerProvider = castControllerProvider;
    this.cookieConsentManagerProvider = cookieConsentManagerProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AppUiViewModel> create(
      Provider<AbstractCastController> castControllerProvider,
      Provider<CookieConsentManager> cookieConsentManagerProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AppUiViewModel_MembersInjector(castControllerProvider, cookieConsentManagerProvider, contextualServiceProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AppUiViewModel instance) {
    injectCastController(instance, castControllerProvider.get());
    injectCookieConsentManager(instance, cookieConsentManagerProvider.get());
    injectContextualService(instance, contextualServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Each writer is public and static, so a single field can be set directly without building the
  // injector; none of them checks for null.
  public static void injectCastController(AppUiViewModel instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  public static void injectCookieConsentManager(AppUiViewModel instance,
      CookieConsentManager cookieConsentManager) {
    instance.cookieConsentManager = cookieConsentManager;
  }

  public static void injectContextualService(AppUiViewModel instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  // The activity injector writes AnalyticsHelper through the base-activity injector, but here the
  // view model has a writer of its own for it.
  public static void injectAnalyticsHelper(AppUiViewModel instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
