/*
 * Forwards the stored link to onClick when invoked and always returns true.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

class LinkClickAction(private val link: String, private val onClick: (String) -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick(link)
        return true
    }
}
