/*
 * Component contract through which Dagger injects members into AreenaFcmListenerService.
 */
package app.notification.inject;

import fi.melrivia.areena.notification.AreenaFcmListenerService;

public interface AreenaFcmInjector {
	void inject(AreenaFcmListenerService service);
}
