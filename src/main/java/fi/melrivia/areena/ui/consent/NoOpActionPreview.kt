/*
 * Another do-nothing no-argument singleton, used as ConsentContentPreviewAlt's continue action.
 */
package fi.melrivia.areena.ui.consent

object NoOpActionPreview : () -> Unit {
    override fun invoke() {}
}
