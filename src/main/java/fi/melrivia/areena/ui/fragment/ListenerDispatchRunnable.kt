/*
 * Forwards the stored position to the owner's listener when run, if one is set.
 */
package fi.melrivia.areena.ui.fragment

class ListenerDispatchRunnable(
    private val owner: SelectionDialogFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        owner.listener?.onItemSelected(owner, position)
    }
}
