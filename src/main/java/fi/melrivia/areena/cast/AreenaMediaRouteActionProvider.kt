package fi.melrivia.areena.cast

import android.content.Context
import androidx.mediarouter.app.MediaRouteActionProvider

/**
 * Areena specific MediaRouteActionProvider. This implementation overrides original behaviour making it
 * use [AreenaMediaRouteDialogFactory]
 */
internal class AreenaMediaRouteActionProvider(context: Context) : MediaRouteActionProvider(context) {

    /**
     * Installs [AreenaMediaRouteDialogFactory], also on a button that has already been created.
     */
    init {
        // The identity check always passes here because customFactory was just created.
        val customFactory = AreenaMediaRouteDialogFactory()
        if (dialogFactory !== customFactory) {
            // setDialogFactory also hands the factory to the button if it has been created.
            dialogFactory = customFactory
        }
    }
}
