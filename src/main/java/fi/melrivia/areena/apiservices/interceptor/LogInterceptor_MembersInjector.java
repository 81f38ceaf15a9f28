/*
 * Fills LogInterceptor's abstractLoginService field. injectMembers takes one AbstractLoginService
 * from the provider given at creation and hands it to the static injectAbstractLoginService, which
 * writes the field directly.
 */
package fi.melrivia.areena.apiservices.interceptor;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;

import javax.inject.Provider;

public final class LogInterceptor_MembersInjector implements MembersInjector<LogInterceptor> {
  private final Provider<AbstractLoginService> abstractLoginServiceProvider;

  public LogInterceptor_MembersInjector(
      Provider<AbstractLoginService> abstractLoginServiceProvider) {
    this.abstractLoginServiceProvider = abstractLoginServiceProvider;
  }

  public static MembersInjector<LogInterceptor> create(
      Provider<AbstractLoginService> abstractLoginServiceProvider) {
    return new LogInterceptor_MembersInjector(abstractLoginServiceProvider);
  }

  @Override
  public void injectMembers(LogInterceptor instance) {
    // The provider is queried on every injection, so two interceptors share a login service object
    // only if the provider itself returns a shared one.
    injectAbstractLoginService(instance, abstractLoginServiceProvider.get());
  }

  public static void injectAbstractLoginService(LogInterceptor instance,
      AbstractLoginService abstractLoginService) {
    instance.abstractLoginService = abstractLoginService;
  }
}
