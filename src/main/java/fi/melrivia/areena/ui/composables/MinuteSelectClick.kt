/*
 * Click handler that passes its minute count to onSelect, then calls onClose.
 */
package fi.melrivia.areena.ui.composables

class MinuteSelectClick(
    private val onSelect: Function1<Int, Unit>,
    private val minutes: Int,
    private val onClose: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onSelect.invoke(minutes)
        onClose.invoke()
    }
}
