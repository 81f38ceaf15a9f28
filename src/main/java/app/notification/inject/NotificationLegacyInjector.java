/*
 * Component contract through which Dagger injects members into NotificationLegacyService.
 */
package app.notification.inject;

import fi.melrivia.areena.notification.NotificationLegacyService;

public interface NotificationLegacyInjector {
	void inject(NotificationLegacyService service);
}
