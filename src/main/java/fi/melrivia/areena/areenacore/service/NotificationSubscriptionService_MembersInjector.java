/*
 * Injects an Otto event Bus and an AppUiService into the fields of a
 * NotificationSubscriptionService. injectMembers reads each provider once and assigns the bus
 * first, then the service. The static injectBus and injectAppUiService each set one field from a
 * value the caller already holds.
 */
package fi.melrivia.areena.areenacore.service;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;

import javax.inject.Provider;

public final class NotificationSubscriptionService_MembersInjector implements MembersInjector<NotificationSubscriptionService> {
    private final Provider<Bus> busProvider;

    private final Provider<AppUiService> appUiServiceProvider;

    public NotificationSubscriptionService_MembersInjector(Provider<Bus> busProvider, Provider<AppUiService> appUiServiceProvider) {
        this.busProvider = busProvider;
        this.appUiServiceProvider = appUiServiceProvider;
    }

    public static MembersInjector<NotificationSubscriptionService> create(Provider<Bus> busProvider, Provider<AppUiService> appUiServiceProvider) {
        return new NotificationSubscriptionService_MembersInjector(busProvider, appUiServiceProvider);
    }

    @Override
    public void injectMembers(NotificationSubscriptionService instance) {
        // This line only assigns the bus; registering the service on it is not done in this
        // injector.
        instance.bus = busProvider.get();
        instance.appUiService = appUiServiceProvider.get();
    }

    public static void injectBus(NotificationSubscriptionService instance, Bus bus) {
        instance.bus = bus;
    }

    public static void injectAppUiService(NotificationSubscriptionService instance,
            AppUiService appUiService) {
        instance.appUiService = appUiService;
    }
}
