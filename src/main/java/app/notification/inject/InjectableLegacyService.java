/*
 * Lazily creates one Hilt ServiceComponentManager per service instance and, on the first onCreate,
 * casts its component to NotificationLegacyInjector to inject this NotificationLegacyService
 * subclass before Service.onCreate runs.
 */
package app.notification.inject;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;
import fi.melrivia.areena.notification.NotificationLegacyService;

/**
 * Component holder for the legacy notification service
 */
public abstract class InjectableLegacyService extends Service
		implements GeneratedComponentManager<Object> {
	public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final void onCreate() {
		// Injection runs before super.onCreate, so injected fields are already set when base
		// startup continues, and the flag prevents a second inject call.
		if (!injected) {
			injected = true;
			((NotificationLegacyInjector) generatedComponent()).inject((NotificationLegacyService) this);
		}
		super.onCreate();
	}

}
