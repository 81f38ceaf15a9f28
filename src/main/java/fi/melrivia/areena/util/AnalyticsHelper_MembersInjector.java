/*
 * Dagger member injector that fills an AnalyticsHelper's loginService, appContext and appInfo
 * fields from the providers it was built with. injectMembers calls the static inject methods in a
 * fixed order: login service, app context, app info. The login service is wrapped lazily, while
 * the context and app info are fetched from their providers at injection time.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.service.AbstractLoginService;

import javax.inject.Provider;

public final class AnalyticsHelper_MembersInjector implements MembersInjector<AnalyticsHelper> {
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IAppInfo> appInfoProvider;

  public AnalyticsHelper_MembersInjector(Provider<AbstractLoginService> loginServiceProvider,
      Provider<Context> appContextProvider, Provider<IAppInfo> appInfoProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.appContextProvider = appContextProvider;
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<AnalyticsHelper> create(
      Provider<AbstractLoginService> loginServiceProvider, Provider<Context> appContextProvider,
      Provider<IAppInfo> appInfoProvider) {
    return new AnalyticsHelper_MembersInjector(loginServiceProvider, appContextProvider, appInfoProvider);
  }

  @Override
  public void injectMembers(AnalyticsHelper instance) {
    // DoubleCheck.lazy does not call the provider until the first get(), then caches that value so
    // later get() calls return the same instance.
    injectLoginService(instance, DoubleCheck.lazy(loginServiceProvider));
    injectAppContext(instance, appContextProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fields must be visible to this class
   * in the same package.
   */
  public static void injectLoginService(AnalyticsHelper instance,
      Lazy<AbstractLoginService> loginService) {
    instance.loginService = loginService;
  }

  public static void injectAppContext(AnalyticsHelper instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAppInfo(AnalyticsHelper instance, IAppInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
