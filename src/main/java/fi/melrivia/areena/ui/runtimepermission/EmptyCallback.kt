/*
 * A no-argument callback that does nothing when invoked.
 */
package fi.melrivia.areena.ui.runtimepermission

class EmptyCallback : () -> Unit {
    override operator fun invoke() {}
}
