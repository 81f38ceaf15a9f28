/*
 * Sets the clientName field on an existing UserAgentInterceptor after construction, resolving the
 * string from a provider when injection happens rather than passing it through a constructor.
 */
package fi.melrivia.areena.apiservices.interceptor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserAgentInterceptor_MembersInjector
    implements MembersInjector<UserAgentInterceptor> {
  private final Provider<String> clientNameProvider;

  public UserAgentInterceptor_MembersInjector(Provider<String> clientNameProvider) {
    this.clientNameProvider = clientNameProvider;
  }

  public static MembersInjector<UserAgentInterceptor> create(Provider<String> clientNameProvider) {
    return new UserAgentInterceptor_MembersInjector(clientNameProvider);
  }

  @Override
  public void injectMembers(UserAgentInterceptor instance) {
    injectClientName(instance, clientNameProvider.get());
  }

  /**
   * The qualifier ties this value to the "client"-named String binding. The write goes straight to
   * the field, so clientName must stay visible to this package.
   */
  @Named("client")
  public static void injectClientName(UserAgentInterceptor instance, String clientName) {
    instance.clientName = clientName;
  }
}
