/*
 * Lazily creates one Hilt ServiceComponentManager per job service instance and, on the first
 * onCreate, casts its component to NotificationJobInjector to inject this NotificationJobService
 * subclass before JobService.onCreate runs.
 */
package app.notification.inject;

import android.app.job.JobService;

import dagger.hilt.internal.GeneratedComponentManager;
import fi.melrivia.areena.notification.NotificationJobService;

/**
 * Component holder for the notification job service
 */
public abstract class InjectableJobService extends JobService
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
		// The injected flag limits injection to one call, and a subclass that is not a
		// NotificationJobService would fail the cast below with ClassCastException.
		if (!injected) {
			injected = true;
			((NotificationJobInjector) generatedComponent()).inject((NotificationJobService) this);
		}
		super.onCreate();
	}

}
