/*
 * Click callback that forwards each invocation to the wrapped onClose.
 */
package fi.melrivia.areena.ui.composables

class CloseClickHandler(private val onClose: Function0<Unit>) :
    Function0<Unit> {
    override fun invoke() {
        onClose.invoke()
    }
}
