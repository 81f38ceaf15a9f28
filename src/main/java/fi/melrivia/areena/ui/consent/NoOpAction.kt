/*
 * Singleton no-argument callback that does nothing, used as ConsentContentPreviewFi's continue
 * action.
 */
package fi.melrivia.areena.ui.consent

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
