/*
 * Passes a click to the details dialog's control manager, with the card's queue-or-login
 * activator, the card and the fragment's context.
 */
package fi.melrivia.areena.ui.fragment

import android.view.View
import fi.melrivia.areena.appui.model.ViewModelCard

class CardActivatorClickListener(
    private val card: ViewModelCard?,
    private val fragment: DetailsDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null card or activator does nothing, and so does a detached fragment whose context is
        // null.
        card?.userQueueOrLoginActivator?.let { action ->
            fragment.context?.let { ctx ->
                fragment.controlManager.onActivatorClicked(action, card, ctx)
            }
        }
    }

}
