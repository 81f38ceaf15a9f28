/*
 * Parameterless singleton given as LoginPrompt's second argument in previews; inert.
 */
package fi.melrivia.areena.ui.profile

object PreviewRegisterNoopAction : () -> Unit {
    override fun invoke() { /* no op */ }
}
