/*
 * Resolves the card for a program view and pairs it with that view as Pair(card, view); a null
 * view throws before any fetch.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.ProgramView
import rx.Observable

internal class ProgramViewCardMapper2(private val provider: ProgramCardProvider,
                                      private val isSimulcast: Boolean) : (ProgramView?) -> Observable<*> {
    override fun invoke(programView: ProgramView?) = provider.resolveProgramCard(programView!!, isSimulcast).map { Pair(it, programView) }
}
