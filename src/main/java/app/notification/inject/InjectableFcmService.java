/*
 * Lazily creates one Hilt ServiceComponentManager per service instance and, on the first onCreate,
 * casts its component to AreenaFcmInjector to inject this AreenaFcmListenerService subclass before
 * FirebaseMessagingService's own onCreate runs.
 */
package app.notification.inject;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import fi.melrivia.areena.notification.AreenaFcmListenerService;

/**
 * Component holder for the FCM listener service
 */
public abstract class InjectableFcmService extends FirebaseMessagingService
		implements GeneratedComponentManager<Object> {
	public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager is set, and
		// the recheck under componentLock stops two threads from each building a separate manager.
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
		if (!injected) {
			injected = true;
			((AreenaFcmInjector) generatedComponent()).inject((AreenaFcmListenerService) this);
		}
		super.onCreate();
	}

}
