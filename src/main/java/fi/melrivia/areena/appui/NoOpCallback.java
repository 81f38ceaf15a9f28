/*
 * Action with an empty body, for places that require an Rx callback but need nothing to happen.
 */
package fi.melrivia.areena.appui;

import rx.functions.Action0;

public final class NoOpCallback implements Action0 {
    @Override
    public final void call() {
    }
}
