/*
 * Wires a NetworkBroadcastReceiver with a LocationsApiService and a ConfigurationManager. The two
 * providers are captured at construction and only consulted when injectMembers runs, so building
 * the injector does not yet obtain either dependency. Each value is assigned straight to a field
 * on the receiver through its own static setter.
 */
package fi.melrivia.areena.receiver;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.LocationsApiService;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

public final class NetworkBroadcastReceiver_MembersInjector implements MembersInjector<NetworkBroadcastReceiver> {
  private final Provider<LocationsApiService> locationsApiServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NetworkBroadcastReceiver_MembersInjector(
      Provider<LocationsApiService> locationsApiServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.locationsApiServiceProvider = locationsApiServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<NetworkBroadcastReceiver> create(
      Provider<LocationsApiService> locationsApiServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NetworkBroadcastReceiver_MembersInjector(locationsApiServiceProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(NetworkBroadcastReceiver instance) {
    // Order matters only on failure: the locations service is fetched and stored first, so an
    // exception from the configuration provider leaves the receiver with only locationsApiService
    // updated.
    injectLocationsApiService(instance, locationsApiServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectLocationsApiService(NetworkBroadcastReceiver instance,
      LocationsApiService locationsApiService) {
    instance.locationsApiService = locationsApiService;
  }

  public static void injectConfigurationManager(NetworkBroadcastReceiver instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
