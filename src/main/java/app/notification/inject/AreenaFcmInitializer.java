package app.notification.inject;

import rx.functions.Action0;
import fi.melrivia.areena.notification.AreenaFcmListenerService;

/**
 * Its only effect is triggering the listener service's static initialization.
 */
public final class AreenaFcmInitializer implements Action0 {
	@Override
	public final void call() {
		// Reading the static field makes sure AreenaFcmListenerService is initialized.
		int i = AreenaFcmListenerService.INITIAL_ID;
	}
}
