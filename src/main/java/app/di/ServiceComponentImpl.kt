/*
 * Gives every service one shared way to be injected, and each call goes straight on to the
 * application component. The wrapper keeps only that reference, so each service gets its bindings
 * from the application graph. Its Builder ignores the service it is given and wraps the same
 * application component each time.
 */
package app.di

import android.app.Service
import app.notification.inject.AreenaFcmInjector
import app.notification.inject.NotificationJobInjector
import app.notification.inject.NotificationLegacyInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import fi.melrivia.areena.auto.AreenaMediaBrowserService
import fi.melrivia.areena.auto.MediaBrowserServiceInjector
import fi.melrivia.areena.notification.AreenaFcmListenerService
import fi.melrivia.areena.notification.NotificationJobService
import fi.melrivia.areena.notification.NotificationLegacyService
import fi.melrivia.areena.service.AreenaWidgetJobIntentService
import fi.melrivia.areena.service.AreenaWidgetJobServiceEntryPoint

/**
 * The service-level component the services' Hilt bases cast to their injector interfaces. The
 * application graph injects each service.
 */
class ServiceComponentImpl(val appComponent: AreenaComponent) : ServiceComponent, GeneratedComponent,
    MediaBrowserServiceInjector, AreenaFcmInjector, NotificationJobInjector, NotificationLegacyInjector,
    AreenaWidgetJobServiceEntryPoint {

    /**
     * The media browser injector names its method injectMediaBrowserService, while the other
     * injectors overload inject by the service type they take.
     */
    override fun injectMediaBrowserService(service: AreenaMediaBrowserService) = appComponent.inject(service)

    override fun inject(service: AreenaFcmListenerService) = appComponent.inject(service)

    override fun inject(service: NotificationJobService) = appComponent.inject(service)

    override fun inject(service: NotificationLegacyService) = appComponent.inject(service)

    override fun inject(service: AreenaWidgetJobIntentService) = appComponent.inject(service)

    /**
     * ServiceComponentManager asks the application component for this builder once per service.
     */
    class Builder(private val appComponent: AreenaComponent) : ServiceComponentBuilder {
        // The service is dropped, because the built component does not depend on it; returning
        // this lets the calls be chained.
        override fun service(service: Service): ServiceComponentBuilder = this

        // Each build makes a new wrapper, but the wrapper holds nothing except the shared
        // application component.
        override fun build(): ServiceComponent = ServiceComponentImpl(appComponent)
    }
}
