package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.service.AreenaLoginService

class ServiceResultHandler(
    private val owner: AppUiDetailsFragment
) : (AreenaLoginService.LoginState) -> Unit {
    /**
     * The login state is ignored; any change reloads the program view.
     */
    override fun invoke(info: AreenaLoginService.LoginState) {
        owner.loadProgramView()
    }
}
