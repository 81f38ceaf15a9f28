/*
 * Click action that posts a pointer activation event for a label's pointer on the fragment's event
 * bus.
 */
package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.Label

class OpenPointerAction(
    private val owner: AppUiDetailsFragment,
    private val label: Label
) : () -> Unit {
    override fun invoke() {
        val pointer = label.pointer
        owner.bus.post(
            PointerActivatedEvent(
                pointer = pointer
            )
        )
    }
}
