/*
 * Parameterless singleton callback passed to LoginPrompt in previews; does nothing.
 */
package fi.melrivia.areena.ui.profile

object PreviewLoginNoopAction : () -> Unit {
    override fun invoke() { /* no op */ }
}
