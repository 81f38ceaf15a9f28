/*
 * Fills the receiver's two service fields from Dagger providers: injectMembers asks each provider
 * once per call and passes the values to the static setters, which generated code can also call
 * one at a time.
 */
package fi.melrivia.areena.receiver;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.LocationsApiService;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

/**
 * Supplies ConnectivityReceiver with its LocationsApiService and ConfigurationManager when the
 * graph injects it through ActionReceiverEntryPoint.
 */
public final class ConnectivityReceiver_MembersInjector implements MembersInjector<ConnectivityReceiver> {
  private final Provider<LocationsApiService> locationsApiServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ConnectivityReceiver_MembersInjector(
      Provider<LocationsApiService> locationsApiServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.locationsApiServiceProvider = locationsApiServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<ConnectivityReceiver> create(
      Provider<LocationsApiService> locationsApiServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ConnectivityReceiver_MembersInjector(locationsApiServiceProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(ConnectivityReceiver instance) {
    // The location service is set before the configuration manager. Each injection fetches both
    // again, so a second injection overwrites the fields with whatever the providers return then.
    injectLocationsApiService(instance, locationsApiServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectLocationsApiService(ConnectivityReceiver instance,
      LocationsApiService locationsApiService) {
    // These are direct field writes from this package, so the receiver's fields must stay
    // non-private and visible here.
    instance.locationsApiService = locationsApiService;
  }

  public static void injectConfigurationManager(ConnectivityReceiver instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
