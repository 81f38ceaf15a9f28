/*
 * Forwards a no-argument call to the host activity's back-press dispatcher, doing nothing when
 * detached.
 */
package fi.melrivia.areena.appui.fragment

class BackPressedCallback(private val fragment: AppUiDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
