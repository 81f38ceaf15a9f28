/*
 * Function object that maps a CuepointHandler to that handler's active-cues Observable, so it can
 * be passed wherever such a function is expected.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.model.Cuepoint
import fi.melrivia.areena.player.CuepointHandler
import rx.Observable

internal object ActiveCuesSelector : (CuepointHandler) -> Observable<out List<Cuepoint>?> {
    override fun invoke(handler: CuepointHandler): Observable<out List<Cuepoint>?> {
        return handler.getActiveCuesObservable()
    }
}
