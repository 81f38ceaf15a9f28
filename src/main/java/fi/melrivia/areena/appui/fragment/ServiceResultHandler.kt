/*
 * Login state callback that ignores the state value and always reloads the program view.
 */
package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.service.AbstractLoginService

class ServiceResultHandler(
    private val owner: AppUiDetailsFragment
) : (AbstractLoginService.LoginState) -> Unit {
    override fun invoke(info: AbstractLoginService.LoginState) {
        owner.loadProgramView()
    }
}
