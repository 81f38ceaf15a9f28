/*
 * Adapts a TutorialPageActivity into a plain callback that finishes it.
 */
package fi.melrivia.areena.ui.tutorial

class FinishActivityAction(private val activity: TutorialPageActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
