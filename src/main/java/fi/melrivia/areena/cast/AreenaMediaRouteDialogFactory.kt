/*
 * Supplies media route dialogs whose chooser is a CastConnectDialogFragment, and keeps one lazily
 * created shared factory in the companion.
 */
package fi.melrivia.areena.cast

import androidx.mediarouter.app.MediaRouteDialogFactory

class AreenaMediaRouteDialogFactory : MediaRouteDialogFactory() {

    companion object {
        val factoryLazy: Lazy<AreenaMediaRouteDialogFactory> = lazy { AreenaMediaRouteDialogFactory() }
    }

    override fun onCreateChooserDialogFragment(): androidx.mediarouter.app.MediaRouteChooserDialogFragment =
        CastConnectDialogFragment()
}
