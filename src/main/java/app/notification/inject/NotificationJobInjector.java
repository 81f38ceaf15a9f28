/*
 * Component contract through which Dagger injects members into NotificationJobService.
 */
package app.notification.inject;

import fi.melrivia.areena.notification.NotificationJobService;

public interface NotificationJobInjector {
	void inject(NotificationJobService service);
}
