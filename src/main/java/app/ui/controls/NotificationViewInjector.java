package app.ui.controls;

import fi.melrivia.areena.ui.view.AppUiNotificationView;

/**
 * Injection method that the view component exposes for AppUiNotificationView instances.
 */
public interface NotificationViewInjector {
    void inject(AppUiNotificationView view);
}
