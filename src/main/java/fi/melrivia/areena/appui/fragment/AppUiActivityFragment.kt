package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.dagger.AppComponentProvider

/**
 * An App UI fragment of the main activity that needs only the members every AppUiFragment gets.
 */
class AppUiActivityFragment : AppUiFragment() {

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }
}
